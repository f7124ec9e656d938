/*
 * Updates every pre-key row in a collection via the update adapter within one transaction, so all
 * succeed or none do.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCPreKeyDao_Impl$11 implements Callable<Unit> {
	Collection entities;
	ECCPreKeyDao_Impl dao;

	@Override
	public Unit call() throws Exception {
		ECCPreKeyDao_Impl.getDatabase(this.dao).beginTransaction();

		try {
			ECCPreKeyDao_Impl.getUpdateAdapter(this.dao).handleMultiple(this.entities);
			ECCPreKeyDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			// Ends the transaction on every path, committing only after handleMultiple returned.
			ECCPreKeyDao_Impl.getDatabase(this.dao).endTransaction();
		}
	}
}
