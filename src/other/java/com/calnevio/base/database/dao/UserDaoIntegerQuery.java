/*
 * Runs a Room query and returns column 0 of the first row as an Integer, or null if there is no
 * row or the value is NULL.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class UserDaoIntegerQuery implements Callable<Integer> {
  RoomSQLiteQuery statement;

  UserDao_Impl userDao;

  @Override
  public Integer call() throws Exception {
    Integer _result = null;
    Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(userDao), statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      }
    return _result;
    } finally {
      // Closing the cursor and releasing the statement run even on failure, so the statement is
      // spent after one call.
      _cursor.close();
      statement.release();
    }
  }
}
