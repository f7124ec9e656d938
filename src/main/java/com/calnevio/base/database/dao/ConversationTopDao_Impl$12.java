/*
 * Runs a prepared one-column query and turns the first row's value into a Boolean, giving null
 * both when there is no row and when the value is NULL.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class ConversationTopDao_Impl$12 implements Callable<Boolean> {
  RoomSQLiteQuery statement;

   ConversationTopDao_Impl daoImpl;

  @Override
  public Boolean call() throws Exception {
    final Cursor _cursor = DBUtil.query(ConversationTopDao_Impl.getDatabase(daoImpl), statement, false, null);
    try {
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // Checking for NULL first keeps a NULL column from reading as a number and so as false.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

}
