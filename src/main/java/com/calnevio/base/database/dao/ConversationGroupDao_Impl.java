package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.bean.serialize.AtCollection;
import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.AppointConverter;
import com.calnevio.base.database.QuoteListConverter;
import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the conversation_group table. Several properties are stored under
 * other column names: key is hash, fromUid is fid, decryptResult is decrypt, decryptError is
 * dt_error, msgInfo is info, metaFlags is mf, msgMeta is meta, picLocal is pic, picIsOriginal is
 * original, fileLocal is file, textContent is text, appoints is ats, msgContent is mc, timestamp
 * is time, sendStatus is sent, receiptStatus is receipt, voiceRead is voice, anonymousHash is ayh
 * and anonymousName is ayn.
 */
public final class ConversationGroupDao_Impl implements ConversationGroupDao {
    /**
     * One converter instance of each type serves every bind and read of this DAO.
     */
    private final AppointConverter appointConverter = new AppointConverter();
    private final QuoteListConverter quoteListConverter = new QuoteListConverter();
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ConversationGroupTable> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<ConversationGroupTable> updateAdapter;
    /**
     * Each shared statement holds one fixed SQL string, and Room reuses its compiled form across
     * calls instead of preparing it again.
     */
    private final SharedSQLiteStatement deleteByGidStatement;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement updateStatusStatement;
    private final SharedSQLiteStatement updateReadStatusStatement;
    private final SharedSQLiteStatement updateReceiptStatement;
    private final SharedSQLiteStatement updateVoiceStatusStatement;
    private final SharedSQLiteStatement updateAyStatement;
    private final SharedSQLiteStatement deleteByGidFidStatement;
    private final SharedSQLiteStatement deleteByGidFidBeforeHashStatement;
    private final SharedSQLiteStatement deleteByGidBeforeHashStatement;
    private final SharedSQLiteStatement updateFileStatement;
    private final SharedSQLiteStatement updatePathStatement;
    private final SharedSQLiteStatement updateGiftGetterStatement;
    private final SharedSQLiteStatement updateFlagStatement;

