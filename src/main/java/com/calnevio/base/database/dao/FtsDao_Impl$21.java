/*
 * Runs the prebuilt __query and maps only its first row to an Fts, or returns null when there are
 * no rows. The cursor and the query are released in finally, so each instance is good for one
 * call().
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.Fts;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
class QueryFtsCallable implements Callable<Fts> {
  RoomSQLiteQuery __query;
  FtsDao_Impl __dao;

  @Override
  public Fts call() throws java.lang.Exception {
    // Stays null unless moveToFirst finds a row.
    Fts _result = null;
    final Cursor _cursor = DBUtil.query(FtsDao_Impl.getDb(__dao), __query, false, null);
    try {
      // Columns are looked up before the row check, so a missing column throws even when the
      // result is empty. Column time feeds the timestamp, and column text feeds the text content.
      final int _cursorIndexOfQid = CursorUtil.getColumnIndexOrThrow(_cursor, "qid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAnonymousHash = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousHash");
      final int _cursorIndexOfAnonymousName = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousName");
      // Only the first row is read. With three matching rows, the other two are skipped.
      if(_cursor.moveToFirst()) {
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final int _tmpMt;
        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpTextContent;
        // NULL in text or anonymousName is kept as null in the Fts.
        if (_cursor.isNull(_cursorIndexOfTextContent)) {
          _tmpTextContent = null;
        } else {
          _tmpTextContent = _cursor.getString(_cursorIndexOfTextContent);
        }
        final long _tmpAnonymousHash;
        _tmpAnonymousHash = _cursor.getLong(_cursorIndexOfAnonymousHash);
        final String _tmpAnonymousName;
        if (_cursor.isNull(_cursorIndexOfAnonymousName)) {
          _tmpAnonymousName = null;
        } else {
          _tmpAnonymousName = _cursor.getString(_cursorIndexOfAnonymousName);
        }
        _result = new Fts(_tmpQid,_tmpFid,_tmpHash,_tmpMt,_tmpTimestamp,_tmpTextContent,_tmpAnonymousHash,_tmpAnonymousName);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to Room's pool once the cursor is closed.
      __query.release();
    }
  }
}
