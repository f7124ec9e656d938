/*
 * Reads a single Long from column 0 of the first row a Room query returns, giving null for an
 * empty result or a NULL value.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class UserDaoLongQuery2 implements Callable<Long> {
  RoomSQLiteQuery statement;

  UserDao_Impl userDao;

  @Override
  public Long call() throws Exception {
    Long _result = null;
    Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(userDao), statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      }
    return _result;
    } finally {
      // The finally block closes the cursor and releases the statement whatever happens, so each
      // instance is good for one call.
      _cursor.close();
      statement.release();
    }
  }
}
