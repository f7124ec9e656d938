package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.QuoteListConverter;
import com.calnevio.base.database.entity.ConversationSingleTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ConversationSingleDao over the conversation_single table. Inserts use
 * INSERT OR IGNORE (BaseIgnoreDao), so a message whose hash is already stored is kept as it is.
 * Rows are read through QuerySingleCallable and QueryListCallable; the quoteList column goes
 * through QuoteListConverter. Every write runs in its own transaction.
 */
public final class ConversationSingleDao_Impl extends BaseDao_Impl<ConversationSingleTable> implements ConversationSingleDao {
  private final RoomDatabase __db;

  private final QuoteListConverter __quoteListConverter = new QuoteListConverter();

  private final EntityInsertionAdapter<ConversationSingleTable> __insertionAdapterOfConversationSingleTable;

  private final EntityDeletionOrUpdateAdapter<ConversationSingleTable> __deletionAdapterOfConversationSingleTable;

  private final EntityDeletionOrUpdateAdapter<ConversationSingleTable> __updateAdapterOfConversationSingleTable;

  public ConversationSingleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationSingleTable = new EntityInsertionAdapter<ConversationSingleTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `conversation_single` (`id`,`hash`,`mid`,`owner`,`fid`,`toUid`,`mt`,`shareId`,`giftGetter`,`type`,`decrypt`,`dt_error`,`info`,`meta`,`pic`,`file`,`original`,`text`,`mc`,`burn`,`burnEnd`,`mf`,`time`,`sent`,`receipt`,`voice`,`voipStatus`,`voipType`,`voipDur`,`quoteList`,`bubbleId`,`display`,`voipCallId`,`userUploadTime`,`brStatus`,`brKey`,`rpStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationSingleTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKey());
        if (value.getMid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getMid());
        }
        stmt.bindLong(4, value.getOwner());
        stmt.bindLong(5, value.getFromUid());
        stmt.bindLong(6, value.getToUid());
        stmt.bindLong(7, value.getMt());
        stmt.bindLong(8, value.getShareId());
        stmt.bindLong(9, value.getGiftGetter());
        stmt.bindLong(10, value.getType());
        stmt.bindLong(11, value.getDecryptResult() ? 1 : 0);
        stmt.bindLong(12, value.getDecryptError());
        stmt.bindLong(13, value.getMsgInfo());
        if (value.getMsgMeta() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMsgMeta());
        }
        if (value.getPicLocal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPicLocal());
        }
        if (value.getFileLocal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFileLocal());
        }
        stmt.bindLong(17, value.getPicIsOriginal() ? 1 : 0);
        if (value.getTextContent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTextContent());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getMsgContent());
        }
        stmt.bindLong(20, value.getBurn());
        stmt.bindLong(21, value.getBurnEnd());
        stmt.bindLong(22, value.getMetaFlags());
        stmt.bindLong(23, value.getTimestamp());
        stmt.bindLong(24, value.getSendStatus());
        stmt.bindLong(25, value.getReceiptStatus());
        stmt.bindLong(26, value.getRecordRead() ? 1 : 0);
        stmt.bindLong(27, value.getVoipStatus());
        stmt.bindLong(28, value.getVoipType());
        stmt.bindLong(29, value.getVoipDuration());
        final String _tmpQuoteList = __quoteListConverter.toData(value.getQuoteList());
        if (_tmpQuoteList == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmpQuoteList);
        }
        stmt.bindLong(31, value.getBubbleId());
        if (value.getDisplay() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDisplay());
        }
        if (value.getVoipCallId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVoipCallId());
        }
        stmt.bindLong(34, value.getUserUploadTime());
        stmt.bindLong(35, value.getBilateralRecallStatus());
        if (value.getBilateralRecallKey() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindBlob(36, value.getBilateralRecallKey());
        }
        stmt.bindLong(37, value.getRpStatus());
      }
    };
    this.__deletionAdapterOfConversationSingleTable = new EntityDeletionOrUpdateAdapter<ConversationSingleTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `conversation_single` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationSingleTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfConversationSingleTable = new EntityDeletionOrUpdateAdapter<ConversationSingleTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `conversation_single` SET `id` = ?,`hash` = ?,`mid` = ?,`owner` = ?,`fid` = ?,`toUid` = ?,`mt` = ?,`shareId` = ?,`giftGetter` = ?,`type` = ?,`decrypt` = ?,`dt_error` = ?,`info` = ?,`meta` = ?,`pic` = ?,`file` = ?,`original` = ?,`text` = ?,`mc` = ?,`burn` = ?,`burnEnd` = ?,`mf` = ?,`time` = ?,`sent` = ?,`receipt` = ?,`voice` = ?,`voipStatus` = ?,`voipType` = ?,`voipDur` = ?,`quoteList` = ?,`bubbleId` = ?,`display` = ?,`voipCallId` = ?,`userUploadTime` = ?,`brStatus` = ?,`brKey` = ?,`rpStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationSingleTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKey());
        if (value.getMid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getMid());
        }
        stmt.bindLong(4, value.getOwner());
        stmt.bindLong(5, value.getFromUid());
        stmt.bindLong(6, value.getToUid());
        stmt.bindLong(7, value.getMt());
        stmt.bindLong(8, value.getShareId());
        stmt.bindLong(9, value.getGiftGetter());
        stmt.bindLong(10, value.getType());
        stmt.bindLong(11, value.getDecryptResult() ? 1 : 0);
        stmt.bindLong(12, value.getDecryptError());
        stmt.bindLong(13, value.getMsgInfo());
        if (value.getMsgMeta() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMsgMeta());
        }
        if (value.getPicLocal() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPicLocal());
        }
        if (value.getFileLocal() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFileLocal());
        }
        stmt.bindLong(17, value.getPicIsOriginal() ? 1 : 0);
        if (value.getTextContent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTextContent());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindBlob(19, value.getMsgContent());
        }
        stmt.bindLong(20, value.getBurn());
        stmt.bindLong(21, value.getBurnEnd());
        stmt.bindLong(22, value.getMetaFlags());
        stmt.bindLong(23, value.getTimestamp());
        stmt.bindLong(24, value.getSendStatus());
        stmt.bindLong(25, value.getReceiptStatus());
        stmt.bindLong(26, value.getRecordRead() ? 1 : 0);
        stmt.bindLong(27, value.getVoipStatus());
        stmt.bindLong(28, value.getVoipType());
        stmt.bindLong(29, value.getVoipDuration());
        final String _tmpQuoteList = __quoteListConverter.toData(value.getQuoteList());
        if (_tmpQuoteList == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmpQuoteList);
        }
        stmt.bindLong(31, value.getBubbleId());
        if (value.getDisplay() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDisplay());
        }
        if (value.getVoipCallId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getVoipCallId());
        }
        stmt.bindLong(34, value.getUserUploadTime());
        stmt.bindLong(35, value.getBilateralRecallStatus());
        if (value.getBilateralRecallKey() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindBlob(36, value.getBilateralRecallKey());
        }
        stmt.bindLong(37, value.getRpStatus());
        stmt.bindLong(38, value.getId());
      }
    };
    init(__db, __insertionAdapterOfConversationSingleTable, __deletionAdapterOfConversationSingleTable, __updateAdapterOfConversationSingleTable);
  }

  @Override
  public ConversationSingleTable getByHash(final long key) {
    return single("SELECT * FROM conversation_single WHERE hash = ?", key);
  }

  @Override
  public ConversationSingleTable getLatestByOwner(final long owner) {
    return single("SELECT * FROM conversation_single WHERE owner = ? ORDER BY hash DESC LIMIT 1", owner);
  }

  @Override
  public Long getLatestHash(final long owner) {
    return longOrNull("SELECT hash FROM conversation_single WHERE owner = ? ORDER BY hash DESC LIMIT 1", owner);
  }

  @Override
  public Long getLatestHashByOwner(final long owner) {
    return longOrNull("SELECT hash FROM conversation_single WHERE owner = ? ORDER BY hash DESC LIMIT 1", owner);
  }

  @Override
  public List<Long> queryOwners() {
    return longs("SELECT owner FROM conversation_single");
  }

  @Override
  public void updateSent(final long midHash, final int status) {
    writeBlocking("UPDATE conversation_single SET sent = ? WHERE hash = ?", status, midHash);
  }

  @Override
  public Object updateSentSuspend(final long midHash, final int status, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "UPDATE conversation_single SET sent = ? WHERE hash = ?", status, midHash);
  }

  @Override
  public void updateVoice(final long midHash) {
    writeBlocking("UPDATE conversation_single SET voice = 1 WHERE hash = ?", midHash);
  }

  @Override
  public void markReceiptRead(final long owner, final long midHash) {
    writeBlocking("UPDATE conversation_single SET receipt = 2 WHERE owner = ? AND fid != ? AND hash <= ? AND type != 50001 AND sent == 0 AND receipt != 2", owner, owner, midHash);
  }

  @Override
  public int markReceiptDelivered(final long midHash) {
    return writeBlocking("UPDATE conversation_single SET receipt = 1 WHERE hash = ?", midHash);
  }

  @Override
  public int updateReceipt(final long midHash, final int receipt) {
    return writeBlocking("UPDATE conversation_single SET receipt = ? WHERE hash = ?", receipt, midHash);
  }

  @Override
  public void updateFilePath(final long hash, final String path) {
    writeBlocking("UPDATE conversation_single SET file = ? WHERE hash = ?", path, hash);
  }

  @Override
  public Object deleteByHashSuspend(final long midHash, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "DELETE FROM conversation_single WHERE hash = ?", midHash);
  }

  @Override
  public Object deleteByOwnerSuspend(final long owner, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "DELETE FROM conversation_single WHERE owner = ?", owner);
  }

  @Override
  public Object deleteAllSuspend(final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "DELETE FROM conversation_single");
  }

  @Override
  public List<ConversationSingleTable> queryChatByUid(final long uid) {
    return list("SELECT * FROM conversation_single WHERE (owner = ?) AND (type = 2 OR type = 3) ORDER BY hash ASC", uid);
  }

  @Override
  public List<ConversationSingleTable> queryByUidType4(final long uid) {
    return list("SELECT * FROM conversation_single WHERE (owner = ?) AND (type = 4) ORDER BY hash ASC", uid);
  }

  @Override
  public List<ConversationSingleTable> queryByUidType7(final long uid) {
    return list("SELECT * FROM conversation_single WHERE (owner = ?) AND (type = 7) ORDER BY hash ASC", uid);
  }

  @Override
  public List<ConversationSingleTable> queryCallsInTimeRange(final long uid, final long start, final long end) {
    return list("SELECT * FROM conversation_single WHERE (owner = ?) AND (time >= ?) AND (time <= ?) AND (type = 2 OR type = 3 OR type = 7 OR type = 4) ORDER BY hash ASC", uid, start, end);
  }

  @Override
  public Object updateRpStatus(final long midHash, final long status, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "UPDATE conversation_single SET rpStatus = ? WHERE hash = ?", status, midHash);
  }

  @Override
  public void updateGiftGetter(final long midHash, final long giftGetter) {
    writeBlocking("UPDATE conversation_single SET giftGetter = ? WHERE hash = ?", giftGetter, midHash);
  }

  @Override
  public void deleteByOwner(final long owner) {
    writeBlocking("DELETE FROM conversation_single WHERE owner = ?", owner);
  }

  @Override
  public void deleteOlderThanByOwner(final long owner, final long hash) {
    writeBlocking("DELETE FROM conversation_single WHERE owner = ? AND hash <=? AND (0 == (mf & 2) AND burn <= 0)", owner, hash);
  }

  @Override
  public void deleteAll() {
    writeBlocking("DELETE FROM conversation_single");
  }

  @Override
  public Object queryRecentMessages(final long owner, final int limit, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE (type != 50002 AND type != 48 AND type != 50004) AND owner = ? ORDER BY hash DESC LIMIT ?", owner, limit), $completion);
  }

  @Override
  public Object queryPageBeforeHash(final long owner, final long key, final int limit, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND (0 = (mf & 2) AND burn <= 0) AND hash < ? ORDER BY hash DESC LIMIT ?", owner, key, limit), $completion);
  }

  @Override
  public Object queryPageUpToHash(final long owner, final long midHash, final int limit, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND owner = ? AND hash <= ? ORDER BY hash DESC LIMIT ?", owner, midHash, limit), $completion);
  }

  @Override
  public Object queryVisiblePageBefore(final long owner, final long key, final int limit, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND (type != 50001 AND type != 48  AND type != 50004) AND hash < ? AND (0 != (mf & 2) OR burn > 0)ORDER BY hash DESC LIMIT ?", owner, key, limit), $completion);
  }

  @Override
  public Object queryVisiblePage(final long owner, final int limit, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) ORDER BY hash DESC LIMIT ?", owner, limit), $completion);
  }

  @Override
  public Object queryPageAfterHash(final long owner, final long midHash, final int limit, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND owner = ? AND hash > ? ORDER BY hash ASC LIMIT ?", owner, midHash, limit), $completion);
  }

  @Override
  public Object queryVisibleFromHashSuspend(final long owner, final long midHash, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) AND hash >= ? ORDER BY hash ASC", owner, midHash), $completion);
  }

  @Override
  public Object queryVisibleByOwner(final long owner, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) ORDER BY hash DESC", owner), $completion);
  }

  @Override
  public Object countVisibleFromOthers(final long owner, final long myUid, final Continuation<? super Integer> $completion) {
    return readSuspend(() -> count("SELECT COUNT(hash) FROM conversation_single WHERE owner == ? AND (type != 50003) AND fid != ? AND (0 != (mf & 2) OR burn > 0)", owner, myUid), $completion);
  }

  @Override
  public List<ConversationSingleTable> queryBurnOrSecretFromHash(final long owner, final long midHash) {
    return list("SELECT * FROM conversation_single WHERE owner = ? AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) AND hash >= ? ORDER BY hash ASC", owner, midHash);
  }

  @Override
  public Object getVisibleByHash(final long key, final Continuation<? super ConversationSingleTable> $completion) {
    return readSuspend(() -> single("SELECT * FROM conversation_single WHERE (0 != (mf & 2) OR burn > 0) AND (type != 50001 AND type != 48  AND type != 50004) AND hash = ? ", key), $completion);
  }

  @Override
  public Object getUnburnedByHash(final long key, final Continuation<? super ConversationSingleTable> $completion) {
    return readSuspend(() -> single("SELECT * FROM conversation_single WHERE hash = ? AND (0 = (mf & 2) AND burn <= 0)", key), $completion);
  }

  @Override
  public Object queryBrRecallPending(final long owner, final int limitCount, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND brStatus == 1  AND brKey IS NOT NULL ORDER BY hash DESC LIMIT ?", owner, limitCount), $completion);
  }

  @Override
  public Object queryOpenBrRecallNeedNotice(final long fid, final int limitCount, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE fid = ? AND type=50001 AND brStatus == 100 ORDER BY hash DESC LIMIT ?", fid, limitCount), $completion);
  }

  @Override
  public List<ConversationSingleTable> queryBilateralRecallNeedNoticeIo(final long owner, final int limitCount) {
    return list("SELECT * FROM conversation_single WHERE owner = ? AND brStatus == 1 AND brKey IS NOT NULL ORDER BY hash DESC LIMIT ?", owner, limitCount);
  }

  @Override
  public Object queryUnburnedPage(final long owner, final int limit, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND (0 = (mf & 2) AND burn <= 0) ORDER BY hash DESC LIMIT ?", owner, limit), $completion);
  }

  @Override
  public Object queryUnburnedByOwner(final long owner, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND (0 = (mf & 2) AND burn <= 0) ORDER BY hash DESC", owner), $completion);
  }

  @Override
  public void updateBurnEnd(final long midHash, final long end) {
    writeBlocking("UPDATE conversation_single SET burnEnd = ? WHERE hash = ?", end, midHash);
  }

  @Override
  public void deleteByHash(final long midHash) {
    writeBlocking("DELETE FROM conversation_single WHERE hash = ?", midHash);
  }

  @Override
  public Object getLatestByOwnerSuspend(final long owner, final Continuation<? super ConversationSingleTable> $completion) {
    return readSuspend(() -> single("SELECT * FROM conversation_single WHERE owner = ? ORDER BY hash DESC LIMIT 1", owner), $completion);
  }

  @Override
  public ConversationSingleTable getByVoipCallId(final String voipCallId) {
    return single("SELECT * FROM conversation_single WHERE voipCallId = ? ORDER BY hash DESC LIMIT 1", voipCallId);
  }

  @Override
  public List<ConversationSingleTable> queryByOwnerList(final Long[] ownerList) {
    return list(inQuery("SELECT * FROM conversation_single WHERE owner IN (?) ORDER BY hash DESC", ownerList));
  }

  @Override
  public List<ConversationSingleTable> queryUnburnedFromHash(final long owner, final long midHash) {
    return list("SELECT * FROM conversation_single WHERE owner = ? AND (0 = (mf & 2) AND burn <= 0) AND hash >= ? ORDER BY hash ASC", owner, midHash);
  }

  @Override
  public Object queryUnburnedFromHashSuspend(final long owner, final long midHash, final Continuation<? super List<ConversationSingleTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM conversation_single WHERE owner = ? AND (0 = (mf & 2) AND burn <= 0) AND hash >= ? ORDER BY hash ASC", owner, midHash), $completion);
  }

  @Override
  public ConversationSingleTable findLatestVoipCall(final long fromId, final long latelyTm, final int voipType, final String voipCallId) {
    return single("SELECT * FROM conversation_single WHERE  time > ? AND fid = ? AND voipCallId = ? AND voipType = ? ORDER BY hash DESC LIMIT 1", latelyTm, fromId, voipCallId, voipType);
  }


  /**
   * Binds the arguments in order: null as NULL, strings as text, byte arrays as blobs and any
   * other number as an integer.
   */
  private static void bind(SupportSQLiteProgram program, int index, Object value) {
    if (value == null) {
      program.bindNull(index);
    } else if (value instanceof String) {
      program.bindString(index, (String) value);
    } else if (value instanceof byte[]) {
      program.bindBlob(index, (byte[]) value);
    } else if (value instanceof Boolean) {
      program.bindLong(index, ((Boolean) value) ? 1 : 0);
    } else {
      program.bindLong(index, ((Number) value).longValue());
    }
  }

  private RoomSQLiteQuery query(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      bind(_statement, i + 1, args[i]);
    }
    return _statement;
  }

  /** Expands the single IN (?) of sql into one placeholder per id. */
  private RoomSQLiteQuery inQuery(String sql, Long[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(sql.substring(0, sql.indexOf('?')));
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(sql.substring(sql.indexOf('?') + 1));
    return query(_stringBuilder.toString(), (Object[]) ids);
  }

  private static <R> R call(Callable<R> callable) {
    try {
      return callable.call();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private ConversationSingleTable single(String sql, Object... args) {
    return single(query(sql, args));
  }

  private ConversationSingleTable single(RoomSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final QuerySingleCallable _callable = new QuerySingleCallable();
    _callable.query = query;
    _callable.dao = this;
    return call(_callable);
  }

  private List<ConversationSingleTable> list(String sql, Object... args) {
    return list(query(sql, args));
  }

  private List<ConversationSingleTable> list(RoomSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final QueryListCallable _callable = new QueryListCallable();
    _callable.query = query;
    _callable.dao = this;
    return call(_callable);
  }

  /** The first column of every row as a Long; a NULL reads as null. */
  private List<Long> longs(String sql, Object... args) {
    final RoomSQLiteQuery _statement = query(sql, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private Long longOrNull(String sql, Object... args) {
    final List<Long> _result = longs(sql, args);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private int count(String sql, Object... args) {
    final Long _result = longOrNull(sql, args);
    return _result == null ? 0 : _result.intValue();
  }

  /** Runs an UPDATE or DELETE in its own transaction and returns the number of rows changed. */
  private int write(String sql, Object... args) {
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      bind(_stmt, i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  private int writeBlocking(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    return write(sql, args);
  }

  private Object writeSuspend(Continuation<? super Unit> $completion, String sql, Object... args) {
    return CoroutinesRoom.execute(__db, true, () -> {
      write(sql, args);
      return Unit.INSTANCE;
    }, $completion);
  }

  private <R> Object readSuspend(Callable<R> callable, Continuation<? super R> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), callable, $completion);
  }

  /**
   * Static accessors let the query callables reach the database and the quote list converter.
   */
  static RoomDatabase getDatabase(ConversationSingleDao_Impl dao) {
    return dao.__db;
  }

  static QuoteListConverter getQuoteListConverter(ConversationSingleDao_Impl dao) {
    return dao.__quoteListConverter;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
