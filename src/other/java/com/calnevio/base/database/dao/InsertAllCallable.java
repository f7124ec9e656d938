/*
 * Inserts every entity in `items` with the dao's INSERT OR REPLACE adapter inside one transaction,
 * so a failure partway rolls back the rows already inserted by this batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertAllCallable implements Callable<Unit> {
	MessageGroupDao_Impl dao;

	Collection items;

	@Override
	public Unit call() throws Exception {
		MessageGroupDao_Impl.getDatabase(dao).beginTransaction();
		try {
			MessageGroupDao_Impl.getInsertAdapter(dao).insert(items);
			MessageGroupDao_Impl.getDatabase(dao).setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			MessageGroupDao_Impl.getDatabase(dao).endTransaction();
		}
	}
}
