/*
 * Deletes one BubbleTable by id inside a transaction, using the database and the delete adapter
 * reached through BubbleDao_Impl's accessors. Both fields must be set before call; a failed delete
 * is rolled back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.BubbleTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteBubbleCallable implements Callable<Unit> {
    BubbleDao_Impl dao;
    BubbleTable table;

    @Override
    public Unit call() throws Exception {
        BubbleDao_Impl.accessDatabase(dao).beginTransaction();
        try {
            BubbleDao_Impl.accessDeletionAdapter(dao).handle(table);
            BubbleDao_Impl.accessDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            BubbleDao_Impl.accessDatabase(dao).endTransaction();
        }
    }
}
