/*
 * Maps the rows of the query held in query, as set by queryAll, into MomSearchHisTable objects,
 * finding the his_name and ctm columns by name so their position in the result does not matter.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.MomSearchHisTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class MomHisDao_Impl$15 implements Callable<List<MomSearchHisTable>> {
  MomHisDao_Impl dao;

RoomSQLiteQuery query;

  MomHisDao_Impl$15() {
    super();
  }

  @Override
  public List<MomSearchHisTable> call() throws Exception {
    final Cursor _cursor = DBUtil.query(MomHisDao_Impl.getDb(dao), query, false, null);
    try {
      // Throws if either column is missing from the result, before any row is read.
      final int _cursorIndexOfHisName = CursorUtil.getColumnIndexOrThrow(_cursor, "his_name");
      final int _cursorIndexOfCtm = CursorUtil.getColumnIndexOrThrow(_cursor, "ctm");
      final List<MomSearchHisTable> _result = new ArrayList<MomSearchHisTable>(_cursor.getCount());
      // Rows keep the query's order, so under queryAll's ORDER BY ctm DESC, rows with ctm 9, 2 and
      // 5 come back as 9, 5, 2.
      while(_cursor.moveToNext()) {
        final MomSearchHisTable _item;
        final String _tmpHisName;
        // A NULL his_name stays null, while ctm is read into a primitive long.
        if (_cursor.isNull(_cursorIndexOfHisName)) {
          _tmpHisName = null;
        } else {
          _tmpHisName = _cursor.getString(_cursorIndexOfHisName);
        }
        final long _tmpCtm;
        _tmpCtm = _cursor.getLong(_cursorIndexOfCtm);
        _item = new MomSearchHisTable(_tmpHisName,_tmpCtm);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
