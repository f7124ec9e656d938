/*
 * Reads every row produced by a supplied query into BubbleTable objects, using the database
 * reached through BubbleDao_Impl.accessDatabase. getAllBubbles uses fixed column positions, but
 * this class looks columns up by name, so the query may list them in any order as long as all
 * fourteen names are present. The caller sets dao and query before call. call closes the cursor
 * and releases the query, so each instance serves one run.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.BubbleTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class GetAllBubblesCallable implements Callable<List<BubbleTable>> {
    BubbleDao_Impl dao;
    /**
     * Pooled Room query that this callable takes over once set. call releases it in its finally
     * block, so the caller must not release or reuse it afterwards.
     */
    RoomSQLiteQuery query;

    @Override
    public List<BubbleTable> call() throws Exception {
        // No cursor copy and no cancellation signal: rows are read from the live cursor, which
        // stays open until the finally block.
        final Cursor _cursor = DBUtil.query(BubbleDao_Impl.accessDatabase(dao), query, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the query lacks a column.
            // For example, a SELECT that leaves out price fails here before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBackColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backColor");
            final int _cursorIndexOfFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fontColor");
            final int _cursorIndexOfUseGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "useGrade");
            final int _cursorIndexOfCanUseCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "canUseCoupon");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfRemoteReceiveNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rr_path");
            final int _cursorIndexOfLocalReceiveNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "lr_path");
            final int _cursorIndexOfRemoteSendNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rs_path");
            final int _cursorIndexOfLocalSendNinePatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "ls_path");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            // Capacity comes from the row count, and an empty result yields an empty list rather
            // than null.
            final List<BubbleTable> _result = new ArrayList<BubbleTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BubbleTable _item;
                final long _tmpId;
                // id and tagId are read as long values, matching how the dao's adapters bind them
                // with bindLong.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                // A NULL text column becomes a Java null instead of being passed to getString.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpBackColor;
                _tmpBackColor = _cursor.getInt(_cursorIndexOfBackColor);
                final int _tmpFontColor;
                _tmpFontColor = _cursor.getInt(_cursorIndexOfFontColor);
                final int _tmpUseGrade;
                _tmpUseGrade = _cursor.getInt(_cursorIndexOfUseGrade);
                final boolean _tmpCanUseCoupon;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCanUseCoupon);
                // Stored integers become booleans by a nonzero test: 1 reads as true and 0 as
                // false.
                _tmpCanUseCoupon = _tmp != 0;
                final String _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getString(_cursorIndexOfTag);
                }
                final long _tmpTagId;
                _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                final String _tmpPid;
                if (_cursor.isNull(_cursorIndexOfPid)) {
                    _tmpPid = null;
                } else {
                    _tmpPid = _cursor.getString(_cursorIndexOfPid);
                }
                final String _tmpRemoteReceiveNinePatchPath;
                if (_cursor.isNull(_cursorIndexOfRemoteReceiveNinePatchPath)) {
                    _tmpRemoteReceiveNinePatchPath = null;
                } else {
                    _tmpRemoteReceiveNinePatchPath = _cursor.getString(_cursorIndexOfRemoteReceiveNinePatchPath);
                }
                final String _tmpLocalReceiveNinePatchPath;
                if (_cursor.isNull(_cursorIndexOfLocalReceiveNinePatchPath)) {
                    _tmpLocalReceiveNinePatchPath = null;
                } else {
                    _tmpLocalReceiveNinePatchPath = _cursor.getString(_cursorIndexOfLocalReceiveNinePatchPath);
                }
                final String _tmpRemoteSendNinePatchPath;
                if (_cursor.isNull(_cursorIndexOfRemoteSendNinePatchPath)) {
                    _tmpRemoteSendNinePatchPath = null;
                } else {
                    _tmpRemoteSendNinePatchPath = _cursor.getString(_cursorIndexOfRemoteSendNinePatchPath);
                }
                final String _tmpLocalSendNinePatchPath;
                if (_cursor.isNull(_cursorIndexOfLocalSendNinePatchPath)) {
                    _tmpLocalSendNinePatchPath = null;
                } else {
                    _tmpLocalSendNinePatchPath = _cursor.getString(_cursorIndexOfLocalSendNinePatchPath);
                }
                final long _tmpPrice;
                _tmpPrice = _cursor.getLong(_cursorIndexOfPrice);
                // Argument order must match the BubbleTable constructor. The four path strings
                // share a type, so a swap among them would compile and silently mix up the paths.
                _item = new BubbleTable(_tmpId, _tmpName, _tmpBackColor, _tmpFontColor, _tmpUseGrade, _tmpCanUseCoupon, _tmpTag, _tmpTagId, _tmpPid, _tmpRemoteReceiveNinePatchPath, _tmpLocalReceiveNinePatchPath, _tmpRemoteSendNinePatchPath, _tmpLocalSendNinePatchPath, _tmpPrice);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when reading fails, so the cursor is closed and the query goes back to
            // Room's pool after every call.
            _cursor.close();
            query.release();
        }
    }
}
