/*
 * Runs a prepared lookup on the DAO's database and turns the first row, if any, into a
 * LargeRangeTable, decoding the serialize column through the DAO's shared converter. Both fields
 * must be set before call(). The finally block closes the cursor and releases the query even when
 * mapping throws.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.LargeRangeTable;

import java.util.concurrent.Callable;

class LargeRangeDao_Impl$10 implements Callable<LargeRangeTable> {
  @Override
  public LargeRangeTable call() throws Exception {
    final Cursor _cursor = DBUtil.query(LargeRangeDao_Impl.getDatabase(dao), query, false, null);
    try {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfSerialize = CursorUtil.getColumnIndexOrThrow(_cursor, "serialize");
      final LargeRangeTable _result;
      // Only the first row is mapped. When no row matches, the result is null and no exception is
      // thrown.
      if(_cursor.moveToFirst()) {
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmp;
        // A SQL NULL in serialize reaches the converter as null instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfSerialize)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSerialize);
        }
        final LargeRangeTable.Serialize _tmpSerialize;
        _tmpSerialize = LargeRangeDao_Impl.getConverter(dao).fromData(_tmp);
        _result = new LargeRangeTable(_tmpGid,_tmpSerialize);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }

  RoomSQLiteQuery query;LargeRangeDao_Impl dao;
}
