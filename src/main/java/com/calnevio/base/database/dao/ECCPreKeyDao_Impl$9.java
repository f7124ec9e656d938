/*
 * Deletes each pre-key row in a collection by keyId through the deletion adapter, all within one
 * transaction.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCPreKeyDao_Impl$9 implements Callable<Unit> {
	Collection entities;
	ECCPreKeyDao_Impl dao;

	@Override
	public Unit call() throws Exception {
		ECCPreKeyDao_Impl.getDatabase(this.dao).beginTransaction();

		try {
			ECCPreKeyDao_Impl.getDeletionAdapter(this.dao).handleMultiple(this.entities);
			ECCPreKeyDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// Ends the transaction on every path; it commits only if handleMultiple returned.
			ECCPreKeyDao_Impl.getDatabase(this.dao).endTransaction();
		}
	}
}
