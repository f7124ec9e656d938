/*
 * Reads one nullable Integer from the first column of the first row of the held query's result,
 * closing the cursor and releasing the query before returning.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class UserDao_Impl$37 implements Callable<Integer> {
    RoomSQLiteQuery query;
    UserDao_Impl dao;

    public UserDao_Impl$37(UserDao_Impl userDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        query = roomSQLiteQuery;
        dao = userDao_Impl;
    }

    @Override
    public Integer call() throws Exception {
        Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(dao), query, false, null);
        try {
            Integer _result;
            // With no rows, or with NULL in that column, the result is null; any further rows are
            // ignored.
            if (_cursor.moveToFirst()) {
                Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs before the value leaves the method.
            _cursor.close();
            query.release();
        }
    }
}
