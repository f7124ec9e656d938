/*
 * Runs the stored query on the DAO's database and turns the first column of its first row into a
 * Boolean, or null when there is no row or that value is SQL NULL.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class IgnoreUserDao_Impl$10 implements Callable<Boolean> {
  RoomSQLiteQuery query;

  IgnoreUserDao_Impl impl;

  @Override
  public Boolean call() throws Exception {
    final Boolean _result;
    // The cursor is closed and the query released in finally, even when reading throws.
    final Cursor _cursor = DBUtil.query(IgnoreUserDao_Impl.getDatabase(this.impl), this.query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if(_tmp == null) {
          _result = null;
        } else {
          // Any nonzero value is true: a stored 0 gives false, and 5 gives true.
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      this.query.release();
    }
  }
}
