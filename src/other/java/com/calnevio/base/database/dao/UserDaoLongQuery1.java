/*
 * Runs a Room query and returns column 0 of the first row as a Long; no row or a NULL value yields
 * null.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class UserDaoLongQuery1 implements Callable<Long> {
  RoomSQLiteQuery statement;

  UserDao_Impl userDao;

  @Override
  public Long call() throws Exception {
    Long _result = null;
    // statement and userDao must be assigned before call; false and null mean the cursor is not
    // copied and no cancellation signal is used.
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
      _cursor.close();
      statement.release();
    }
  }
}
