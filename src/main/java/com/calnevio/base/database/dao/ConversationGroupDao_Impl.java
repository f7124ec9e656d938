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

import com.dorlarix.basic.bean.serialize.AtCollection;
import com.calnevio.base.bean.serialize.QuoteList;
import com.calnevio.base.database.AppointConverter;
import com.calnevio.base.database.QuoteListConverter;
import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.StringUtil;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO implementation for the conversation_group table. Several properties are stored under
 * other column names: key is hash, fromUid is fid, decryptResult is decrypt, decryptError is
 * dt_error, msgInfo is info, metaFlags is mf, msgMeta is meta, picLocal is pic, picIsOriginal is
 * original, fileLocal is file, textContent is text, appoints is ats, msgContent is mc, timestamp
 * is time, sendStatus is sent, receiptStatus is receipt, voiceRead is voice, anonymousHash is ayh
 * and anonymousName is ayn.
 */
public final class ConversationGroupDao_Impl extends BaseDao_Impl<ConversationGroupTable> implements ConversationGroupDao {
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
                final String _tmp = appointConverter.toData(entity.getAppoints());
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
                final String _tmp_1 = quoteListConverter.toData(entity.getQuoteList());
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
                statement.bindLong(33, entity.getSelfVote());
                if (entity.getVoteId() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindBlob(34, entity.getVoteId());
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips a row that breaks a table constraint without raising an
                // error, and the row already stored stays as it was. nullif(?, 0) turns an id of 0
                // into NULL, so an entity that was never given an id is not written with a literal
                // 0 key.
                return "INSERT OR IGNORE INTO `conversation_group` (`id`,`gid`,`hash`,`mid`,`fid`,`mt`,`shareId`,`giftGetter`,`type`,`decrypt`,`dt_error`,`info`,`mf`,`meta`,`pic`,`original`,`file`,`text`,`ats`,`mc`,`time`,`sent`,`receipt`,`voice`,`ayh`,`ayn`,`quoteList`,`bubbleId`,`display`,`remindMe`,`userUploadTime`,`rpStatus`,`selfVote`,`voteId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
                final String _tmp = appointConverter.toData(entity.getAppoints());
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
                final String _tmp_1 = quoteListConverter.toData(entity.getQuoteList());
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
                statement.bindLong(33, entity.getSelfVote());
                if (entity.getVoteId() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindBlob(34, entity.getVoteId());
                }
                // Position 35 is the WHERE `id` = ? placeholder. It repeats the id from position
                // 1, so the update never moves a row to a different key.
                statement.bindLong(35, entity.getId());
            }

            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops this statement on a constraint violation and rolls back
                // only its own changes. The row is matched by id, and `id` is also rewritten, with
                // the same value, because every column is set.
                return "UPDATE OR ABORT `conversation_group` SET `id` = ?,`gid` = ?,`hash` = ?,`mid` = ?,`fid` = ?,`mt` = ?,`shareId` = ?,`giftGetter` = ?,`type` = ?,`decrypt` = ?,`dt_error` = ?,`info` = ?,`mf` = ?,`meta` = ?,`pic` = ?,`original` = ?,`file` = ?,`text` = ?,`ats` = ?,`mc` = ?,`time` = ?,`sent` = ?,`receipt` = ?,`voice` = ?,`ayh` = ?,`ayn` = ?,`quoteList` = ?,`bubbleId` = ?,`display` = ?,`remindMe` = ?,`userUploadTime` = ?,`rpStatus` = ?,`selfVote` = ?,`voteId` = ? WHERE `id` = ?";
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
        init(__db, insertionAdapter, deleteAdapter, updateAdapter);
    }



  @Override
  public void updateBlocking(final ConversationGroupTable table) {
    // A blocking call made inside a suspending transaction is rejected here instead of being left
    // to contend for the connection.
    __db.assertNotSuspendingTransaction();
    // The update runs in its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      updateAdapter.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }



  // Binds gHash as the single argument of the shared receipt statement and runs it as an update
  // inside a transaction. The count of rows changed is discarded.
  @Override
  public void markReceiptRead(final long gHash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateReadStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gHash);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, including when execution
      // throws, so the shared statement can be acquired again by the next call.
      updateReadStatusStatement.release(_stmt);
    }
  }



  // Runs on the calling thread and blocks it until every matching row has been read.
  public List<ConversationGroupTable> searchGroupTextBlocking(final long gid, final String keyword) {
    // The keyword is spliced between two % wildcards inside the SQL, so any % or _ the caller
    // passes also acts as a wildcard rather than a literal character. LIKE follows SQLite rules,
    // which compare ASCII letters without regard to case. Only rows with type 1 are searched, and
    // results come back in ascending hash order.
    final String _sql = "SELECT * FROM conversation_group WHERE (gid = ?) AND (type = 1) AND (text LIKE '%' || ? || '%') ORDER BY hash ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    // A null keyword is bound as SQL NULL. Concatenating NULL yields NULL, and LIKE against NULL
    // is never true, so a null keyword returns an empty list rather than every row.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. A column missing from the
      // result set throws here, so renaming a column in the table breaks this read.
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      // Sized from the row count so the list does not have to grow while rows are added.
      final List<com.calnevio.base.database.entity.ConversationGroupTable> _result = new ArrayList<com.calnevio.base.database.entity.ConversationGroupTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.calnevio.base.database.entity.ConversationGroupTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpMid;
        // Text and blob columns keep SQL NULL as Java null. Only the numeric columns are read
        // straight into primitives.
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
        // Booleans are stored as integers, and any nonzero value reads as true.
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
        final com.dorlarix.basic.bean.serialize.AtCollection _tmpAts;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAts)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAts);
        }
        // The converter receives null when the column is NULL.
        _tmpAts =appointConverter.fromData(_tmp_2);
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
        final com.calnevio.base.bean.serialize.QuoteList _tmpQuoteList;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfQuoteList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
        }
        _tmpQuoteList =quoteListConverter.fromData(_tmp_4);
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
        // Arguments are positional, so their order must match the entity constructor's parameter
        // order exactly. Adding a column means adding it here in the same position.
        _item = new com.calnevio.base.database.entity.ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when a row fails to
      // convert. Neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }



  @Override
  public Object getNewerPageForGid(final long gid, final long hash, final int limit,
      final Continuation<? super List<ConversationGroupTable>> continuation) {
    // Pages by hash rather than by offset: pass the largest hash from the previous page to get the
    // next one. For example, with limit 3 and a first page holding hashes 10, 11 and 12, the next
    // call passes hash 12 and starts at the first row above it. The comparison is strict, so any
    // other row sharing that exact hash is skipped.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? AND hash > ? ORDER BY hash ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 3;
    // SQLite treats a negative LIMIT as no limit, so a negative value returns every later row. A
    // limit of 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the read on Room's query executor without opening a transaction and suspends the caller
    // until it finishes. The returned Object is either the list or the coroutine suspension
    // marker.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<com.calnevio.base.database.entity.ConversationGroupTable>>() {
      @Override
      public List<com.calnevio.base.database.entity.ConversationGroupTable> call() throws Exception {
        // Column positions, null handling and row mapping below follow the same rules as the
        // blocking search above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          final List<com.calnevio.base.database.entity.ConversationGroupTable> _result = new ArrayList<com.calnevio.base.database.entity.ConversationGroupTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final com.calnevio.base.database.entity.ConversationGroupTable _item;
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
            final com.dorlarix.basic.bean.serialize.AtCollection _tmpAts;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAts);
            }
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            final com.calnevio.base.bean.serialize.QuoteList _tmpQuoteList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            // Same positional rule as the blocking search: the argument order must follow the
            // entity constructor's parameters.
            _item = new com.calnevio.base.database.entity.ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the task, after the cursor has been read, so it stays
          // bound until the background read completes.
          _statement.release();
        }
      }
    }, continuation);
  }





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
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConversationGroupTable>() {
            @Override
            public ConversationGroupTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, query, false, null);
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
                    final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
                    final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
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
                        _tmpAts = appointConverter.fromData(_tmp);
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
                        _tmpQuoteList = quoteListConverter.fromData(_tmp_1);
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
                        _result = new ConversationGroupTable(_tmpId, _tmpGid, _tmpHash, _tmpMid, _tmpFid, _tmpMt, _tmpShareId, _tmpGiftGetter, _tmpType, _tmpDecrypt, _tmpDtError, _tmpInfo, _tmpMf, _tmpMeta, _tmpPic, _tmpOriginal, _tmpFile, _tmpText, _tmpAts, _tmpMc, _tmpTime, _tmpSent, _tmpReceipt, _tmpVoice, _tmpAyh, _tmpAyn, _tmpQuoteList, _tmpBubbleId, _tmpDisplay, _tmpRemindMe, _tmpUserUploadTime, _tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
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



    public void deleteByGidAndUid(final long gid, final long uid) {
        // Throws if the current thread is inside a suspending transaction, because mixing this
        // blocking transaction into it is not allowed.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByGidFidStatement.acquire();
        // Placeholders are 1-based: gid fills the first and uid the second. The statement's
        // placeholder order must stay the same.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        // The transaction only commits once setTransactionSuccessful has been reached. If
        // executeUpdateDelete throws, endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The shared statement is released after the transaction ends, on every path, so the
            // next acquire can reuse it.
            deleteByGidFidStatement.release(_stmt);
        }
    }



    @Override
    public void updateSentStatus(final long midHash, final int status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        int _argIndex = 1;
        // The binding order is the reverse of the parameter order: status fills placeholder 1 and
        // midHash fills placeholder 2. Swapping them would silently write the hash as a status.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, midHash);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // As in deleteByGidAndUid, the transaction ends before the statement is released, and
            // both steps also run when the update throws.
            __db.endTransaction();
            updateStatusStatement.release(_stmt);
        }
    }



    @Override
    public Object getByHashAsync(final long key, final Continuation<? super ConversationGroupTable> continuation) {
        final String _sql = "SELECT * FROM conversation_group WHERE hash = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, key);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConversationGroupTable>() {
            @Override
            public ConversationGroupTable call() throws Exception {
                // The read follows the same path as getFirstMessage: no transaction, and a
                // cancellation signal tied to the coroutine.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
                    final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
                    final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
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
                        _tmpAts = appointConverter.fromData(_tmp);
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
                        _tmpQuoteList = quoteListConverter.fromData(_tmp_1);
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
                        _result = new ConversationGroupTable(_tmpId, _tmpGid, _tmpHash, _tmpMid, _tmpFid, _tmpMt, _tmpShareId, _tmpGiftGetter, _tmpType, _tmpDecrypt, _tmpDtError, _tmpInfo, _tmpMf, _tmpMeta, _tmpPic, _tmpOriginal, _tmpFile, _tmpText, _tmpAts, _tmpMc, _tmpTime, _tmpSent, _tmpReceipt, _tmpVoice, _tmpAyh, _tmpAyn, _tmpQuoteList, _tmpBubbleId, _tmpDisplay, _tmpRemindMe, _tmpUserUploadTime, _tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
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
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // If any single insert throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls back the rows already inserted in this call.
                    insertionAdapter.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction runs on every path, so the transaction is never left open on
                    // this __db.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }



  /**
   * The Object return type and the trailing Continuation are the Java form of a Kotlin suspend
   * function. The list reaches the caller through the continuation, not through the return value.
   */
  public Object searchTextAll(final String content,
      final Continuation<? super List<ConversationGroupTable>> continuation) {
    // A null content binds NULL, and '%' || NULL || '%' is NULL, so the LIKE matches nothing and
    // the list comes back empty. An empty string gives '%%', which matches every non-null text
    // among type 1 rows. Any % or _ inside content still acts as a LIKE wildcard, because nothing
    // escapes it.
    final String _sql = "SELECT * FROM conversation_group WHERE (type = 1) AND (text LIKE '%' || ? || '%')  ORDER BY hash DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter indexes start at 1, and the single ? in the query is index 1.
    int _argIndex = 1;
    // Room's bindString does not take null, so a null search term is bound as SQL NULL instead.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction. The cancellation signal is tied to the
    // coroutine, so cancelling the caller can abort the pending read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All column indexes are looked up once before the loop, not once per row. A column that
          // has been renamed or dropped in the conversation_group schema throws
          // IllegalArgumentException here, before any row is read.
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          // The list is pre-sized from the cursor's row count so that adding rows never has to
          // grow it. For example, 20 matched rows give an initial capacity of 20.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationGroupTable _item;
            final long _tmpId;
            // The primitive columns are read without an isNull check, so a NULL stored in one of
            // them reads as 0 here rather than failing.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked before they are read so that a stored NULL stays null
            // in the entity instead of becoming an empty value.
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
            // The boolean is stored as an integer, and any nonzero value reads as true. For
            // example, both 1 and 2 become true, and only 0 becomes false.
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
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAts);
            }
            final AtCollection _tmpAts;
            // ats is stored as text and turned into an AtCollection by the converter. A NULL
            // column is passed to fromData as null, so the converter decides what a missing value
            // becomes.
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            final QuoteList _tmpQuoteList;
            // quoteList goes through the same text-to-object path as ats, with its own converter,
            // and a null column is passed on as null.
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            // Arguments are matched to the constructor by position only. If a field is added to or
            // reordered in ConversationGroupTable, this call and the identical one in
            // getVisibleMessages must be changed the same way. Otherwise values of the same Java
            // type will silently land in the wrong fields.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement handed back to Room's pool even when mapping
          // throws. The statement must not be touched after release, since acquire may give the
          // same object to another query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }



  /**
   * This returns the newest-by-hash page of one group, up to count rows, with the excluded message
   * types filtered out.
   */
  @Override
  public Object queryLatestPage(final long gid, final int count,
      final Continuation<? super List<ConversationGroupTable>> continuation) {
    // Rows whose type is one of the four listed values are always left out. The rest are sorted by
    // hash, largest first, and cut to count rows. SQLite treats a negative LIMIT as no limit, so
    // count = -1 returns every matching row of the group, while count = 0 returns an empty list.
    final String _sql = "SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = ? ORDER BY hash DESC LIMIT ?";
    // The 2 must equal the number of ? placeholders in _sql. Here index 1 is gid and index 2 is
    // the LIMIT value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    // The int count is widened to a long for binding, so every int value, negative ones included,
    // reaches SQLite unchanged.
    _statement.bindLong(_argIndex, count);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        // This runs the same row mapping as searchTextAll, and the two bodies have to stay in step
        // whenever the entity changes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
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
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAts);
            }
            final AtCollection _tmpAts;
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            final QuoteList _tmpQuoteList;
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }



  @Override
  public List<ConversationGroupTable> getType4Messages(final long gid) {
    // Only rows of this gid whose type column equals 4 are returned, sorted by hash from smallest
    // to largest. The 4 is written into the SQL rather than bound, so changing it means editing
    // this string.
    final String _sql = "SELECT * FROM conversation_group WHERE (gid = ?) AND (type = 4) ORDER BY hash ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // This call must not run on a thread that holds a coroutine transaction. Room throws
    // IllegalStateException here rather than let a blocking read deadlock against that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs with no cancellation signal, so once started it cannot be aborted and runs to
    // completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. A name missing from the SELECT *
      // result, for example after a schema change, throws IllegalArgumentException here rather
      // than returning partial rows.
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      // The list is sized from the row count. A gid with no type 4 rows gives an empty list, never
      // null.
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationGroupTable _item;
        final long _tmpId;
        // On an Android cursor, getLong and getInt return 0 for a NULL cell. So primitive columns
        // such as fid or time read as 0 when stored empty, and cannot be told apart from a real 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpMid;
        // Blob and text columns are tested with isNull first, so a NULL cell reaches the entity as
        // a Java null rather than as an empty value.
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
        // Any non-zero stored integer counts as true, so a stored 2 reads as true. A NULL cell
        // reads as 0 and therefore as false.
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
        // The converter receives null whenever the ats column is NULL. What it then returns is
        // decided by AppointConverter, not here.
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        // The 32 values are passed by position. They must stay in the same order as the
        // ConversationGroupTable constructor. Swapping two values of the same type, such as gid
        // and hash, would still compile but would silently corrupt every row read.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are freed even when a
      // column lookup or a converter throws. The statement must not be touched after release,
      // because it goes back to a shared pool.
      _cursor.close();
      _statement.release();
    }
  }



  @Override
  public Object updateSentStatusAsync(final long mid, final int status,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the block on Room's transaction executor, and the caller suspends until it
    // finishes. The explicit begin and end inside then nest within that context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired once per call and must be given back on every path. The
        // release in the finally block below keeps the acquire and release paired.
        final SupportSQLiteStatement _stmt = updateStatusStatement.acquire();
        int _argIndex = 1;
        // status is bound to placeholder 1 and mid to placeholder 2. This order must match the
        // placeholders of the statement returned by getReplaceStatement; swapping them still runs,
        // but writes the wrong values.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, mid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is ended before the statement is released. If setTransactionSuccessful
          // was never reached, the update is rolled back.
          __db.endTransaction();
          updateStatusStatement.release(_stmt);
        }
      }
    }, $completion);
  }



  @Override
  public Object getFromHashPage(final long gid, final long hash, final int limit,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // The hash bound is inclusive and rows come back in ascending hash order. For example, with
    // hash 100 and limit 3, the result is the three smallest hashes that are 100 or more, starting
    // with 100 if that row exists. In SQLite a limit of 0 gives no rows, and a negative limit
    // means no limit.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? AND hash >= ? ORDER BY hash ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 3;
    // The int limit is widened to a long for binding, so every int value is passed through
    // unchanged.
    _statement.bindLong(_argIndex, limit);
    // The signal lets cancelling the calling coroutine abort the running query instead of waiting
    // for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read does not open a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationGroupTable _item;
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
            // This reads the same converter instance through an accessor rather than the field
            // directly, because the code runs inside an anonymous Callable.
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  /**
   * All updates in the collection are applied in one transaction. Either every row is written, or,
   * if any write throws, none are kept.
   */
  @Override
  public void updateAllBlocking(final Collection<? extends ConversationGroupTable> conversations) {
    // As in the blocking read, this call must not come from a thread holding a coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched to its row by primary key. An entity with no matching row changes
      // nothing and causes no error. An empty collection commits a transaction that changes
      // nothing.
      updateAdapter.handleMultiple(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }



  @Override
  public Object getPageUpToHash(final long gid, final long hash, final int size,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // Four type values are excluded before the limit applies. The hash bound is inclusive and rows
    // come back highest hash first. With hash 100 and size 20 the result is at most 20 rows with
    // hash 100 or lower. A caller that passes the lowest hash it already holds to fetch the next
    // page gets that row again. A negative size lifts the limit, because SQLite treats a negative
    // LIMIT as unbounded.
    final String _sql = "SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = ? AND hash <= ? ORDER BY hash DESC LIMIT ?";
    // The argument count must equal the number of ? placeholders. The statement comes from a
    // shared pool and is handed back in the finally block below, so it must not be kept after the
    // query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding positions start at 1. The int size is widened to long for the LIMIT.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hash);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the query runs outside a transaction. The work runs off the calling
    // thread and the list is delivered through $completion. The Object return is how a Kotlin
    // suspend function appears in Java.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(ConversationGroupDao_Impl.this.__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. A column renamed or
          // dropped from conversation_group makes this throw rather than read the wrong field.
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          // The list is sized to the row count. No matching rows gives an empty list, never null.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked with isNull first. Primitive fields cannot hold null,
            // so those columns are read directly without a check.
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
            // Booleans are stored as integers, and any nonzero value, such as 2, reads as true.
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
            // The ats text, or null, is turned into an AtCollection by the converter. The
            // quoteList column below is handled the same way by quoteListConverter.
            _tmpAts = ConversationGroupDao_Impl.this.appointConverter.fromData(_tmp_2);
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
            _tmpQuoteList = ConversationGroupDao_Impl.this.quoteListConverter.fromData(_tmp_4);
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
            // The argument order must match the ConversationGroupTable constructor exactly. Many
            // neighbouring values share a type, so a swap still compiles but puts values in the
            // wrong fields. A new column needs its index lookup above, a read in this loop and a
            // slot here.
            _result.add(new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId)));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  public List<ConversationGroupTable> searchTextLimitedBlocking(String mask, int limit) {
    // Only rows of type 1 are searched. The mask is bound as a parameter and wrapped in % on both
    // sides, so it matches anywhere in text. For example, mask "cat" finds "Concatenate", since
    // SQLite LIKE ignores ASCII case by default. A % or _ inside the mask still acts as a
    // wildcard. An empty mask becomes '%%' and matches every row whose text is not NULL.
    final String _sql = "SELECT * FROM conversation_group WHERE (type = 1) AND (text LIKE '%' || ? || '%')  ORDER BY hash DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null mask makes the concatenated pattern NULL, and LIKE against NULL is never true, so the
    // result is an empty list rather than an error.
    if (mask == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mask);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Throws if a suspending transaction is in progress on this __db, since a blocking query
    // there could wait on the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        _result.add(new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



  public List<ConversationGroupTable> getMentionsBlocking(final long uid, final int count) {
    // Rows with a non-null ats whose fid differs from uid, oldest hash first. SQLite treats a
    // negative LIMIT as no limit, so count = -1 returns every match and count = 0 returns an empty
    // list.
    final String _sql = "SELECT * FROM conversation_group WHERE ats IS NOT NULL AND fid != ? ORDER BY hash ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes are 1-based and follow the order of the ? placeholders: uid fills the fid test
    // and count fills LIMIT.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    // This method blocks, so it asserts that it is not called from inside a suspending transaction
    // before touching the __db.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop. SELECT * column order therefore does
      // not matter, but a renamed or missing column throws here instead of reading the wrong data.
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      // Capacity is the row count, so the list never grows while the rows are added.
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
        // Only reference-typed columns are checked with isNull. Primitive columns are read
        // directly and are assumed to hold a value.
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
        // The column is stored as an integer, and any nonzero value reads as true.
        _tmpDecrypt = _tmp != 0;
        final int _tmpDt_error;
        _tmpDt_error = _cursor.getInt(_cursorIndexOfDtError);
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
        // The raw ats string is handed to the converter even when the column is NULL. Any null
        // handling is left to appointConverter.
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        // Same pattern as ats: a NULL quoteList reaches quoteListConverter as null.
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        // Arguments are positional and must follow the ConversationGroupTable constructor's
        // parameter order. Several neighbours share a type (id, gid and hash are all long), so a
        // swap still compiles but silently stores values in the wrong fields.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDt_error,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run even if mapping a row or a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }



  public Object getAllMessagesBefore(final long hash,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // Only a strict upper bound on hash and no gid filter, so rows from every gid are returned,
    // newest hash first and unlimited in count. A row whose hash equals the argument is excluded.
    final String _sql = "SELECT * FROM conversation_group WHERE hash < ? ORDER BY hash DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hash);
    // Lets cancelling the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the query outside a transaction (false) and completes through $completion. The Object
    // return type carries either the list or a suspension marker.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        // The statement was bound on the caller's thread, but it is used and released only inside
        // this callable, so it must stay untouched after execute is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same column lookup and row mapping as getMentionsBlocking. A column change must be
          // made in both places.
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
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
            final int _tmpDt_error;
            _tmpDt_error = _cursor.getInt(_cursorIndexOfDtError);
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
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDt_error,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Close and release happen on the thread that ran the query, after the list is built.
          _cursor.close();
          _statement.release();
        }
      }
    }, ($completion));
  }



  @Override
  public Long getLatestHash(final long gid) {
    // With DESC and LIMIT 1 this yields the largest hash stored for gid. Only one column is
    // selected, so it is read at index 0.
    final String _sql = "SELECT hash FROM conversation_group WHERE gid = ? ORDER BY hash DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // moveToFirst is false on an empty result, so a gid with no rows gives null rather than 0.
      if (_cursor.moveToFirst()) {
        // A stored NULL hash also gives null, so callers cannot tell it apart from "no rows".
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
      _cursor.close();
      _statement.release();
    }
  }



  @Override
  public void markVoicePlayed(final long mid) {
    // The assertion runs before the shared statement is acquired, so a failing check leaves
    // nothing to release.
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls. It must go back through release in the finally,
    // or later callers cannot get it again.
    final SupportSQLiteStatement _stmt = updateVoiceStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mid);
    // The update runs in its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped, and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, on both the success and the
      // failure path.
      __db.endTransaction();
      updateVoiceStatusStatement.release(_stmt);
    }
  }



  @Override
  public List<ConversationGroupTable> getByGids(final Long[] gidList) {
    // The IN list gets one placeholder per array element. For three gids the SQL ends in "gid IN
    // (?,?,?) ORDER BY hash DESC" and takes three arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM conversation_group WHERE gid IN (");
    final int _inputSize = gidList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows for all requested gids come back mixed, ordered only by hash from highest to lowest,
    // not grouped by gid.
    _stringBuilder.append(") ORDER BY hash DESC");
    final String _sql = _stringBuilder.toString();
    // No arguments are bound besides the gid list, so the argument count equals the array length.
    // An empty array yields an empty IN list, which SQLite treats as matching nothing.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite binding positions start at 1, not 0.
    int _argIndex = 1;
    for (Long _item : gidList) {
      // A null element binds SQL NULL. NULL never compares equal under IN, so it adds no rows but
      // still uses up a placeholder.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Blocking reads and writes must not be mixed into a suspending transaction, so this throws
    // before any query runs.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is passed, so the
    // query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, so the column order of SELECT * does not
      // matter. If a column is missing, this throws before any row is read.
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      // The list is presized to the cursor's row count, which is 0 when nothing matches, giving an
      // empty list rather than null.
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationGroupTable _item_1;
        final long _tmpId;
        // Columns read straight into primitives have no null check, so a NULL stored there reads
        // as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpMid;
        // Nullable columns are tested first so that NULL stays null in the entity instead of
        // becoming a default value.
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
        // Booleans are stored as integers, and any non-zero value counts as true. For example, 2
        // reads as true and 0 reads as false.
        _tmpDecrypt = _tmp != 0;
        final int _tmpDt_error;
        _tmpDt_error = _cursor.getInt(_cursorIndexOfDtError);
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
        // The converter also receives null when the column is NULL. Its own handling decides what
        // the entity gets in that case.
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        // Same rule as ats: a NULL quoteList column reaches the converter as null.
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        // Arguments are positional and must follow the constructor's parameter order. Swapping two
        // fields of the same type, such as two longs, would compile but store values in the wrong
        // fields.
        _item_1 = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDt_error,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



  @Override
  public void clearAll() {
    // Same guard as in the reads. The shared statement is acquired first and handed back only
    // after the transaction ends.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }



  @Override
  public int deleteUserMessagesUpTo(final long gid, final long uid, final long hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByGidFidBeforeHashStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, hash);
    // Arguments are bound before the transaction opens. An exception during execution skips
    // setTransactionSuccessful, so nothing is deleted.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      deleteByGidFidBeforeHashStatement.release(_stmt);
    }
  }



  @Override
  public List<ConversationGroupTable> getType7Messages(final long gid) {
    // The type value 7 is fixed in the SQL rather than bound. Rows come back from lowest hash to
    // highest, the reverse of getByGidsBlocking.
    final String _sql = "SELECT * FROM conversation_group WHERE (gid = ?) AND (type = 7) ORDER BY hash ASC";
    // Exactly one placeholder, which receives the gid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      // If the gid has no type-7 rows, this returns an empty list.
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationGroupTable _item;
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
        _tmpDecrypt = _tmp != 0;
        final int _tmpDt_error;
        _tmpDt_error = _cursor.getInt(_cursorIndexOfDtError);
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
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDt_error,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



  @Override
  public void deleteByGid(final long gid) {
    // Same guard and statement lifecycle as the other blocking deletes. The statement is shared,
    // so it is released in finally even when the delete fails.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByGidStatement.acquire();
    int _argIndex = 1;
    // Only the gid is bound, so every row the prepared delete matches for that gid is removed in
    // one step.
    _stmt.bindLong(_argIndex, gid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteByGidStatement.release(_stmt);
    }
  }



  @Override
  public Object deleteAllAsync(final Continuation<? super Unit> continuation) {
    // Passing true makes Room run the callable inside its transaction executor. The caller
    // suspends instead of blocking, and the continuation resumes with Unit once the delete
    // commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Like the blocking variants, this acquires a shared statement and must release it on
        // every path, including failure.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returning from inside try still runs finally, so the transaction is ended and the
          // statement released before the result reaches the caller.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }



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
            final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
            final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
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
                _tmpAts = appointConverter.fromData(_tmp_2);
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
                _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
                _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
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
    public Object getPageBeforeHashForUser(final long gid, final long uid, final long hash,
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
                    final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
                    final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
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
                        _tmpAts = appointConverter.fromData(_tmp_2);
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
                        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
                        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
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
    public Long findLatestHash(final long gid) {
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



  /**
   * Suspending read of the newest rows of one group. Rows are ordered by hash descending, so
   * "recent" here means the highest hash values, not the latest time.
   */
  @Override
  public Object getLatestPage(final long gid, final int limit,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // In SQLite a negative LIMIT means no upper bound, so passing limit = -1 returns every row of
    // the group.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? ORDER BY hash DESC LIMIT ?";
    // The 2 must match the number of ? placeholders. Binding indexes are 1-based, so gid goes to 1
    // and limit to 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Lets coroutine cancellation interrupt the running query instead of waiting for the cursor to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, because this single SELECT already sees a consistent
    // snapshot.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        // The cursor is read and closed entirely inside the callable, so no cursor escapes to the
        // caller.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails the
          // whole query if any column is absent, so the table schema and this list must stay in
          // step.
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          // The list is presized from the row count. A group with no rows yields an empty list,
          // never null.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked with isNull before reading. Blob and string fields keep
            // SQL NULL as Java null.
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
            // Booleans are stored as integers: any nonzero value reads as true, so 2 and -1 count
            // the same as 1.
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
            // The converter receives null when the column is NULL. Its result is passed to the
            // entity unchanged.
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            final ConversationGroupTable _item;
            // The arguments are positional and must follow the ConversationGroupTable constructor
            // order exactly. Swapping two same-typed neighbours, such as gid and hash, would
            // compile and silently corrupt rows.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled statement is released, so the statement is not
          // reused while a cursor still reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  /**
   * Blocking batch insert that runs on the caller's thread. The conflict behaviour comes from the
   * insertion adapter.
   */
  @Override
  public void insertAllBlocking(final Collection<? extends ConversationGroupTable> entities) {
    // Blocking calls must not run inside a suspending Room transaction, and Room throws here
    // rather than risk a deadlock on the transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The whole collection is written in one transaction, so either every entity is stored or none
    // is. An empty collection commits an empty transaction.
    __db.beginTransaction();
    try {
      insertionAdapter.insert(entities);
      // Without this mark, endTransaction rolls back. So if insert throws partway through, every
      // row from this call is undone.
      __db.setTransactionSuccessful();
    } finally {
      // This runs on both success and failure, so the transaction never stays open.
      __db.endTransaction();
    }
  }



  /**
   * Blocking read of one group's rows whose type is 2 or 3. It runs on the caller's thread and has
   * no cancellation signal.
   */
  @Override
  public List<ConversationGroupTable> getByGidAndTypes23(final long gid) {
    // Rows come back in ascending hash order, the reverse of getRecentMessages.
    final String _sql = "SELECT * FROM conversation_group WHERE (gid = ?) AND (type = 2 OR type = 3) ORDER BY hash ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // The same guard as insertAllBlocking: this blocking read may not be issued from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      // An empty match yields an empty list, never null.
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        final ConversationGroupTable _item;
        // The argument order must match the entity constructor, as in getRecentMessages. The two
        // mapping blocks are copies and must change together when a column is added.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled statement released second, even when mapping
      // throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }



  @Override
  public Object getPageBeforeHash(final long gid, final long hash, final int limit,
      final Continuation<? super List<ConversationGroupTable>> continuation) {
    // Keyset paging returns up to limit rows of group gid whose hash is strictly below the given
    // hash, highest hash first. To load the next older page, pass the smallest hash of the
    // previous page. For example, with hash 1000 and limit 3, a page of hashes 999, 950, 900 is
    // followed by a call with 900, and the strict less-than keeps row 900 from appearing twice.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? AND hash < ? ORDER BY hash DESC LIMIT ?";
    // The count 3 must equal the number of ? placeholders in _sql. Bind indexes are 1-based and
    // follow placeholder order: gid, hash, limit.
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _internalQuery.bindLong(_argIndex, gid);
    _argIndex = 2;
    _internalQuery.bindLong(_argIndex, hash);
    _argIndex = 3;
    // The int limit is bound as a long. SQLite treats a negative LIMIT as no limit, so -1 returns
    // every older row, and 0 yields an empty list.
    _internalQuery.bindLong(_argIndex, limit);
    // Cancelling the calling coroutine fires this signal, so a query still in flight can be
    // aborted instead of running to completion.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction. The Callable's result resumes the given
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // Columns are looked up by name, so the table's column order does not matter. Because
          // the query is SELECT *, renaming or dropping any of these columns makes this throw
          // IllegalArgumentException before any row is read.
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          // The list is sized from the row count up front. An empty result gives an empty list,
          // never null.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationGroupTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Only the blob and text columns are null-checked, and they stay null in the entity
            // when the column is NULL. Numeric and flag columns are read straight into primitives.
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
            // Flags are stored as integers, and any non-zero value, not just 1, reads as true.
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
            // The converter receives the raw stored string, which is null when the column is NULL.
            // Turning it into an AtCollection is left to the converter.
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            // Likewise, quoteList is handed as a raw string, or null, to its own converter to
            // become a QuoteList.
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            // Arguments are positional and must follow the ConversationGroupTable constructor's
            // parameter order. Many neighbours share a type (long, int, String), so swapping two
            // would still compile and silently put values in the wrong fields.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // This runs even when a column lookup or a converter throws. The cursor is closed first,
          // then the query is released back to its pool, and _internalQuery must not be used after
          // that.
          _cursor.close();
          _internalQuery.release();
        }
      }
    }, continuation);
  }



  @Override
  public Object getOlderPageExcludingSystem(final long gid, final long hash, final int limit,
      final Continuation<? super List<ConversationGroupTable>> continuation) {
    // Paging works as in getGroupMessagesBefore, but rows whose type is 50001, 50002, 48 or 50004
    // are filtered out before LIMIT applies. So a page holds up to limit of the remaining rows,
    // and hidden rows are passed over rather than counted. The next anchor should be the smallest
    // hash from this method's own results.
    final String _sql = "SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = ? AND hash < ? ORDER BY hash DESC LIMIT ?";
    final RoomSQLiteQuery _internalQuery = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _internalQuery.bindLong(_argIndex, gid);
    _argIndex = 2;
    _internalQuery.bindLong(_argIndex, hash);
    _argIndex = 3;
    _internalQuery.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
        try {
          // This row mapping is identical to the one in getGroupMessagesBefore, so a column change
          // has to be made in both places.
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationGroupTable _item;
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
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _internalQuery.release();
        }
      }
    }, continuation);
  }



  @Override
  public Object updateAllSuspend(final Collection<? extends ConversationGroupTable> items,
      final Continuation<? super Unit> continuation) {
    // true runs the callable on Room's transaction dispatcher, so the begin and end calls below
    // stay together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole batch runs in one transaction. If handleMultiple throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally rolls back every
        // row, so no partial update is kept. An empty collection writes nothing.
        __db.beginTransaction();
        try {
          updateAdapter.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }



  @Override
  public Object deleteAllSuspend(final Collection<? extends ConversationGroupTable> items,
      final Continuation<? super Unit> continuation) {
    // Same pattern as updateAllSuspend: the deletions commit together or roll back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          deleteAdapter.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }



  @Override
  public Object getSharedMessages(final long gid,
      final Continuation<? super List<ConversationGroupTable>> continuation) {
    // Only gid is bound; the type and shareId values are fixed in the SQL text. Rows come largest
    // hash first.
    final String _sql = "SELECT * FROM conversation_group WHERE (type = 4097 AND shareId = 2) AND gid = ? ORDER BY hash DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // The signal lets cancelling the calling coroutine ask Room to abort the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this is a read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A column renamed in the
          // table but not here fails on this lookup, before any row is read.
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
          // The column is named dt_error although it fills the DtStatus value. Keep this string in
          // step with the table's column name, since getColumnIndexOrThrow throws when the name is
          // absent.
          final int _cursorIndexOfDtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          // The list is presized from the row count. With no matching rows the result is an empty
          // list, never null.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationGroupTable _item;
            final long _tmpId;
            // Primitive columns are read without an isNull check. A NULL stored here comes back
            // from the cursor as 0, or as false for the flag columns below.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked first so that a __db NULL is passed on as null.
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
            // Flags are stored as integers, and any nonzero value reads as true, so 2 or -1 also
            // count as true.
            _tmpDecrypt = _tmp != 0;
            final int _tmpDtStatus;
            _tmpDtStatus = _cursor.getInt(_cursorIndexOfDtStatus);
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
            // A NULL ats column is still handed to the converter as null; what it yields for null
            // is up to AppointConverter.
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            // As with ats, a NULL quoteList reaches QuoteListConverter as null.
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            // The argument order must match the ConversationGroupTable constructor exactly, all 32
            // values. Many neighbours share a type (long, int, String), so a swap still compiles
            // and silently puts values in the wrong fields.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtStatus,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released in finally, so an exception while
          // mapping a row leaks neither. The statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }



  /**
   * Returns one entry per row, not per group. Without DISTINCT, a gid appears once for every row
   * stored under it, and a NULL gid is kept as a null element.
   */
  @Override
  public List<Long> getAllGids() {
    final String _sql = "SELECT gid FROM conversation_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called from inside a suspending transaction's context; use the suspend methods
    // there.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



  /**
   * Returns the row with the largest hash for gid, or null when that gid has no rows. If two rows
   * share the top hash, the SQL does not fix which one comes back.
   */
  @Override
  public ConversationGroupTable getLatestMessage(final long gid) {
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? ORDER BY hash DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfDtStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      final ConversationGroupTable _result;
      // moveToFirst is false on an empty result, which is the only path that returns null.
      if(_cursor.moveToFirst()) {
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
        _tmpDecrypt = _tmp != 0;
        final int _tmpDtStatus;
        _tmpDtStatus = _cursor.getInt(_cursorIndexOfDtStatus);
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
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        // Same constructor order as the list query; keep both in step with the entity.
        _result = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtStatus,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



  /**
   * The single argument, hash, is bound at position 1 of the prepared delete. The transaction
   * commits the write as a unit, and Room's invalidation tracking sees the change when it ends.
   */
  @Override
  public void deleteByHash(final long hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      // The affected row count is ignored, so deleting a hash that is not present is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is handed back even on failure, and only after endTransaction.
      // Without release it stays marked in use, and every later call would compile a fresh
      // statement.
      deleteStatement.release(_stmt);
    }
  }



  /**
   * gid is bound at 1 and hash at 2. Swapping them would not fail; the delete would simply match
   * other rows.
   */
  @Override
  public int deleteUpToHash(final long gid, final long hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByGidBeforeHashStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, gid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      deleteByGidBeforeHashStatement.release(_stmt);
    }
  }



  /**
   * The binding order (senderId, anonymousName, hash) follows the placeholders of the update, not
   * the method's parameter order. A null name is bound as SQL NULL. If no row has that hash,
   * nothing changes and no error is raised.
   */
  @Override
  public void updateAnonymousIdentity(final long hash, final long senderId,
      final String anonymousName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAyStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, senderId);
    _argIndex = 2;
    if (anonymousName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, anonymousName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateAyStatement.release(_stmt);
    }
  }



  public List<ConversationGroupTable> searchTextBlocking(final String k) {
    // Only rows with type = 1 are searched, highest hash first. The term is bound as a parameter,
    // so quotes in k cannot break the SQL. A '%' or '_' inside k still acts as a LIKE wildcard,
    // and SQLite's LIKE ignores ASCII case.
    final String _sql = "SELECT * FROM conversation_group WHERE (type = 1) AND (text LIKE '%' || ? || '%')  ORDER BY hash DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null term binds SQL NULL. '%' || NULL || '%' is NULL, so LIKE is never true and the method
    // returns an empty list rather than every row.
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    // This call blocks the calling thread. Room throws here if a suspending transaction is open,
    // because this query would run outside it.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter. A column
      // renamed or dropped in the table makes this throw instead of reading the wrong field.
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
      // Column "mf" fills metaData and "mc" (below) fills data. Column and field names differ
      // here, so a rename must keep this pairing.
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAtCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      // Sizing by row count avoids regrowing the list. With no matches the list is empty, never
      // null.
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationGroupTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpMid;
        // Only nullable columns are checked with isNull. Primitive columns are read directly, so a
        // NULL stored in one of them arrives as 0.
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
        // Booleans are stored as integers, and any nonzero value reads as true.
        _tmpDecrypt = _tmp != 0;
        final int _tmpDtError;
        _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
        final int _tmpInfo;
        _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
        final int _tmpMetaData;
        _tmpMetaData = _cursor.getInt(_cursorIndexOfMetaData);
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
        final AtCollection _tmpAtCollection;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAtCollection)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAtCollection);
        }
        // The converter is called even when "ats" is NULL and receives null. What the entity gets
        // then is up to the converter.
        _tmpAtCollection = appointConverter.fromData(_tmp_2);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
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
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        // Arguments are positional and must follow the constructor's parameter order. Several
        // neighbours share a type (long, int, String), so a swap would still compile and silently
        // misplace values.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMetaData,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAtCollection,_tmpData,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



  // The first placeholder takes getterHash and the second takes hash, so the binding order below
  // must match the SQL text. A hash that matches no row is not an error, and nothing changes.
  @Override
  public void updateGiftGetter(final long hash, final long getterHash) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and handed out per call. Every acquire needs the
    // matching release in finally, or later calls cannot reuse it.
    final SupportSQLiteStatement _stmt = updateGiftGetterStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, getterHash);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    // The update runs inside a transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateGiftGetterStatement.release(_stmt);
    }
  }



  // Suspending lookup of rows whose hash is in the array. With no ORDER BY, the result order is
  // unrelated to the array order. A hash listed twice still yields its row once, and hashes with
  // no row are simply absent.
  public Object getMessagesByHashes(final Long[] hashes,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is rebuilt on every call with one placeholder per element. For example, 3 hashes
    // give "SELECT ... WHERE hash IN (?,?,?)".
    _stringBuilder.append("SELECT * FROM conversation_group WHERE hash IN (");
    // A null array throws here. An empty array gives "IN ()", which SQLite accepts and which
    // matches nothing. An array longer than SQLite's host-parameter limit makes the query fail.
    final int _inputSize = hashes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the list, so the argument count is just the list length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : hashes) {
      // A null element binds NULL. NULL never equals any hash in an IN list, so that slot matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Cancelling the calling coroutine triggers this signal, which lets SQLite abandon the query
    // mid-run.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction. The query runs off the caller's thread
    // and the list is delivered through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        // The statement was fully bound before this callable was created, so binding and querying
        // never overlap.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same by-name column lookup and row mapping as searchTextBlocking. A column change must
          // be applied to both methods.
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
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfOriginal = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAtCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationGroupTable _item_1;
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
            _tmpDecrypt = _tmp != 0;
            final int _tmpDtError;
            _tmpDtError = _cursor.getInt(_cursorIndexOfDtError);
            final int _tmpInfo;
            _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
            final int _tmpMetaData;
            _tmpMetaData = _cursor.getInt(_cursorIndexOfMetaData);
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
            final AtCollection _tmpAtCollection;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAtCollection)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAtCollection);
            }
            _tmpAtCollection = appointConverter.fromData(_tmp_2);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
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
            // As with "ats", the quoteList converter also receives null for a NULL column.
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            _item_1 = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMetaData,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAtCollection,_tmpData,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The statement is released only after the cursor is read, inside the callable, because
          // the query runs later on another thread.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  @Override
  public Object getNewerPageExcludingSystem(final long gid, final long lastHash, final int limit,
      Continuation<? super List<ConversationGroupTable>> $completion) {
    // Keyset paging: pass the largest hash of the previous page as lastHash to get the next page.
    // Because the comparison is strict, rows whose hash equals lastHash are never returned again.
    // The type filter runs before LIMIT, so a page comes back short only when no more matching
    // rows follow.
    final String _sql = "SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = ? AND hash > ? ORDER BY hash ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lastHash);
    _argIndex = 3;
    // Zero yields an empty list. A negative value means no upper bound in SQLite, so every
    // matching row is returned.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs outside a transaction. The cancellation signal lets cancelling the coroutine
    // interrupt the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result set lacks this column. With SELECT * this happens when the table
          // schema and the entity drift apart.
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          // Pre-sized from the row count so adding rows does not grow the list.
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
            // Nullable columns are checked with isNull first. Columns read straight into
            // primitives get 0 or false when the stored value is NULL, so those fields cannot tell
            // NULL apart from zero.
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
            // Booleans are stored as integers; any nonzero value reads as true.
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
            // The converter is also called with null when the column is NULL, so what a missing
            // value becomes depends on it.
            _tmpAts = appointConverter.fromData(_tmp_2);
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
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
            // The argument order must match the ConversationGroupTable constructor exactly. Many
            // neighbouring arguments share a type (long, int, String), so a swap still compiles
            // and silently puts values in the wrong fields. Adding a column needs a matching index
            // lookup, a read and an argument here and in getByHashBlocking.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released only after the cursor is fully read and closed, and in finally so the pooled
          // query goes back even when reading or a converter throws.
          _statement.release();
        }
      }
    }, $completion);
  }



  @Override
  public void updateFilePath(final long hash, final String path) {
    // Synchronous write: it blocks the calling thread and must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateFileStatement.acquire();
    int _argIndex = 1;
    // A null path binds SQL NULL, which stores no file path rather than an empty string.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    // The path is parameter 1 and the hash is parameter 2, matching the placeholder order of the
    // update statement.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marked successful only after the update returns. If the update throws, endTransaction
      // rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the compiled statement can be reused by the next
      // call.
      updateFileStatement.release(_stmt);
    }
  }



  public Object countMessageByHash(final long gid, final long hash,
      Continuation<? super Integer> $completion) {
    // COUNT always yields exactly one row, 0 when nothing matches. The null branches below are not
    // reached in practice, and callers can treat 0 as "absent".
    final String _sql = "SELECT COUNT(hash) FROM conversation_group WHERE gid = ? AND hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, hash);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  @Override
  public Object updateRpStatus(final long hash, final long rpStatus,
      Continuation<? super Unit> $completion) {
    // inTransaction is true, so Room runs this on its transaction executor. The beginTransaction
    // below nests inside that transaction instead of opening a separate one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateFlagStatement.acquire();
        int _argIndex = 1;
        // Bind order is rpStatus then hash. It must follow the placeholder order of the shared
        // update statement.
        _stmt.bindLong(_argIndex, rpStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, hash);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returning the shared statement in finally keeps it reusable after a failed update.
          // Acquire and release must stay paired.
          updateFlagStatement.release(_stmt);
        }
      }
    }, $completion);
  }



  @Override
  public ConversationGroupTable getByHash(final long hash) {
    // Matches on hash alone with no gid and no ORDER BY. If several rows share a hash, only the
    // first one the cursor yields is returned, and that row is not fixed.
    final String _sql = "SELECT * FROM conversation_group WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hash);
    // This blocking read throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal, so once started this query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      final ConversationGroupTable _result;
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
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        _result = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
      } else {
        // No matching row gives null instead of an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



  /**
   * Returns the row with the largest hash for the given gid, or null when that gid has no rows.
   */
  @Override
  public Object getLatestMessageAsync(final long gid,
      final Continuation<? super ConversationGroupTable> $completion) {
    // LIMIT 1 after ORDER BY hash DESC picks a single row. If two rows share the top hash, SQLite
    // does not fix which one comes back.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? ORDER BY hash DESC LIMIT 1";
    // The acquired statement comes from a shared pool. It must be released once, in the finally
    // below, and not touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    // This signal lets cancelling the calling coroutine cancel the pending read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not open a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ConversationGroupTable>() {
      @Override
      public ConversationGroupTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is looked up by name and throws if it is absent. A schema change that
          // drops or renames any of these columns makes the read fail rather than return a partial
          // row.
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          final ConversationGroupTable _result;
          // An empty result leaves the cursor unmoved, and the method returns null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked with isNull so that SQL NULL becomes a Java null. The
            // primitive columns are read with getLong or getInt and have no such check, so a NULL
            // there would read as 0.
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
            // Booleans are stored as integers, and any nonzero value counts as true. For example,
            // 2 reads as true.
            _tmpDecrypt = _tmp != 0;
            final int _tmpDt_error;
            _tmpDt_error = _cursor.getInt(_cursorIndexOfDtError);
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
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfAts)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfAts);
            }
            final AtCollection _tmpAts;
            // The ats column holds serialized text that the converter turns into an AtCollection.
            // The converter receives null when the column is NULL.
            _tmpAts = appointConverter.fromData(_tmpJson);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVoice);
            _tmpVoice = _tmp_2 != 0;
            final long _tmpAyh;
            _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
            final String _tmpAyn;
            if (_cursor.isNull(_cursorIndexOfAyn)) {
              _tmpAyn = null;
            } else {
              _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            final QuoteList _tmpQuoteList;
            // quoteList is handled the same way as ats, through its own converter.
            _tmpQuoteList = quoteListConverter.fromData(_tmpJson_1);
            final long _tmpBubbleId;
            _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final boolean _tmpRemindMe;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemindMe);
            _tmpRemindMe = _tmp_3 != 0;
            final long _tmpUserUploadTime;
            _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
            final long _tmpRpStatus;
            _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
            // The arguments are positional and must follow the entity constructor's parameter
            // order, not the column order of the table. Swapping two values of the same type would
            // compile and silently put data in the wrong field.
            _result = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDt_error,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  /**
   * Suspend delete of one row, run inside its own transaction.
   */
  @Override
  public Object deleteSuspend(final ConversationGroupTable table,
      final Continuation<? super Unit> $completion) {
    // true tells Room this work runs in a transaction. No cancellation signal is passed, so once
    // started the delete is not cut short by coroutine cancellation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The number of deleted rows is discarded. A row that no longer exists deletes nothing
          // and still counts as success.
          deleteAdapter.handle(table);
          __db.setTransactionSuccessful();
          // setTransactionSuccessful is reached only if handle did not throw. Otherwise
          // endTransaction rolls the delete back.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }



  /**
   * Blocking delete of many rows in one transaction. Either every row in the collection is deleted
   * or, if one delete throws, none are.
   */
  @Override
  public void deleteAllBlocking(final Collection<? extends ConversationGroupTable> collection) {
    // This fails fast when the thread is running a suspending transaction, where opening a
    // blocking one could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty collection deletes nothing and commits an empty transaction.
      deleteAdapter.handleMultiple(collection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }



  /**
   * Returns every row for the given gid, largest hash first. It returns an empty list, not null,
   * when there are none.
   */
  public Object getAllGroupMessages(final long gid,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // No LIMIT is applied, so the whole group is loaded into memory at once.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? ORDER BY hash DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        // The cursor is read directly, with no copy. All rows are built before it is closed in
        // finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          // getCount pre-sizes the list so it does not grow while rows are added.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while(_cursor.moveToNext()) {
            final ConversationGroupTable _item;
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
            _tmpDecrypt = _tmp != 0;
            final int _tmpDt_error;
            _tmpDt_error = _cursor.getInt(_cursorIndexOfDtError);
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
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfAts)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfAts);
            }
            final AtCollection _tmpAts;
            _tmpAts = appointConverter.fromData(_tmpJson);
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
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfVoice);
            _tmpVoice = _tmp_2 != 0;
            final long _tmpAyh;
            _tmpAyh = _cursor.getLong(_cursorIndexOfAyh);
            final String _tmpAyn;
            if (_cursor.isNull(_cursorIndexOfAyn)) {
              _tmpAyn = null;
            } else {
              _tmpAyn = _cursor.getString(_cursorIndexOfAyn);
            }
            final String _tmpJson_1;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmpJson_1 = null;
            } else {
              _tmpJson_1 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            final QuoteList _tmpQuoteList;
            _tmpQuoteList = quoteListConverter.fromData(_tmpJson_1);
            final long _tmpBubbleId;
            _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfDisplay);
            }
            final boolean _tmpRemindMe;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRemindMe);
            _tmpRemindMe = _tmp_3 != 0;
            final long _tmpUserUploadTime;
            _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
            final long _tmpRpStatus;
            _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
            // The constructor argument order must match the one in getLatestGroupMessage. Both
            // readers have to change together when the entity changes.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDt_error,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  /**
   * Blocking single-row delete with the same transaction and thread rules as deleteAllBlocking.
   */
  @Override
  public void deleteBlocking(final ConversationGroupTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deleteAdapter.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran first. After an exception it
      // rolls back.
      __db.endTransaction();
    }
  }



  @Override
  public Object getFromHash(final long gid, final long midHash,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    // The >= makes the range inclusive, so the row whose hash equals midHash is returned first.
    // Rows come oldest to newest by hash, within one gid only.
    final String _sql = "SELECT * FROM conversation_group WHERE gid = ? AND hash >= ? ORDER BY hash ASC";
    // The 2 is the number of placeholders in _sql, and it must change if a "?" is added or
    // removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, midHash);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a read, so no write transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConversationGroupTable>>() {
      @Override
      public List<ConversationGroupTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once by column name, before the loop. A renamed or missing
          // column throws here, not per row. Several names differ from the field names, e.g. "mt"
          // holds messageType.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "mt");
          final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
          final int _cursorIndexOfGiftGetter = CursorUtil.getColumnIndexOrThrow(_cursor, "giftGetter");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDecrypt = CursorUtil.getColumnIndexOrThrow(_cursor, "decrypt");
          final int _cursorIndexOfDecryptError = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_error");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfMediaFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "mf");
          final int _cursorIndexOfMetaDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfPicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
          final int _cursorIndexOfIsOriginalImage = CursorUtil.getColumnIndexOrThrow(_cursor, "original");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfAtCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "ats");
          final int _cursorIndexOfMediaContent = CursorUtil.getColumnIndexOrThrow(_cursor, "mc");
          final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfReceiptStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
          final int _cursorIndexOfIsVoice = CursorUtil.getColumnIndexOrThrow(_cursor, "voice");
          final int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "ayh");
          final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "ayn");
          final int _cursorIndexOfQuoteList = CursorUtil.getColumnIndexOrThrow(_cursor, "quoteList");
          final int _cursorIndexOfBubbleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleId");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfRemindMe = CursorUtil.getColumnIndexOrThrow(_cursor, "remindMe");
          final int _cursorIndexOfUserUploadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userUploadTime");
          final int _cursorIndexOfRpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rpStatus");
          final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
          final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
          // Sized from the row count so the list does not grow while rows are added.
          final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationGroupTable _item;
            final long _tmpId;
            // Primitive columns are read without a null check, so a SQL NULL here becomes 0 or
            // false.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final long _tmpHash;
            _tmpHash = _cursor.getLong(_cursorIndexOfHash);
            final byte[] _tmpMid;
            // Nullable columns are checked first so that a NULL stays null and does not become an
            // empty value.
            if (_cursor.isNull(_cursorIndexOfMid)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(_cursorIndexOfMid);
            }
            final long _tmpFid;
            _tmpFid = _cursor.getLong(_cursorIndexOfFid);
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final int _tmpShareId;
            _tmpShareId = _cursor.getInt(_cursorIndexOfShareId);
            final long _tmpGiftGetter;
            _tmpGiftGetter = _cursor.getLong(_cursorIndexOfGiftGetter);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final boolean _tmpDecrypt;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDecrypt);
            // Booleans are stored as integers, and any nonzero value reads as true.
            _tmpDecrypt = _tmp != 0;
            final int _tmpDecryptError;
            _tmpDecryptError = _cursor.getInt(_cursorIndexOfDecryptError);
            final int _tmpInfo;
            _tmpInfo = _cursor.getInt(_cursorIndexOfInfo);
            final int _tmpMediaFormat;
            _tmpMediaFormat = _cursor.getInt(_cursorIndexOfMediaFormat);
            final String _tmpMetaDataJson;
            if (_cursor.isNull(_cursorIndexOfMetaDataJson)) {
              _tmpMetaDataJson = null;
            } else {
              _tmpMetaDataJson = _cursor.getString(_cursorIndexOfMetaDataJson);
            }
            final String _tmpPicPath;
            if (_cursor.isNull(_cursorIndexOfPicPath)) {
              _tmpPicPath = null;
            } else {
              _tmpPicPath = _cursor.getString(_cursorIndexOfPicPath);
            }
            final boolean _tmpIsOriginalImage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsOriginalImage);
            _tmpIsOriginalImage = _tmp_1 != 0;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            final String _tmpMessageContent;
            if (_cursor.isNull(_cursorIndexOfMessageContent)) {
              _tmpMessageContent = null;
            } else {
              _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
            }
            final AtCollection _tmpAtCollection;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAtCollection)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAtCollection);
            }
            // The converter receives null whenever the "ats" column is NULL.
            _tmpAtCollection = appointConverter.fromData(_tmp_2);
            final byte[] _tmpMediaContent;
            if (_cursor.isNull(_cursorIndexOfMediaContent)) {
              _tmpMediaContent = null;
            } else {
              _tmpMediaContent = _cursor.getBlob(_cursorIndexOfMediaContent);
            }
            final long _tmpMessageTime;
            _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime);
            final int _tmpSentStatus;
            _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
            final int _tmpReceiptStatus;
            _tmpReceiptStatus = _cursor.getInt(_cursorIndexOfReceiptStatus);
            final boolean _tmpIsVoice;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsVoice);
            _tmpIsVoice = _tmp_3 != 0;
            final long _tmpAudioDuration;
            _tmpAudioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
            final String _tmpAudioName;
            if (_cursor.isNull(_cursorIndexOfAudioName)) {
              _tmpAudioName = null;
            } else {
              _tmpAudioName = _cursor.getString(_cursorIndexOfAudioName);
            }
            final QuoteList _tmpQuoteList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfQuoteList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfQuoteList);
            }
            _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
            final long _tmpBubbleId;
            _tmpBubbleId = _cursor.getLong(_cursorIndexOfBubbleId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final boolean _tmpRemindMe;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfRemindMe);
            _tmpRemindMe = _tmp_5 != 0;
            final long _tmpUserUploadTime;
            _tmpUserUploadTime = _cursor.getLong(_cursorIndexOfUserUploadTime);
            final long _tmpRpStatus;
            _tmpRpStatus = _cursor.getLong(_cursorIndexOfRpStatus);
            // Arguments are positional and must follow the entity constructor's parameter order
            // exactly. A new column needs a matching index lookup above, a read in this loop and a
            // slot here.
            _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMessageType,_tmpShareId,_tmpGiftGetter,_tmpContentType,_tmpDecrypt,_tmpDecryptError,_tmpInfo,_tmpMediaFormat,_tmpMetaDataJson,_tmpPicPath,_tmpIsOriginalImage,_tmpFilePath,_tmpMessageContent,_tmpAtCollection,_tmpMediaContent,_tmpMessageTime,_tmpSentStatus,_tmpReceiptStatus,_tmpIsVoice,_tmpAudioDuration,_tmpAudioName,_tmpQuoteList,_tmpBubbleId,_tmpDisplayName,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if a read throws, so the cursor is closed and the query object released.
          // _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  public void setPicPath(final long hash, final String path) {
    // This blocking call must not run inside a suspending transaction, because it would open its
    // own transaction on a different thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updatePathStatement.acquire();
    // Bind order follows the placeholders of the shared statement, with the path first and the
    // hash second.
    int _argIndex = 1;
    // A null path binds SQL NULL rather than skipping the argument, so the stored value is
    // cleared.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, hash);
    // The single statement is wrapped in a transaction so it commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Release happens in finally so the shared statement returns to the pool even when execution
      // throws. Otherwise later callers would compile a new one each time.
      __db.endTransaction();
      updatePathStatement.release(_stmt);
    }
  }



  @Override
  public Object insertSuspend(final ConversationGroupTable conversationGroupTable,
      final Continuation<? super Unit> $completion) {
    // true: Room runs the callable on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // What happens on a conflicting primary key is decided by the insertion adapter's
          // statement.
          insertionAdapter.insert(conversationGroupTable);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }



  @Override
  public void updateReceipt(final long midHash, final int receipt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateReceiptStatement.acquire();
    int _argIndex = 1;
    // Receipt is bound to the first placeholder and midHash to the second, so the order must match
    // the shared statement's SQL.
    _stmt.bindLong(_argIndex, receipt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, midHash);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      updateReceiptStatement.release(_stmt);
    }
  }



  @Override
  public void insertBlocking(final ConversationGroupTable row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }



  @Override
  public Object deleteByHashAsync(final long hash, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds hash as the only argument and returns the statement to the shared pool in finally.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hash);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }



  @Override
  public Object deleteByGidAsync(final long gid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds gid as the only argument, and every affected row is changed in one transaction.
        final SupportSQLiteStatement _stmt = deleteByGidStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          deleteByGidStatement.release(_stmt);
        }
      }
    }, $completion);
  }



  @Override
  public Object updateSuspend(final ConversationGroupTable msg,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The update adapter matches the stored row by primary key. The count of changed rows is
          // discarded, so an update that matches nothing passes without notice.
          updateAdapter.handle(msg);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

    /**
     * The converters are created directly in fields, so nothing has to be supplied to this DAO
     * from outside.
     */
  /**
   * Reads every row of sql, bound in order (numbers as integers, byte arrays as blobs), in cursor
   * order.
   */
  private List<ConversationGroupTable> queryRows(final String _sql, final Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof byte[]) {
        _statement.bindBlob(i + 1, (byte[]) args[i]);
      } else {
        _statement.bindLong(i + 1, ((Number) args[i]).longValue());
      }
    }
    __db.assertNotSuspendingTransaction();
    // The read runs with no cancellation signal, so once started it cannot be aborted and runs to
    // completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. A name missing from the SELECT *
      // result, for example after a schema change, throws IllegalArgumentException here rather
      // than returning partial rows.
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
      final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
      final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
      // The list is sized from the row count. A gid with no type 4 rows gives an empty list, never
      // null.
      final List<ConversationGroupTable> _result = new ArrayList<ConversationGroupTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationGroupTable _item;
        final long _tmpId;
        // On an Android cursor, getLong and getInt return 0 for a NULL cell. So primitive columns
        // such as fid or time read as 0 when stored empty, and cannot be told apart from a real 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final long _tmpHash;
        _tmpHash = _cursor.getLong(_cursorIndexOfHash);
        final byte[] _tmpMid;
        // Blob and text columns are tested with isNull first, so a NULL cell reaches the entity as
        // a Java null rather than as an empty value.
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
        // Any non-zero stored integer counts as true, so a stored 2 reads as true. A NULL cell
        // reads as 0 and therefore as false.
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
        // The converter receives null whenever the ats column is NULL. What it then returns is
        // decided by AppointConverter, not here.
        _tmpAts = appointConverter.fromData(_tmp_2);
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
        _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
        // The 32 values are passed by position. They must stay in the same order as the
        // ConversationGroupTable constructor. Swapping two values of the same type, such as gid
        // and hash, would still compile but would silently corrupt every row read.
        _item = new ConversationGroupTable(_tmpId,_tmpGid,_tmpHash,_tmpMid,_tmpFid,_tmpMt,_tmpShareId,_tmpGiftGetter,_tmpType,_tmpDecrypt,_tmpDtError,_tmpInfo,_tmpMf,_tmpMeta,_tmpPic,_tmpOriginal,_tmpFile,_tmpText,_tmpAts,_tmpMc,_tmpTime,_tmpSent,_tmpReceipt,_tmpVoice,_tmpAyh,_tmpAyn,_tmpQuoteList,_tmpBubbleId,_tmpDisplay,_tmpRemindMe,_tmpUserUploadTime,_tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are freed even when a
      // column lookup or a converter throws. The statement must not be touched after release,
      // because it goes back to a shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationGroupTable> getByTimeRange(final long gid, final long start, final long end) {
    return queryRows("SELECT * FROM conversation_group WHERE (gid = ?) AND (time >= ?) AND (time <= ?) AND (type = 2 OR type = 3 OR type = 7 OR type = 4) ORDER BY hash ASC", gid, start, end);
  }

  @Override
  public Object getVotes(final long gid, final Continuation<? super List<ConversationGroupTable>> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(),
        () -> queryRows("SELECT * FROM conversation_group WHERE gid=? AND type=55 ORDER BY hash ASC", gid), $completion);
  }

  @Override
  public Object queryVotes(final long gid, final byte[] voteId, final int limit,
      final Continuation<? super List<ConversationGroupTable>> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(),
        () -> queryVotesIO(gid, voteId, limit), $completion);
  }

  @Override
  public List<ConversationGroupTable> queryVotesIO(final long gid, final byte[] voteId, final int limit) {
    return queryRows("SELECT * FROM conversation_group WHERE gid=? AND type=55 AND voteId=? ORDER BY id DESC LIMIT ?", gid, voteId, limit);
  }

  @Override
  public Object deleteVotes(final long gid, final byte[] voteId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM conversation_group WHERE gid=? AND voteId=?");
        _stmt.bindLong(1, gid);
        _stmt.bindBlob(2, voteId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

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
                final Cursor _cursor = DBUtil.query(__db, _statement, false,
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
                    final int _cursorIndexOfSelfVote = CursorUtil.getColumnIndexOrThrow(_cursor, "selfVote");
                    final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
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
                        final AtCollection _tmpAppoints = appointConverter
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
                        final QuoteList _tmpQuoteList = quoteListConverter.fromData(_tmp_4);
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
                                _tmpFileLocal, _tmpTextContent, _tmpAppoints, _tmpMsgContent, _tmpTimestamp, _tmpSendStatus, _tmpReceiptStatus, _tmpVoiceRead, _tmpAnonymousHash, _tmpAnonymousName, _tmpQuoteList, _tmpBubbleId, _tmpDisplay, _tmpRemindMe, _tmpUserUploadTime, _tmpRpStatus, _cursor.getLong(_cursorIndexOfSelfVote), _cursor.isNull(_cursorIndexOfVoteId) ? null : _cursor.getBlob(_cursorIndexOfVoteId)));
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
