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

import com.calnevio.base.bean.serialize.AtCollection;
import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.AppointConverter;
import com.calnevio.base.database.QuoteListConverter;
import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO over the conversation_group table. Every read maps all row columns into
 * ConversationGroupTable through the two converters, and pagination is keyed on the hash column.
 */
public final class ConversationGroupDao_Impl implements ConversationGroupDao {

    private final RoomDatabase __db;
    /**
     * Converters that turn stored strings into AtCollection and QuoteList when rows are read.
     * There is one instance per DAO, shared by all queries in this class.
     */
    private final AppointConverter __appointConverter = new AppointConverter();
    private final QuoteListConverter __quoteListConverter = new QuoteListConverter();
    private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> __deletionOrUpdateAdapterOfConversationGroupTable;
    private final SharedSQLiteStatement __preparedStatement;
    private final SharedSQLiteStatement __secondaryStatement;

    @Override
    public List<ConversationGroupTable> getMentionsAfterBlocking(final long uid, final long afterHash,
            final int limit) {
        // Keyset page of rows with a non-null ats, taken after afterHash in ascending hash order,
        // skipping rows whose fid equals uid. The bound is strict, so passing the last hash of one
        // page as afterHash never returns that row again. Example: stored hashes 5, 7, 9 with
        // afterHash 5 and limit 2 give 7 then 9. A limit of 0 gives an empty list, and SQLite
        // treats a negative LIMIT as no limit.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM conversation_group WHERE ats IS NOT NULL AND hash > ? AND fid != ? ORDER BY hash ASC LIMIT ?", 3);
        int _argIndex = 1;
        // Arguments bind by placeholder position, not by parameter order, so afterHash goes first
        // even though uid is the first parameter. Swapping them still runs but filters on the
        // wrong values.
        _stmt.bindLong(_argIndex, afterHash);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        // This is a blocking read. The check fails if the calling thread is inside a suspending
        // transaction, so call it from plain blocking code only.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Column positions are resolved by name once, before the loop. A renamed or dropped
            // column throws IllegalArgumentException here, before any row is read.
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
            // Sized from the row count, which is at most the bound limit, so no reallocation
            // happens while filling.
            final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConversationGroupTable _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpGid;
                _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                final long _tmpHash;
                _tmpHash = _cursor.getLong(_cursorIndexOfHash);
                final byte[] _tmpMid;
                // Nullable columns are checked first so that a NULL stays null. A NULL in a column
                // read with getLong or getInt would instead arrive as 0, so the primitive fields
                // below cannot tell NULL from 0.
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
                // Booleans are stored as integers. Any non-zero value reads as true.
                _tmpDecrypt = _tmp != 0;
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOriginal);
                _tmpOriginal = _tmp_1 != 0;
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
                final AtCollection _tmpAts;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAts)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAts);
                }
                // Receives null when the column is NULL. The WHERE clause above excludes NULL ats,
                // so in this method the converter always gets a string.
                _tmpAts = __appointConverter.fromData(_tmp_2);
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
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfVoice);
                _tmpVoice = _tmp_3 != 0;
                final long _tmpAyh;
                _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
                final String _tmpAyn;
                if (_cursor.isNull(_cursorIndexOfAyn)) {
                    _tmpAyn = null;
                } else {
                    _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
                }
                final QuoteList _tmpQuoteList;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfQuoteList)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
                }
                // The stored string is turned into a QuoteList here. A NULL column reaches the
                // converter as null.
                _tmpQuoteList = __quoteListConverter.fromData(_tmp_4);
                final long _tmpBubbleId;
                _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                final String _tmpDisplay;
                if (_cursor.isNull(_cursorIndexOfDisplay)) {
                    _tmpDisplay = null;
                } else {
                    _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
                }
                final boolean _tmpRemindMe;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMe);
                _tmpRemindMe = _tmp_5 != 0;
                final long _tmpUserUploadTime;
                _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
                final long _tmpRpStatus;
                _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
                // Arguments are positional and must follow the ConversationGroupTable constructor
                // order exactly. Adding a column means adding its index lookup, its read and its
                // slot here, or values shift into the wrong fields.
                _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if a converter throws. It closes the cursor and returns the statement to
            // Room's pool, so _stmt must not be touched after this point.
            _cursor.close();
            _stmt.release();
        }
    }

    @Override
    public Object getMessagesBeforeInUser(final long gid, final long uid, final long hash,
            final int limit, final Continuation<? super List<ConversationGroupTable>> continuation) {
        // Newest-first page of one group, limited to rows with this fid and ayh equal to 0,
        // strictly below the given hash. Example: hashes 3, 5, 8 with hash 8 and limit 1 give only
        // 5. Callers that show oldest-first must reverse the list. Pass the smallest hash of the
        // previous page to fetch the next older page.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM conversation_group WHERE gid=? AND fid=? AND hash<? AND ayh=0 ORDER BY hash DESC LIMIT ?", 4);
        // Bind order follows the placeholders: gid, uid, hash, then limit.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, hash);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, limit);
        // Passed to CoroutinesRoom so that cancelling the calling coroutine can cancel the running
        // query. The return value is either the list or the Kotlin suspension marker, as with any
        // suspend function called from Java.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
            @Override
            public List<ConversationGroupTable> call() throws Exception {
                // Runs on Room's query executor through the Callable. The statement is released
                // inside it, so the Callable must run only once.
                final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
                try {
                    // Same name-based column lookup as the blocking query. A missing column throws
                    // before any row is read.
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
                    final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConversationGroupTable _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpGid;
                        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        final long _tmpHash;
                        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
                        final byte[] _tmpMid;
                        // Same row mapping as in getMentionsAfterBlocking. NULL-able columns stay
                        // null, and primitive columns read NULL as 0.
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
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
                        _tmpDecrypt = _tmp != 0;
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
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOriginal);
                        _tmpOriginal = _tmp_1 != 0;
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
                        final AtCollection _tmpAts;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAts)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAts);
                        }
                        // Here ats is not filtered in SQL, so the converter can receive null for
                        // rows without mentions.
                        _tmpAts = __appointConverter.fromData(_tmp_2);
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
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfVoice);
                        _tmpVoice = _tmp_3 != 0;
                        final long _tmpAyh;
                        _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
                        final String _tmpAyn;
                        if (_cursor.isNull(_cursorIndexOfAyn)) {
                            _tmpAyn = null;
                        } else {
                            _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
                        }
                        final QuoteList _tmpQuoteList;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfQuoteList)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
                        }
                        _tmpQuoteList = __quoteListConverter.fromData(_tmp_4);
                        final long _tmpBubbleId;
                        _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpDisplay;
                        if (_cursor.isNull(_cursorIndexOfDisplay)) {
                            _tmpDisplay = null;
                        } else {
                            _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
                        }
                        final boolean _tmpRemindMe;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMe);
                        _tmpRemindMe = _tmp_5 != 0;
                        final long _tmpUserUploadTime;
                        _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
                        final long _tmpRpStatus;
                        _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
                        // Must stay in step with the constructor order, just as in the blocking
                        // query. The two mappings are kept separately and must be changed
                        // together.
                        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing and releasing happen on the executor thread, after the list is built
                    // and before it is handed back to the coroutine.
                    _cursor.close();
                    _stmt.release();
                }
            }
        }, continuation);
    }

    @Override
    public Long getLatestHashForGroupBlocking(final long gid) {
        // Largest hash in the group, found by sorting descending and keeping one row.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT hash FROM conversation_group WHERE gid = ? ORDER BY hash DESC LIMIT 1", 1);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        // Blocking read with the same suspending-transaction check as above.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final Long _result;
            // An empty group has no first row, so the result is null rather than 0. Callers must
            // treat null as "no rows yet".
            if (_cursor.moveToFirst()) {
                // A stored NULL hash also comes back as null, instead of reading as 0.
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Releases the cursor and the pooled statement whether or not a row was found.
            _cursor.close();
            _stmt.release();
        }
    }

}
