/*
 * Updates one pre-key row via the DAO's update adapter inside a transaction and returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCPreKeyDao_Impl$10 implements Callable<Unit> {
	ECCPreKeyTable entity;
	ECCPreKeyDao_Impl dao;

	@Override
	public Unit call() throws Exception {
		ECCPreKeyDao_Impl.getDatabase(this.dao).beginTransaction();

		try {
			ECCPreKeyDao_Impl.getUpdateAdapter(this.dao).handle(this.entity);
			ECCPreKeyDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// Runs even if handle throws; the missing success mark then rolls the update back.
			ECCPreKeyDao_Impl.getDatabase(this.dao).endTransaction();
		}
	}
}
