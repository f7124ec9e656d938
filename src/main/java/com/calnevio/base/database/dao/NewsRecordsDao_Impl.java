package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.NewsRecordsTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NewsRecordsDao over the notice_helper_table table. Inserts use INSERT OR IGNORE. Rows are
 * read by column name, so the column order of a SELECT does not matter. Every write runs in its
 * own transaction.
 */
public final class NewsRecordsDao_Impl extends BaseDao_Impl<NewsRecordsTable> implements NewsRecordsDao {
  private static final String[] __columns = {"rowId", "qid", "idt", "id", "type", "title", "content", "image", "width", "height", "url", "createTime", "mid", "hash", "flag", "taskType", "expireTime", "taskMid", "detail", "name", "reason", "reportId"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewsRecordsTable> __insertionAdapterOfNewsRecordsTable;

  private final EntityDeletionOrUpdateAdapter<NewsRecordsTable> __deletionAdapterOfNewsRecordsTable;

  private final EntityDeletionOrUpdateAdapter<NewsRecordsTable> __updateAdapterOfNewsRecordsTable;

  public NewsRecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsRecordsTable = new EntityInsertionAdapter<NewsRecordsTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `notice_helper_table` (`rowId`,`qid`,`idt`,`id`,`type`,`title`,`content`,`image`,`width`,`height`,`url`,`createTime`,`mid`,`hash`,`flag`,`taskType`,`expireTime`,`taskMid`,`detail`,`name`,`reason`,`reportId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsRecordsTable value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getQid());
        stmt.bindLong(3, value.getIdt());
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        stmt.bindLong(9, value.getWidth());
        stmt.bindLong(10, value.getHeight());
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        stmt.bindLong(12, value.getCreateTime());
        if (value.getMid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.getMid());
        }
        stmt.bindLong(14, value.getHash());
        stmt.bindLong(15, value.getFlag());
        stmt.bindLong(16, value.getTaskType());
        stmt.bindLong(17, value.getExpireTime());
        if (value.getTaskMid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, value.getTaskMid());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDetail());
        }
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        if (value.getReason() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReason());
        }
        stmt.bindLong(22, value.getReportId());
      }
    };
    this.__deletionAdapterOfNewsRecordsTable = new EntityDeletionOrUpdateAdapter<NewsRecordsTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notice_helper_table` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsRecordsTable value) {
        stmt.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfNewsRecordsTable = new EntityDeletionOrUpdateAdapter<NewsRecordsTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `notice_helper_table` SET `rowId` = ?,`qid` = ?,`idt` = ?,`id` = ?,`type` = ?,`title` = ?,`content` = ?,`image` = ?,`width` = ?,`height` = ?,`url` = ?,`createTime` = ?,`mid` = ?,`hash` = ?,`flag` = ?,`taskType` = ?,`expireTime` = ?,`taskMid` = ?,`detail` = ?,`name` = ?,`reason` = ?,`reportId` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsRecordsTable value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getQid());
        stmt.bindLong(3, value.getIdt());
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        stmt.bindLong(9, value.getWidth());
        stmt.bindLong(10, value.getHeight());
        if (value.getUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUrl());
        }
        stmt.bindLong(12, value.getCreateTime());
        if (value.getMid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindBlob(13, value.getMid());
        }
        stmt.bindLong(14, value.getHash());
        stmt.bindLong(15, value.getFlag());
        stmt.bindLong(16, value.getTaskType());
        stmt.bindLong(17, value.getExpireTime());
        if (value.getTaskMid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindBlob(18, value.getTaskMid());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDetail());
        }
        if (value.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getName());
        }
        if (value.getReason() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReason());
        }
        stmt.bindLong(22, value.getReportId());
        stmt.bindLong(23, value.getRowId());
      }
    };
    init(__db, __insertionAdapterOfNewsRecordsTable, __deletionAdapterOfNewsRecordsTable, __updateAdapterOfNewsRecordsTable);
  }

  @Override
  public NewsRecordsTable findLatestByQidSync(final long qid) {
    return single("SELECT * FROM notice_helper_table WHERE qid = ? ORDER BY hash DESC LIMIT 1", qid);
  }

  @Override
  public Object findByReportId(final long rId, final Continuation<? super NewsRecordsTable> $completion) {
    return readSuspend(() -> single("SELECT * FROM notice_helper_table WHERE reportId = ?", rId), $completion);
  }

  @Override
  public Object getRecordsBeforeHash(final long qid, final long lastHash, final int limit, final Continuation<? super List<NewsRecordsTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM notice_helper_table WHERE qid = ? AND hash < ? ORDER BY hash DESC LIMIT ?", qid, lastHash, limit), $completion);
  }

  @Override
  public Object getRecordsByQid(final long qid, final int limit, final Continuation<? super List<NewsRecordsTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM notice_helper_table WHERE qid = ? ORDER BY hash DESC LIMIT ?", qid, limit), $completion);
  }

  @Override
  public Object findLatestByQid(final long qid, final Continuation<? super NewsRecordsTable> $completion) {
    return readSuspend(() -> single("SELECT * FROM notice_helper_table WHERE qid = ? ORDER BY hash DESC LIMIT 1", qid), $completion);
  }

  @Override
  public Object deleteByQid(final long qid, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "DELETE FROM notice_helper_table WHERE qid = ?", qid);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "DELETE FROM notice_helper_table");
  }

  @Override
  public void clearAll() {
    writeBlocking("DELETE FROM notice_helper_table");
  }

  private static void bind(SupportSQLiteProgram program, int index, Object value) {
    if (value == null) {
      program.bindNull(index);
    } else if (value instanceof String) {
      program.bindString(index, (String) value);
    } else if (value instanceof byte[]) {
      program.bindBlob(index, (byte[]) value);
    } else {
      program.bindLong(index, ((Number) value).longValue());
    }
  }

  private List<NewsRecordsTable> list(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      bind(_statement, i + 1, args[i]);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[] _idx = new int[__columns.length];
      for (int i = 0; i < _idx.length; i++) {
        _idx[i] = CursorUtil.getColumnIndexOrThrow(_cursor, __columns[i]);
      }
      final List<NewsRecordsTable> _result = new ArrayList<NewsRecordsTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new NewsRecordsTable(
        _cursor.getLong(_idx[0]),
        _cursor.getLong(_idx[1]),
        _cursor.getInt(_idx[2]),
        _cursor.getLong(_idx[3]),
        _cursor.getInt(_idx[4]),
        _cursor.isNull(_idx[5]) ? null : _cursor.getString(_idx[5]),
        _cursor.isNull(_idx[6]) ? null : _cursor.getString(_idx[6]),
        _cursor.isNull(_idx[7]) ? null : _cursor.getString(_idx[7]),
        _cursor.getInt(_idx[8]),
        _cursor.getInt(_idx[9]),
        _cursor.isNull(_idx[10]) ? null : _cursor.getString(_idx[10]),
        _cursor.getLong(_idx[11]),
        _cursor.isNull(_idx[12]) ? null : _cursor.getBlob(_idx[12]),
        _cursor.getLong(_idx[13]),
        _cursor.getInt(_idx[14]),
        _cursor.getInt(_idx[15]),
        _cursor.getLong(_idx[16]),
        _cursor.isNull(_idx[17]) ? null : _cursor.getBlob(_idx[17]),
        _cursor.isNull(_idx[18]) ? null : _cursor.getString(_idx[18]),
        _cursor.isNull(_idx[19]) ? null : _cursor.getString(_idx[19]),
        _cursor.isNull(_idx[20]) ? null : _cursor.getString(_idx[20]),
        _cursor.getLong(_idx[21])));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private NewsRecordsTable single(String sql, Object... args) {
    final List<NewsRecordsTable> _result = list(sql, args);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private int count(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      bind(_statement, i + 1, args[i]);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
