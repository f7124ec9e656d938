/*
 * Inserts each entity in the collection with the dao's INSERT OR REPLACE adapter inside one
 * transaction; an exception on any element rolls back the whole batch. Set dao and entities before
 * call.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertEntitiesCallable implements Callable<Unit> {
    Collection entities;
    BubbleDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        BubbleDao_Impl.accessDatabase(dao).beginTransaction();
        try {
            BubbleDao_Impl.accessInsertionAdapter(dao).insert(entities);
            BubbleDao_Impl.accessDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            BubbleDao_Impl.accessDatabase(dao).endTransaction();
        }
    }
}
