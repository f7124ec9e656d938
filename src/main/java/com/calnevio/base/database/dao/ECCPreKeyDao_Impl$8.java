/*
 * Deletes one pre-key row, matched by its keyId through the deletion adapter, inside a transaction
 * and returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCPreKeyDao_Impl$8 implements Callable<Unit> {
	ECCPreKeyTable entity;
	ECCPreKeyDao_Impl dao;

	@Override
	public Unit call() throws Exception {
		ECCPreKeyDao_Impl.getDatabase(this.dao).beginTransaction();

		try {
			ECCPreKeyDao_Impl.getDeletionAdapter(this.dao).handle(this.entity);
			ECCPreKeyDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// Runs even if handle throws, leaving the delete uncommitted.
			ECCPreKeyDao_Impl.getDatabase(this.dao).endTransaction();
		}
	}
}
