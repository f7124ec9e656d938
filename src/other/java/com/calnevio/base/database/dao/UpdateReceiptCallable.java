/*
 * Executes the dao's shared update statement, with rowId bound to its first placeholder, inside a
 * transaction and returns the count of changed rows. The statement is released back to the dao
 * after the transaction ends, on success or failure.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

class UpdateReceiptCallable implements Callable<Integer> {
    long rowId;
    ConversationSingleDao_Impl dao;

    @Override
    public Integer call() throws Exception {
        SupportSQLiteStatement _stmt = ConversationSingleDao_Impl.getUpdateFlagsStatement(dao).acquire();
        _stmt.bindLong(1, rowId);
        ConversationSingleDao_Impl.getDatabase(dao).beginTransaction();
        try {
            Integer _result = _stmt.executeUpdateDelete();
            ConversationSingleDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return _result;
        } finally {
            ConversationSingleDao_Impl.getDatabase(dao).endTransaction();
            ConversationSingleDao_Impl.getUpdateFlagsStatement(dao).release(_stmt);
        }
    }
}
