/*
 * Executes a prepared Room query on the dao's database and maps each result row, in order, into a
 * ConversationGroupTable inside a new list. The statement and dao fields must be set before call()
 * runs. The method resolves all column indexes by name up front, builds one entity per row, and in
 * a finally block closes the cursor and releases the statement even when a lookup or a converter
 * throws.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Because the statement is released at the end of call(), one instance handles exactly one
 * execution.
 */
class ConversationGroupDao_Impl$45 implements Callable<List<ConversationGroupTable>> {
    /**
     * The query to execute. Its columns must include every name looked up below, or the lookup
     * throws.
     */
    RoomSQLiteQuery statement;
    /**
     * Supplies the database and the two converters used for ats and quoteList, reached through
     * static accessors on ConversationGroupDao_Impl.
     */
    ConversationGroupDao_Impl dao;

    @Override
    public List<ConversationGroupTable> call() throws Exception {
        // With maybeCopy false, the rows are read straight from the SQLite cursor. With a null
        // signal, there is no cancellation.
        Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.getDb(this.dao), this.statement, false, null);
        try {
            // Looking up each index by name once keeps the per-row work to indexed reads. An
            // absent column throws IllegalArgumentException before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
            int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
            int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
            int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
            int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
            int _cursorIndexOfDtError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
            int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            int _cursorIndexOfMf = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
            int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
            int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
            int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
            int _cursorIndexOfMc = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
            int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
            int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
            int _cursorIndexOfAyh = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
            int _cursorIndexOfAyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
            int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
            int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
            int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
            int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
            int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
            int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
            int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
            int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
            // The initial capacity comes from the row count. Zero rows return an empty list.
            List<ConversationGroupTable> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The order of arguments must match the ConversationGroupTable constructor
                // exactly, since nothing here binds them by name. Nullable text and blob columns
                // become null when the cell is NULL, while numeric reads turn NULL into 0. Boolean
                // fields compare the stored int with 0, so 0 maps to false and 1 maps to true. The
                // ats and quoteList values, possibly null, are handed to the dao's converters,
                // whose output goes straight into the entity.
                ConversationGroupTable _item = new ConversationGroupTable(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfGid), _cursor.getLong(_cursorIndexOfHash), _cursor.isNull(_cursorIndexOfMId) ? null : _cursor.getBlob(_cursorIndexOfMId), _cursor.getLong(_cursorIndexOfFid), _cursor.getInt(_cursorIndexOfMt), _cursor.getInt(_cursorIndexOfShareId), _cursor.getLong(_cursorIndexOfGiftGetter), _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfDecrypt) != 0, _cursor.getInt(_cursorIndexOfDtError), _cursor.getInt(_cursorIndexOfInfo), _cursor.getInt(_cursorIndexOfMf), _cursor.isNull(_cursorIndexOfMeta) ? null : _cursor.getString(_cursorIndexOfMeta), _cursor.isNull(_cursorIndexOfPic) ? null : _cursor.getString(_cursorIndexOfPic), _cursor.getInt(_cursorIndexOfOriginal) != 0, _cursor.isNull(_cursorIndexOfFile) ? null : _cursor.getString(_cursorIndexOfFile), _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText), ConversationGroupDao_Impl.getAppointConverter(this.dao).fromData(_cursor.isNull(_cursorIndexOfAts) ? null : _cursor.getString(_cursorIndexOfAts)), _cursor.isNull(_cursorIndexOfMc) ? null : _cursor.getBlob(_cursorIndexOfMc), _cursor.getLong(_cursorIndexOfTime), _cursor.getInt(_cursorIndexOfSent), _cursor.getInt(_cursorIndexOfReceipt), _cursor.getInt(_cursorIndexOfVoice) != 0, _cursor.getLong(_cursorIndexOfAyh), _cursor.isNull(_cursorIndexOfAyn) ? null : _cursor.getString(_cursorIndexOfAyn), ConversationGroupDao_Impl.getQuoteListConverter(this.dao).fromData(_cursor.isNull(_cursorIndexOfQuoteList) ? null : _cursor.getString(_cursorIndexOfQuoteList)), _cursor.getLong(_cursorIndexOfBubbleId), _cursor.isNull(_cursorIndexOfDisplay) ? null : _cursor.getString(_cursorIndexOfDisplay), _cursor.getInt(_cursorIndexOfRemindMe) != 0, _cursor.getLong(_cursorIndexOfUserUploadTime), _cursor.getLong(_cursorIndexOfRpStatus), _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Always runs, so both the cursor and the pooled statement are freed even after an
            // exception.
            _cursor.close();
            this.statement.release();
        }
    }
}