    public ConversationGroupDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        insertionAdapter = new EntityInsertionAdapter<ConversationGroupTable>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationGroupTable entity) {
                // The bind positions 1 to 32 must follow the column list in createQuery exactly. A
                // field added or moved in one place but not the other binds values into the wrong
                // columns without any error.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGid());
                statement.bindLong(3, entity.getKey());
                // mid is the only BLOB key field and is stored as NULL when absent.
                if (entity.getMid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, entity.getMid());
                }
                statement.bindLong(5, entity.getFromUid());
                statement.bindLong(6, entity.getMt());
                statement.bindLong(7, entity.getShareId());
                statement.bindLong(8, entity.getGiftGetter());
                statement.bindLong(9, entity.getType());
                // Booleans go into the table as 1 for true and 0 for false.
                final int __tmp = entity.getDecryptResult() ? 1 : 0;
                statement.bindLong(10, __tmp);
                statement.bindLong(11, entity.getDecryptError());
                statement.bindLong(12, entity.getMsgInfo());
                statement.bindLong(13, entity.getMetaFlags());
                if (entity.getMsgMeta() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getMsgMeta());
                }
                if (entity.getPicLocal() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getPicLocal());
                }
                final int __tmp_1 = entity.getPicIsOriginal() ? 1 : 0;
                statement.bindLong(16, __tmp_1);
                if (entity.getFileLocal() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getFileLocal());
                }
                if (entity.getTextContent() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTextContent());
                }
                // The appoints collection is stored as the string made by AppointConverter. A null
                // result is stored as NULL.
                final String _tmp = ConversationGroupDao_Impl.accessAppointConverter(ConversationGroupDao_Impl.this).toData(entity.getAppoints());
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp);
                }
                if (entity.getMsgContent() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindBlob(20, entity.getMsgContent());
                }
                statement.bindLong(21, entity.getTimestamp());
                statement.bindLong(22, entity.getSendStatus());
                statement.bindLong(23, entity.getReceiptStatus());
                final int __tmp_2 = entity.getVoiceRead() ? 1 : 0;
                statement.bindLong(24, __tmp_2);
                statement.bindLong(25, entity.getAnonymousHash());
                if (entity.getAnonymousName() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getAnonymousName());
                }
                // The quote list is stored as the string made by QuoteListConverter, with null
                // stored as NULL.
                final String _tmp_1 = ConversationGroupDao_Impl.accessQuoteListConverter(ConversationGroupDao_Impl.this).toData(entity.getQuoteList());
                if (_tmp_1 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_1);
                }
                statement.bindLong(28, entity.getBubbleId());
                if (entity.getDisplay() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getDisplay());
                }
                final int __tmp_3 = entity.getRemindMe() ? 1 : 0;
                statement.bindLong(30, __tmp_3);
                statement.bindLong(31, entity.getUserUploadTime());
                statement.bindLong(32, entity.getRpStatus());
            }

            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips a row that breaks a table constraint without raising an
                // error, and the row already stored stays as it was. nullif(?, 0) turns an id of 0
                // into NULL, so an entity that was never given an id is not written with a literal
                // 0 key.
                return "INSERT OR IGNORE INTO `conversation_group` (`id`,`gid`,`hash`,`mid`,`fid`,`mt`,`shareId`,`giftGetter`,`type`,`decrypt`,`dt_error`,`info`,`mf`,`meta`,`pic`,`original`,`file`,`text`,`ats`,`mc`,`time`,`sent`,`receipt`,`voice`,`ayh`,`ayn`,`quoteList`,`bubbleId`,`display`,`remindMe`,`userUploadTime`,`rpStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<ConversationGroupTable>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationGroupTable entity) {
                // Deletion matches on id only. Every other field of the entity is ignored.
                statement.bindLong(1, entity.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `conversation_group` WHERE `id` = ?";
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<ConversationGroupTable>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationGroupTable entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getGid());
                statement.bindLong(3, entity.getKey());
                if (entity.getMid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, entity.getMid());
                }
                statement.bindLong(5, entity.getFromUid());
                statement.bindLong(6, entity.getMt());
                statement.bindLong(7, entity.getShareId());
                statement.bindLong(8, entity.getGiftGetter());
                statement.bindLong(9, entity.getType());
                final int __tmp = entity.getDecryptResult() ? 1 : 0;
                statement.bindLong(10, __tmp);
                statement.bindLong(11, entity.getDecryptError());
                statement.bindLong(12, entity.getMsgInfo());
                statement.bindLong(13, entity.getMetaFlags());
                if (entity.getMsgMeta() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getMsgMeta());
                }
                if (entity.getPicLocal() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getPicLocal());
                }
                final int __tmp_1 = entity.getPicIsOriginal() ? 1 : 0;
                statement.bindLong(16, __tmp_1);
                if (entity.getFileLocal() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getFileLocal());
                }
                if (entity.getTextContent() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getTextContent());
                }
                final String _tmp = ConversationGroupDao_Impl.accessAppointConverter(ConversationGroupDao_Impl.this).toData(entity.getAppoints());
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp);
                }
                if (entity.getMsgContent() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindBlob(20, entity.getMsgContent());
                }
                statement.bindLong(21, entity.getTimestamp());
                statement.bindLong(22, entity.getSendStatus());
                statement.bindLong(23, entity.getReceiptStatus());
                final int __tmp_2 = entity.getVoiceRead() ? 1 : 0;
                statement.bindLong(24, __tmp_2);
                statement.bindLong(25, entity.getAnonymousHash());
                if (entity.getAnonymousName() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entity.getAnonymousName());
                }
                final String _tmp_1 = ConversationGroupDao_Impl.accessQuoteListConverter(ConversationGroupDao_Impl.this).toData(entity.getQuoteList());
                if (_tmp_1 == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, _tmp_1);
                }
                statement.bindLong(28, entity.getBubbleId());
                if (entity.getDisplay() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entity.getDisplay());
                }
                final int __tmp_3 = entity.getRemindMe() ? 1 : 0;
                statement.bindLong(30, __tmp_3);
                statement.bindLong(31, entity.getUserUploadTime());
                statement.bindLong(32, entity.getRpStatus());
                // Position 33 is the WHERE `id` = ? placeholder. It repeats the id from position
                // 1, so the update never moves a row to a different key.
                statement.bindLong(33, entity.getId());
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops this statement on a constraint violation and rolls back
                // only its own changes. The row is matched by id, and `id` is also rewritten, with
                // the same value, because every column is set.
                return "UPDATE OR ABORT `conversation_group` SET `id` = ?,`gid` = ?,`hash` = ?,`mid` = ?,`fid` = ?,`mt` = ?,`shareId` = ?,`giftGetter` = ?,`type` = ?,`decrypt` = ?,`dt_error` = ?,`info` = ?,`mf` = ?,`meta` = ?,`pic` = ?,`original` = ?,`file` = ?,`text` = ?,`ats` = ?,`mc` = ?,`time` = ?,`sent` = ?,`receipt` = ?,`voice` = ?,`ayh` = ?,`ayn` = ?,`quoteList` = ?,`bubbleId` = ?,`display` = ?,`remindMe` = ?,`userUploadTime` = ?,`rpStatus` = ? WHERE `id` = ?";
            }
        };
        deleteByGidStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row of one group, whatever its fid or hash.
                return "DELETE FROM conversation_group WHERE gid = ?";
            }
        };
        deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row whose hash equals the bound value, in any group.
                return "DELETE FROM conversation_group WHERE hash = ?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties the table, with no WHERE clause.
                return "DELETE FROM conversation_group";
            }
        };
        updateStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Position 1 is the new sent value and position 2 is the hash.
                return "UPDATE conversation_group SET sent = ? WHERE hash = ?";
            }
        };
        updateReadStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // receipt is always set to the constant 1. updateReceiptStatement takes the value
                // as a parameter instead.
                return "UPDATE conversation_group SET receipt = 1 WHERE hash = ?";
            }
        };
        updateReceiptStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE conversation_group SET receipt = ? WHERE hash = ?";
            }
        };
        updateVoiceStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // voice is set to 1, the stored form of true.
                return "UPDATE conversation_group SET voice = 1 WHERE hash = ?";
            }
        };
        updateAyStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // ayh and ayn are always written together, in that order, before the hash in
                // position 3.
                return "UPDATE conversation_group SET ayh = ?, ayn = ? WHERE hash = ?";
            }
        };
        deleteByGidFidStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both gid and fid must match. Rows of the same group from other fid values stay.
                return "DELETE FROM conversation_group WHERE gid = ? AND fid = ?";
            }
        };
        deleteByGidFidBeforeHashStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // hash <= ? is inclusive, so the row with exactly that hash is deleted too. For
                // example, a bound 100 removes 100 and everything below it for that gid and fid.
                return "DELETE FROM conversation_group WHERE gid = ? AND fid = ? AND hash <= ?";
            }
        };
        deleteByGidBeforeHashStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same inclusive cutoff as above, but for every fid in the group.
                return "DELETE FROM conversation_group WHERE gid = ? AND hash <= ?";
            }
        };
        updateFileStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only the file column changes. pic is updated separately.
                return "UPDATE conversation_group SET file = ? WHERE hash = ?";
            }
        };
        updatePathStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE conversation_group SET pic = ? WHERE hash = ?";
            }
        };
        updateGiftGetterStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE conversation_group SET giftGetter = ? WHERE hash = ?";
            }
        };
        updateFlagStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets rpStatus on every row with that hash. The column is read back as a long.
                return "UPDATE conversation_group SET rpStatus = ? WHERE hash = ?";
            }
        };
    }

    /**
     * The converters are created directly in fields, so nothing has to be supplied to this DAO
     * from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object searchTextLimited(final String keyword, final int limit,
            final Continuation<? super List<ConversationGroupTable>> continuation) {
        // keyword is wrapped in % on both sides and is not escaped, so any % or _ it contains also
        // acts as a wildcard. SQLite LIKE ignores ASCII case by default. An empty keyword matches
        // every type 1 row whose text is not NULL. A null keyword makes the whole pattern NULL, so
        // no row matches. Rows come newest hash first. A limit of 0 returns nothing, and SQLite
        // treats a negative limit as no limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM conversation_group WHERE (type = 1) AND (text LIKE '%' || ? || '%')  ORDER BY hash DESC LIMIT ?",
                2);
        // A null keyword is bound as NULL, not as an empty string, which gives the no-match case
        // described above.
        if (keyword == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, keyword);
        }
        _statement.bindLong(2, limit);
        // The signal lets cancelling the calling coroutine abort a query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the read outside a transaction. The result is returned through the
        // continuation, which is why the method's return type is Object.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
            @Override
            public List<ConversationGroupTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.accessDatabase(ConversationGroupDao_Impl.this), _statement, false,
                        null);
                final List<ConversationGroupTable> _result;
                try {
                    // Column indexes are looked up once, before the loop. A renamed or dropped
                    // column throws here instead of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
                    final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
                    final int _cursorIndexOfMt = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
                    final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
                    final int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDecryptResult = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
                    final int _cursorIndexOfDecryptError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
                    final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfMetaFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
                    final int _cursorIndexOfMsgMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
                    final int _cursorIndexOfPicLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
                    final int _cursorIndexOfPicIsOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
                    final int _cursorIndexOfFileLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
                    final int _cursorIndexOfTextContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfAppoints = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
                    final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
                    final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
                    final int _cursorIndexOfVoiceRead = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
                    final int _cursorIndexOfAnonymousHash = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
                    final int _cursorIndexOfAnonymousName = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
                    final int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
                    final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
                    final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
                    final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
                    final int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
                    final int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
                    // getCount only pre-sizes the list. Rows are still added one by one as the
                    // cursor moves.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfKey);
                        // Only the columns that the bind code can write as NULL are checked with
                        // isNull. The rest are read straight into primitives.
                        final byte[] _tmpMid = _cursor.isNull(_cursorIndexOfMid) ? null : _cursor.getBlob(_cursorIndexOfMid);
                        final long _tmpFromUid = _cursor.getLong(_cursorIndexOfFromUid);
                        // mt, shareId, type, dt_error, info, mf, sent and receipt are read with
                        // getInt, so only values within int range come back unchanged.
                        final int _tmpMt = _cursor.getInt(_cursorIndexOfMt);
                        final int _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
                        final long _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
                        final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                        // Booleans are stored as 1 or 0. Any non-zero value reads back as true.
                        final boolean _tmpDecryptResult = _cursor.getInt(_cursorIndexOfDecryptResult) != 0;
                        final int _tmpDecryptError = _cursor.getInt(_cursorIndexOfDecryptError);
                        final int _tmpMsgInfo = _cursor.getInt(_cursorIndexOfMsgInfo);
                        final int _tmpMetaFlags = _cursor.getInt(_cursorIndexOfMetaFlags);
                        final String _tmpMsgMeta = _cursor.isNull(_cursorIndexOfMsgMeta) ? null : _cursor.getString(_cursorIndexOfMsgMeta);
                        final String _tmpPicLocal = _cursor.isNull(_cursorIndexOfPicLocal) ? null : _cursor.getString(_cursorIndexOfPicLocal);
                        final boolean _tmpPicIsOriginal = _cursor.getInt(_cursorIndexOfPicIsOriginal) != 0;
                        final String _tmpFileLocal = _cursor.isNull(_cursorIndexOfFileLocal) ? null : _cursor.getString(_cursorIndexOfFileLocal);
                        final String _tmpTextContent = _cursor.isNull(_cursorIndexOfTextContent) ? null : _cursor.getString(_cursorIndexOfTextContent);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfAppoints)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfAppoints);
                        }
                        // The converter gets the raw string, or null, and builds the AtCollection.
                        // Whatever it returns for null is what the entity holds.
                        final AtCollection _tmpAppoints = ConversationGroupDao_Impl.accessAppointConverter(ConversationGroupDao_Impl.this)
                                .fromData(_tmp_2);
                        final byte[] _tmpMsgContent;
                        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
                            _tmpMsgContent = null;
                        } else {
                            _tmpMsgContent = _cursor.getBlob(_cursorIndexOfMsgContent);
                        }
                        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
                        final int _tmpReceiptStatus = _cursor.getInt(_cursorIndexOfReceiptStatus);
                        final boolean _tmpVoiceRead = _cursor.getInt(_cursorIndexOfVoiceRead) != 0;
                        final long _tmpAnonymousHash = _cursor.getLong(_cursorIndexOfAnonymousHash);
                        final String _tmpAnonymousName;
                        if (_cursor.isNull(_cursorIndexOfAnonymousName)) {
                            _tmpAnonymousName = null;
                        } else {
                            _tmpAnonymousName = _cursor.getString(_cursorIndexOfAnonymousName);
                        }
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfQuoteList)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
                        }
                        // This mirrors the toData call in the bind code. The stored string must be
                        // in the format fromData expects.
                        final QuoteList _tmpQuoteList = ConversationGroupDao_Impl.accessQuoteListConverter(ConversationGroupDao_Impl.this).fromData(_tmp_4);
                        final long _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
                        final String _tmpDisplay;
                        if (_cursor.isNull(_cursorIndexOfDisplay)) {
                            _tmpDisplay = null;
                        } else {
                            _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
                        }
                        final boolean _tmpRemindMe = _cursor.getInt(_cursorIndexOfRemindMe) != 0;
                        final long _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
                        final long _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
                        // The arguments follow the entity constructor's parameter order, not the
                        // column order of the cursor. Two long or two int fields swapped here
                        // would still compile.
                        _result.add(new ConversationGroupTable(_tmpId, _tmpGid, _tmpKey, _tmpMid, _tmpFromUid, _tmpMt, _tmpShareId, _tmpGiftGetter, _tmpType, _tmpDecryptResult, _tmpDecryptError, _tmpMsgInfo, _tmpMetaFlags, _tmpMsgMeta, _tmpPicLocal, _tmpPicIsOriginal,
                                _tmpFileLocal, _tmpTextContent, _tmpAppoints, _tmpMsgContent, _tmpTimestamp, _tmpSendStatus, _tmpReceiptStatus, _tmpVoiceRead, _tmpAnonymousHash, _tmpAnonymousName, _tmpQuoteList, _tmpBubbleId, _tmpDisplay, _tmpRemindMe, _tmpUserUploadTime, _tmpRpStatus));
                    }
                } finally {
                    // The cursor is closed and the statement is returned to Room's pool even when
                    // reading throws. _statement must not be used after release.
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, continuation);
    }
}
