/*
 * Executes the dao's shared delete statement inside a transaction and returns how many rows it
 * removed; value fills placeholders 1 and 2, and id fills placeholder 3.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class DeleteByIdRangeCallable implements Callable<Integer> {
    long value;
    long id;
    ConversationSingleDao_Impl dao;

    @Override
    public Integer call() throws Exception {
        SupportSQLiteStatement stmt = ConversationSingleDao_Impl.getDeleteByIdStatement(dao).acquire();
        // the first value fills both of the first two placeholders
        stmt.bindLong(1, value);
        stmt.bindLong(2, value);
        stmt.bindLong(3, id);
        ConversationSingleDao_Impl.getDatabase(dao).beginTransaction();
        try {
            Integer _result = stmt.executeUpdateDelete();
            ConversationSingleDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return _result;
        } finally {
            ConversationSingleDao_Impl.getDatabase(dao).endTransaction();
            // Releasing after endTransaction, on success or failure, lets the next acquire reuse
            // the statement.
            ConversationSingleDao_Impl.getDeleteByIdStatement(dao).release(stmt);
        }
    }
}
