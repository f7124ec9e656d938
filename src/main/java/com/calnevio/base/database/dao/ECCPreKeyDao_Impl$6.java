/*
 * Inserts one pre-key row through the insertion adapter inside a transaction and returns Unit for
 * use as a Callable.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCPreKeyDao_Impl$6 implements Callable<Unit> {
	ECCPreKeyTable entity;
	ECCPreKeyDao_Impl dao;

	@Override
	public Unit call() throws Exception {
		ECCPreKeyDao_Impl.getDatabase(this.dao).beginTransaction();

		try {
			ECCPreKeyDao_Impl.getInsertionAdapter(this.dao).insert(this.entity);
			ECCPreKeyDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// Always ends the transaction; if insert threw, nothing is committed.
			ECCPreKeyDao_Impl.getDatabase(this.dao).endTransaction();
		}
	}
}
