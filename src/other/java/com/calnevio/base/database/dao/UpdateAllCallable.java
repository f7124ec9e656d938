/*
 * Updates each entity in `items` by id through the dao's update adapter, all in one transaction.
 * If any update throws, for example on a constraint conflict, the whole batch rolls back. Both
 * fields must be set first.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateAllCallable implements Callable<Unit> {
    MessageGroupDao_Impl dao;

	Collection items;

    @Override
    public Unit call() throws Exception {
        MessageGroupDao_Impl.getDatabase(dao).beginTransaction();
        try {
            MessageGroupDao_Impl.getUpdateAdapter(dao).handleMultiple(items);
            MessageGroupDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            MessageGroupDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
