/*
 * Applies the DAO's update adapter to every entity in a collection within one transaction, so the
 * whole batch commits or rolls back together.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationListDao_Impl$19 implements Callable<Unit> {
    Collection tables;
    ConversationListDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        ConversationListDao_Impl.accessDb(this.dao).beginTransaction();
        try {
            // An empty collection still opens and commits a transaction that changes nothing.
            ConversationListDao_Impl.accessUpdateAdapterOfConversationListTable(this.dao).handleMultiple(this.tables);
            ConversationListDao_Impl.accessDb(this.dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ConversationListDao_Impl.accessDb(this.dao).endTransaction();
        }
    }
}
