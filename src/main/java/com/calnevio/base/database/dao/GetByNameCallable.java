/*
 * Runs a prepared query against the database of `dao` and turns the first row, if any, into a
 * MessageGroupDatabase, or returns null when no row matches. Columns are looked up by name, so the
 * query may return them in any order. Both fields must be set before `call` runs.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.MessageGroupDatabase;

import java.util.concurrent.Callable;

class GetByNameCallable implements Callable<MessageGroupDatabase> {
	MessageGroupDao_Impl dao;

	RoomSQLiteQuery query;

	@Override
	public MessageGroupDatabase call() throws Exception {
		Cursor _cursor = DBUtil.query(MessageGroupDao_Impl.getDatabase(dao), query, false, null);
		try {
			// `getColumnIndexOrThrow` throws if the result lacks one of these columns, so a query
			// that selects fewer columns fails here rather than reading wrong data.
			int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
			int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "orderIndex");
			MessageGroupDatabase _result;
			// Only the first row is read; any further rows are ignored.
			if(_cursor.moveToFirst()) {
				long _tmpId;
				_tmpId = _cursor.getLong(_cursorIndexOfId);
				String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				String _tmpMember;
				if (_cursor.isNull(_cursorIndexOfMember)) {
					_tmpMember = null;
				} else {
					_tmpMember = _cursor.getString(_cursorIndexOfMember);
				}
				int _tmpOrderIndex;
				_tmpOrderIndex = _cursor.getInt(_cursorIndexOfOrderIndex);
				_result = new MessageGroupDatabase(_tmpId,_tmpName,_tmpMember,_tmpOrderIndex);
			} else {
				_result = null;
			}
			return _result;
		} finally {
			_cursor.close();
			// Releasing returns the query to Room's shared pool, so this callable must not be run
			// a second time with the same query.
			query.release();
		}
	}
}
