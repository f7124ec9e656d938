/*
 * Reads one nullable integer from the first column of the first row of a prepared query. It
 * returns null both when the query yields no rows and when that cell is SQL NULL, so callers
 * cannot tell these cases apart.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class NoticeDao_Impl$17 implements Callable<Integer> {
  RoomSQLiteQuery   query;

  NoticeDao_Impl      dao;

  @Override
  public Integer call() throws Exception {
    final Cursor _cursor = DBUtil.query(NoticeDao_Impl.accessDatabase(dao), query, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
