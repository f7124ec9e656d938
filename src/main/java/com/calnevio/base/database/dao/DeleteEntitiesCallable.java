/*
 * Deletes every entity in the collection by id within one transaction, so a failure on any element
 * rolls back all the deletions. The dao and entities fields must be set before call runs.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteEntitiesCallable implements Callable<Unit> {
    Collection entities;
    BubbleDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        BubbleDao_Impl.accessDatabase(dao).beginTransaction();
        try {
            BubbleDao_Impl.accessDeletionAdapter(dao).handleMultiple(entities);
            BubbleDao_Impl.accessDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            BubbleDao_Impl.accessDatabase(dao).endTransaction();
        }
    }
}
