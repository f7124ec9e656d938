/*
 * Reads every row of a supplied RoomSQLiteQuery into a list of MomSearchHisTable, taking columns
 * by position rather than by name.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.MomSearchHisTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MomHisDao_Impl$14 implements Callable<List<MomSearchHisTable>> {
  MomHisDao_Impl dao;

RoomSQLiteQuery query;

  MomHisDao_Impl$14() {
    super();
  }

  @Override
  public List<MomSearchHisTable> call() throws Exception {
    final Cursor _cursor = DBUtil.query(MomHisDao_Impl.getDb(dao), query, false, null);
    try {
      // The capacity is the row count, and an empty result gives an empty list, not null.
      final List<MomSearchHisTable> _result = new ArrayList<MomSearchHisTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MomSearchHisTable _item;
        final String _tmpHisName;
        // Column 0 must be his_name and column 1 ctm, so a row ("abc", 5) becomes
        // MomSearchHisTable("abc", 5).
        if (_cursor.isNull(0)) {
          _tmpHisName = null;
        } else {
          _tmpHisName = _cursor.getString(0);
        }
        final long _tmpCtm;
        _tmpCtm = _cursor.getLong(1);
        _item = new MomSearchHisTable(_tmpHisName,_tmpCtm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released back to its pool here, so it must not be used after call() returns.
      query.release();
    }
  }
}
