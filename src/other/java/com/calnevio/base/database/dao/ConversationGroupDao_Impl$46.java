/*
 * Runs a prepared Room query and returns the first column of its first row as an Integer, closing
 * the cursor and releasing the statement afterwards.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class ConversationGroupDao_Impl$46 implements Callable<Integer> {
    RoomSQLiteQuery statement;
    ConversationGroupDao_Impl dao;

    @Override
    public Integer call() throws Exception {
        RoomDatabase database = ConversationGroupDao_Impl.getDb(this.dao);
        Cursor _cursor = DBUtil.query(database, this.statement, false, null);
        try {
            Integer _result;
            // No rows, or a NULL in that cell, gives null rather than 0, so callers must handle a
            // missing value.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = Integer.valueOf(_cursor.getInt(0));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            this.statement.release();
        }
    }
}
