/*
 * Runs the stored query and builds an IgnoreUserTable from the uid and ig columns of its first
 * row, returning null when the query yields no row; the cursor is closed and the query released in
 * finally.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.IgnoreUserTable;

import java.util.concurrent.Callable;

class IgnoreUserDao_Impl$11 implements Callable<IgnoreUserTable> {
  RoomSQLiteQuery query;

  IgnoreUserDao_Impl impl;

  @Override
  public IgnoreUserTable call() throws Exception {
    final IgnoreUserTable _result;
    final Cursor _cursor = DBUtil.query(IgnoreUserDao_Impl.getDatabase(this.impl), this.query, false, null);
    try {
      // Indexes are looked up by name before the cursor moves, so a result lacking uid or ig
      // throws rather than reading the wrong column.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ig");
      if(_cursor.moveToFirst()) {
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final boolean _tmpIgnore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIgnore);
        // Any nonzero ig counts as ignored, matching the 1 or 0 that the insert adapter writes.
        _tmpIgnore = _tmp != 0;
        _result = new IgnoreUserTable(_tmpUid,_tmpIgnore);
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
