/*
 * Inserts a collection of pre-key rows in a single transaction, so a failure on any row discards
 * the whole batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCPreKeyDao_Impl$7 implements Callable<Unit> {
	Collection entities;
	ECCPreKeyDao_Impl dao;

	@Override
	public Unit call() throws Exception {
		ECCPreKeyDao_Impl.getDatabase(this.dao).beginTransaction();

		try {
			ECCPreKeyDao_Impl.getInsertionAdapter(this.dao).insert(this.entities);
			// Reached only when every row inserted without throwing.
			ECCPreKeyDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			ECCPreKeyDao_Impl.getDatabase(this.dao).endTransaction();
		}
	}
}
