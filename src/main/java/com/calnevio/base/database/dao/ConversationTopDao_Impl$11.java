/*
 * Runs a prepared query on the DAO's database and turns each row into a ConversationTopTable built
 * from a qid and an isTop flag, returning them as a list.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.ConversationTopTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ConversationTopDao_Impl$11 implements Callable<List<ConversationTopTable>> {
  RoomSQLiteQuery statement;

   ConversationTopDao_Impl daoImpl;

  @Override
  public List<ConversationTopTable> call() throws Exception {
    final Cursor _cursor = DBUtil.query(ConversationTopDao_Impl.getDatabase(daoImpl), statement, false, null);
    try {
      // Columns are read by position, so the statement must select qid first and isTop second.
      final int _cursorIndexOfQid = 0;
      final int _cursorIndexOfIsTop = 1;
      final List<ConversationTopTable> _result = new ArrayList<ConversationTopTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationTopTable _item;
        final long _tmpQid;
        _tmpQid = _cursor.getLong(_cursorIndexOfQid);
        final boolean _tmpIsTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        // Any nonzero stored value maps to true, e.g. 2 gives true; only 0 gives false.
        _tmpIsTop = _tmp != 0;
        _item = new ConversationTopTable(_tmpQid,_tmpIsTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when reading a
      // row throws; the statement must not be used after this call.
      _cursor.close();
      statement.release();
    }
  }

}
