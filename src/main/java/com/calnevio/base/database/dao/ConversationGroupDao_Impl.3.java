package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.bean.serialize.AtCollection;
import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.entity.ConversationGroupTable;
import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the conversation_group table. Reads suspend and run through CoroutinesRoom,
 * while the two statement-based writes block the calling thread inside their own transaction.
 */
public final class ConversationGroupDao_Impl implements ConversationGroupDao {

    /**
     * Every query, shared statement and transaction in this class goes through this one database
     * instance.
     */
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> deleteAdapter;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement updateStatusStatement;
    private final SharedSQLiteStatement updateStatement;



    @Override
    public Object getFirstMessage(final long gid, final Continuation<?
            super ConversationGroupTable> continuation) {
        final String sql = "SELECT * FROM conversation_group WHERE gid = ? ORDER BY hash ASC LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        query.bindLong(_argIndex, gid);
        // The signal lets a cancelled coroutine abort the running query instead of waiting for it
        // to finish.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means the read is not wrapped in a transaction of its own.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ConversationGroupTable>() {
            @Override
            public ConversationGroupTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this), query, false, null);
                try {
                    // Column positions are resolved once, before any row is read.
                    // getColumnIndexOrThrow throws if a column is missing, so renaming a column in
                    // the table breaks this read at run time, not at build time.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
                    final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                    final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
                    final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
                    final int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
                    final int _cursorIndexOfDtError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfMf = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
                    final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
                    final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
                    final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
                    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
                    final int _cursorIndexOfMc = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
                    final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
                    final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
                    final int _cursorIndexOfAyh = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
                    final int _cursorIndexOfAyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
                    final int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
                    final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
                    final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
                    final int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
                    final int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
                    final ConversationGroupTable _result;
                    // When there is no row, moveToFirst returns false and the method returns null
                    // rather than throwing.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpGid;
                        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        final long _tmpHash;
                        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
                        // Blob and text columns are tested with isNull first so that SQL NULL
                        // reaches the entity as null. The numeric columns skip this check, so a
                        // NULL there is read by getLong or getInt, which gives 0 on SQLite
                        // cursors.
                        final byte[] _tmpMid;
                        if (_cursor.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
                        }
                        final long _tmpFid;
                        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                        final int _tmpMt;
                        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
                        final int _tmpShareId;
                        _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
                        final long _tmpGiftGetter;
                        _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final boolean _tmpDecrypt;
                        // Booleans are stored as integers. Any non-zero value counts as true, so a
                        // stored 2 reads as true and only 0 reads as false.
                        _tmpDecrypt = _cursor.getInt(_cursorIndexOfDecrypt) != 0;
                        final int _tmpDtError;
                        _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
                        final int _tmpInfo;
                        _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
                        final int _tmpMf;
                        _tmpMf = _cursor.getInt(_cursorIndexOfMf);
                        final String _tmpMeta;
                        if (_cursor.isNull(_cursorIndexOfMeta)) {
                            _tmpMeta = null;
                        } else {
                            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                        }
                        final String _tmpPic;
                        if (_cursor.isNull(_cursorIndexOfPic)) {
                            _tmpPic = null;
                        } else {
                            _tmpPic = _cursor.getString(_cursorIndexOfPic);
                        }
                        final boolean _tmpOriginal;
                        _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal) != 0;
                        final String _tmpFile;
                        if (_cursor.isNull(_cursorIndexOfFile)) {
                            _tmpFile = null;
                        } else {
                            _tmpFile = _cursor.getString(_cursorIndexOfFile);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAts)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAts);
                        }
                        final AtCollection _tmpAts;
                        // The raw ats text, which may be null, goes straight to the converter. The
                        // converter therefore has to accept null and decide what an absent value
                        // becomes.
                        _tmpAts = ConversationGroupDao_Impl.getAppointConverter(ConversationGroupDao_Impl.this).fromData(_tmp);
                        final byte[] _tmpMc;
                        if (_cursor.isNull(_cursorIndexOfMc)) {
                            _tmpMc = null;
                        } else {
                            _tmpMc = _cursor.getBlob(_cursorIndexOfMc);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpSent;
                        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
                        final int _tmpReceipt;
                        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
                        final boolean _tmpVoice;
                        _tmpVoice = _cursor.getInt(_cursorIndexOfVoice) != 0;
                        final long _tmpAyh;
                        _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
                        final String _tmpAyn;
                        if (_cursor.isNull(_cursorIndexOfAyn)) {
                            _tmpAyn = null;
                        } else {
                            _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfQuoteList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfQuoteList);
                        }
                        final QuoteList _tmpQuoteList;
                        // Same pattern as ats: quoteList is kept as text and turned into a
                        // QuoteList here, and null is passed through unchanged.
                        _tmpQuoteList = ConversationGroupDao_Impl.getQuoteListConverter(ConversationGroupDao_Impl.this).fromData(_tmp_1);
                        final long _tmpBubbleId;
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpDisplay;
                        if (_cursor.isNull(_cursorIndexOfDisplay)) {
                            _tmpDisplay = null;
                        } else {
                            _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
                        }
                        final boolean _tmpRemindMe;
                        _tmpRemindMe = _cursor.getInt(_cursorIndexOfRemindMe) != 0;
                        final long _tmpUserUploadTime;
                        _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
                        final long _tmpRpStatus;
                        _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
                        // Arguments are positional and must match the ConversationGroupTable
                        // constructor order exactly. Several neighbours share a type (long, int,
                        // String, boolean), so swapping two of them would still compile but would
                        // store values in the wrong fields.
                        _result = new ConversationGroupTable(_tmpId, _tmpGid, _tmpHash, _tmpMid, _tmpFid, _tmpMt, _tmpShareId, _tmpGiftGetter, _tmpType, _tmpDecrypt, _tmpDtError, _tmpInfo, _tmpMf, _tmpMeta, _tmpPic, _tmpOriginal, _tmpFile, _tmpText, _tmpAts, _tmpMc, _tmpTime, _tmpSent, _tmpReceipt, _tmpVoice, _tmpAyh, _tmpAyn, _tmpQuoteList, _tmpBubbleId, _tmpDisplay, _tmpRemindMe, _tmpUserUploadTime, _tmpRpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query sit in finally, so the pooled
                    // query is returned even when reading or a converter throws. It must not be
                    // used after release.
                    _cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteByGidAndUid(final long gid, final long uid) {
        // Throws if the current thread is inside a suspending transaction, because mixing this
        // blocking transaction into it is not allowed.
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        // Placeholders are 1-based: gid fills the first and uid the second. The statement's
        // placeholder order must stay the same.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        // The transaction only commits once setTransactionSuccessful has been reached. If
        // executeUpdateDelete throws, endTransaction rolls the change back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is released after the transaction ends, on every path, so the
            // next acquire can reuse it.
            updateStatement.release(_stmt);
        }
    }

    @Override
    public void setSentStatus(final long midHash, final int status) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        int _argIndex = 1;
        // The binding order is the reverse of the parameter order: status fills placeholder 1 and
        // midHash fills placeholder 2. Swapping them would silently write the hash as a status.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, midHash);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // As in deleteByGidAndUid, the transaction ends before the statement is released, and
            // both steps also run when the update throws.
            database.endTransaction();
            updateStatusStatement.release(_stmt);
        }
    }

    @Override
    public Object findByHash(final long key, final Continuation<? super ConversationGroupTable> continuation) {
        final String _sql = "SELECT * FROM conversation_group WHERE hash = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, key);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ConversationGroupTable>() {
            @Override
            public ConversationGroupTable call() throws Exception {
                // The read follows the same path as getFirstMessage: no transaction, and a
                // cancellation signal tied to the coroutine.
                final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this), _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
                    final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                    final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
                    final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
                    final int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
                    final int _cursorIndexOfDtError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfMf = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
                    final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
                    final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
                    final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
                    final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfAts = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
                    final int _cursorIndexOfMc = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
                    final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
                    final int _cursorIndexOfVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
                    final int _cursorIndexOfAyh = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
                    final int _cursorIndexOfAyn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
                    final int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
                    final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
                    final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
                    final int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
                    final int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
                    final ConversationGroupTable _result;
                    // Only the first row is mapped, even if the query matched more than one.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpGid;
                        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        final long _tmpHash;
                        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
                        final byte[] _tmpMid;
                        if (_cursor.isNull(_cursorIndexOfMid)) {
                            _tmpMid = null;
                        } else {
                            _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
                        }
                        final long _tmpFid;
                        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
                        final int _tmpMt;
                        _tmpMt = _cursor.getInt(_cursorIndexOfMt);
                        final int _tmpShareId;
                        _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
                        final long _tmpGiftGetter;
                        _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final boolean _tmpDecrypt;
                        _tmpDecrypt = _cursor.getInt(_cursorIndexOfDecrypt) != 0;
                        final int _tmpDtError;
                        _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
                        final int _tmpInfo;
                        _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
                        final int _tmpMf;
                        _tmpMf = _cursor.getInt(_cursorIndexOfMf);
                        final String _tmpMeta;
                        if (_cursor.isNull(_cursorIndexOfMeta)) {
                            _tmpMeta = null;
                        } else {
                            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                        }
                        final String _tmpPic;
                        if (_cursor.isNull(_cursorIndexOfPic)) {
                            _tmpPic = null;
                        } else {
                            _tmpPic = _cursor.getString(_cursorIndexOfPic);
                        }
                        final boolean _tmpOriginal;
                        _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal) != 0;
                        final String _tmpFile;
                        if (_cursor.isNull(_cursorIndexOfFile)) {
                            _tmpFile = null;
                        } else {
                            _tmpFile = _cursor.getString(_cursorIndexOfFile);
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAts)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAts);
                        }
                        final AtCollection _tmpAts;
                        _tmpAts = ConversationGroupDao_Impl.getAppointConverter(ConversationGroupDao_Impl.this).fromData(_tmp);
                        final byte[] _tmpMc;
                        if (_cursor.isNull(_cursorIndexOfMc)) {
                            _tmpMc = null;
                        } else {
                            _tmpMc = _cursor.getBlob(_cursorIndexOfMc);
                        }
                        final long _tmpTime;
                        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        final int _tmpSent;
                        _tmpSent = _cursor.getInt(_cursorIndexOfSent);
                        final int _tmpReceipt;
                        _tmpReceipt = _cursor.getInt(_cursorIndexOfReceipt);
                        final boolean _tmpVoice;
                        _tmpVoice = _cursor.getInt(_cursorIndexOfVoice) != 0;
                        final long _tmpAyh;
                        _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
                        final String _tmpAyn;
                        if (_cursor.isNull(_cursorIndexOfAyn)) {
                            _tmpAyn = null;
                        } else {
                            _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
                        }
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfQuoteList)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfQuoteList);
                        }
                        final QuoteList _tmpQuoteList;
                        _tmpQuoteList = ConversationGroupDao_Impl.getQuoteListConverter(ConversationGroupDao_Impl.this).fromData(_tmp_1);
                        final long _tmpBubbleId;
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpDisplay;
                        if (_cursor.isNull(_cursorIndexOfDisplay)) {
                            _tmpDisplay = null;
                        } else {
                            _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
                        }
                        final boolean _tmpRemindMe;
                        _tmpRemindMe = _cursor.getInt(_cursorIndexOfRemindMe) != 0;
                        final long _tmpUserUploadTime;
                        _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
                        final long _tmpRpStatus;
                        _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
                        // The positional order must match the ConversationGroupTable constructor,
                        // exactly as in getFirstMessage. Both mappings have to change together.
                        _result = new ConversationGroupTable(_tmpId, _tmpGid, _tmpHash, _tmpMid, _tmpFid, _tmpMt, _tmpShareId, _tmpGiftGetter, _tmpType, _tmpDecrypt, _tmpDtError, _tmpInfo, _tmpMf, _tmpMeta, _tmpPic, _tmpOriginal, _tmpFile, _tmpText, _tmpAts, _tmpMc, _tmpTime, _tmpSent, _tmpReceipt, _tmpVoice, _tmpAyh, _tmpAyn, _tmpQuoteList, _tmpBubbleId, _tmpDisplay, _tmpRemindMe, _tmpUserUploadTime, _tmpRpStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Close and release happen in finally, so the pooled query always goes back,
                    // even on failure.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAllSuspend(final Collection<? extends ConversationGroupTable> items, final Continuation<? super Unit> continuation) {
        // The true flag tells Room the block runs in a transaction, so it executes on the
        // transaction dispatcher. No cancellation signal is passed, so cancelling the coroutine
        // does not interrupt a batch that has already started.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).beginTransaction();
                try {
                    // If any single insert throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls back the rows already inserted in this call.
                    ConversationGroupDao_Impl.getInsertionAdapter(ConversationGroupDao_Impl.this).insert(items);
                    ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs on every path, so the transaction is never left open on
                    // this database.
                    ConversationGroupDao_Impl.getDatabase(ConversationGroupDao_Impl.this).endTransaction();
                }
            }
        }, continuation);
    }
}
