/*
 * Runs a prepared query against the DAO's database and maps every returned row into a NoticeTable,
 * keeping cursor order. Columns are read by fixed position, so the query must select id, fid, ctm,
 * mtm, status, sm, am and flag in exactly that order. The cursor is closed and the pooled query
 * released in finally, whether mapping succeeds or throws.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.NoticeTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class NoticeDao_Impl$15 implements Callable<List<NoticeTable>> {
  RoomSQLiteQuery   query;

  NoticeDao_Impl      dao;

  @Override
  public List<NoticeTable> call() throws Exception {
    final Cursor _cursor = DBUtil.query(NoticeDao_Impl.accessDatabase(dao), query, false, null);
    try {
      final int _columnIndexOfId = 0;
      final int _columnIndexOfFid = 1;
      final int _columnIndexOfCreateTime = 2;
      final int _columnIndexOfModifyTime = 3;
      final int _columnIndexOfStatus = 4;
      final int _columnIndexOfSm = 5;
      final int _columnIndexOfAm = 6;
      final int _columnIndexOfFlag = 7;
      // Presizing with getCount avoids list growth, and an empty result yields an empty list
      // rather than null.
      final List<NoticeTable> _result = new ArrayList<NoticeTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NoticeTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_columnIndexOfId);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_columnIndexOfFid);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime);
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_columnIndexOfModifyTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_columnIndexOfStatus);
        final byte[] _tmpSm;
        // sm and am are nullable blobs, so a SQL NULL stays null instead of becoming an empty
        // array.
        if (_cursor.isNull(_columnIndexOfSm)) {
          _tmpSm = null;
        } else {
          _tmpSm = _cursor.getBlob(_columnIndexOfSm);
        }
        final byte[] _tmpAm;
        if (_cursor.isNull(_columnIndexOfAm)) {
          _tmpAm = null;
        } else {
          _tmpAm = _cursor.getBlob(_columnIndexOfAm);
        }
        final long _tmpFlag;
        _tmpFlag = _cursor.getLong(_columnIndexOfFlag);
        _item = new NoticeTable(_tmpId,_tmpFid,_tmpCreateTime,_tmpModifyTime,_tmpStatus,_tmpSm,_tmpAm,_tmpFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
