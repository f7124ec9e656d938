/*
 * Deletes, by id, each entity in `items` through the dao's deletion adapter, all inside one
 * transaction. If any delete throws, the transaction is not marked successful and every delete in
 * the batch rolls back. Both fields must be set first.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteAllCallable implements Callable<Unit> {
    MessageGroupDao_Impl dao;

	Collection items;

    @Override
    public Unit call() throws Exception {
        MessageGroupDao_Impl.getDatabase(dao).beginTransaction();
        try {
            MessageGroupDao_Impl.getDeleteAdapter(dao).handleMultiple(items);
            MessageGroupDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            MessageGroupDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
