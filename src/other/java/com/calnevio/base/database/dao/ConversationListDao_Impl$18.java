/*
 * Updates one ConversationListTable row through the DAO's update adapter inside a database
 * transaction and returns Kotlin's Unit, so it can be used as a Callable from Kotlin callers.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ConversationListTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationListDao_Impl$18 implements Callable<Unit> {
    ConversationListTable table;
    ConversationListDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        ConversationListDao_Impl.accessDb(this.dao).beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and the endTransaction in the
            // finally block rolls the update back.
            ConversationListDao_Impl.accessUpdateAdapterOfConversationListTable(this.dao).handle(this.table);
            ConversationListDao_Impl.accessDb(this.dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ConversationListDao_Impl.accessDb(this.dao).endTransaction();
        }
    }
}
