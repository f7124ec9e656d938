/*
 * Runs the given query and maps each row into a RemindTable, finding the qid, hash, from and time
 * columns by name. The query may return them in any order, but it must include all four, or
 * getColumnIndexOrThrow throws before any row is read.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.RemindTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class RemindDao_Impl$GetAllCallable implements Callable<List<RemindTable>> {
  RemindDao_Impl dao;

  RoomSQLiteQuery query;

  @Override
  public List<RemindTable> call() throws Exception {
    final Cursor _cursor = DBUtil.query(RemindDao_Impl.getDatabase(this.dao), query, false, null);
    try {
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized to the cursor's row count; a query with no rows gives an empty list, not null.
      final List<RemindTable> _result = new ArrayList<RemindTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemindTable _item;
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final long _tmpFrom;
        _tmpFrom = _cursor.getLong(_cursorIndexOfFrom);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new RemindTable(_tmpQid,_tmpHash,_tmpFrom,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws; after release
      // the query must not be run again, so each instance serves one call.
      _cursor.close();
      query.release();
    }
  }
}
