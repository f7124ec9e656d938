/*
 * Deletes a collection of entities through the dao's delete adapter in one transaction, so if any
 * deletion throws, ending without the success mark rolls back the whole batch; returns Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteMultipleCallable implements Callable<Unit> {
    Collection entities;
    ConversationSingleDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        ConversationSingleDao_Impl.getDatabase(dao).beginTransaction();
        try {
            ConversationSingleDao_Impl.getDeleteAdapter(dao).handleMultiple(entities);
            ConversationSingleDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ConversationSingleDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
