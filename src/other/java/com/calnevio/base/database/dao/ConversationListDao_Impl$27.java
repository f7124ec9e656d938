/*
 * Runs the DAO's prepared delete statement for one conversation id inside a transaction, then
 * hands the pooled statement back.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationListDao_Impl$27 implements Callable<Unit> {
    long conversationId;
    ConversationListDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        // The statement is borrowed from a shared holder and must be returned through release; the
        // finally block does this after the transaction ends, even when execution throws.
        SupportSQLiteStatement statement = ConversationListDao_Impl.accessPreparedStmtOfDeleteConversationListTable(this.dao).acquire();
        statement.bindLong(1, this.conversationId);
        ConversationListDao_Impl.accessDb(this.dao).beginTransaction();
        try {
            // Zero affected rows is not an error here; the transaction still commits.
            statement.executeUpdateDelete();
            ConversationListDao_Impl.accessDb(this.dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ConversationListDao_Impl.accessDb(this.dao).endTransaction();
            ConversationListDao_Impl.accessPreparedStmtOfDeleteConversationListTable(this.dao).release(statement);
        }
    }
}
