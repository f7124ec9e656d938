/*
 * Implements the notice_info_table DAO on Room. The constructor builds three adapters that turn a
 * NewsInfoTable into INSERT OR REPLACE, DELETE and UPDATE OR ABORT statements, then passes them to
 * the base class through init. Two converter fields turn the input and navigation config objects
 * into strings for the last two columns and back again; both write binders and both readers share
 * them. Reads by noticeId come in a blocking form and a suspend form that map the cursor the same
 * way. The suspend writers run a Callable through CoroutinesRoom, and the Callable classes of this
 * package reach the private fields through the static accessors.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.NewsInputConverter;
import com.calnevio.base.database.NewsNavigationConverter;
import com.calnevio.base.database.entity.NewsInfoTable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The type argument fixes the base class to NewsInfoTable, so the base class's writes run on the
 * adapters handed over at the end of the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsInfoDao_Impl extends BaseDao_Impl<NewsInfoTable> implements NewsInfoDao {
  // Every read and write here uses this database, and each adapter is built against it.
  private final RoomDatabase database;

  // Binds all thirteen columns; a row that conflicts with an existing one replaces it instead of
  // failing.
  private final EntityInsertionAdapter<NewsInfoTable> __insertionAdapterOfNewsInfoTable;

  // Turns NewsInputConfig into the string stored in the input column and back again; this one
  // instance serves both binders and both readers.
  private final NewsInputConverter __newsInputConverter = new NewsInputConverter();

  // Same role as the input converter, for the navigation column.
  private final NewsNavigationConverter __newsNavigationConverter = new NewsNavigationConverter();

  private final EntityDeletionOrUpdateAdapter<NewsInfoTable> __deletionAdapterOfNewsInfoTable;

  // Uses OR ABORT, so a constraint conflict stops the statement with an error instead of replacing
  // a row.
  private final EntityDeletionOrUpdateAdapter<NewsInfoTable> __updateAdapterOfNewsInfoTable;

  // Assigns database first and calls init last, so that init receives the three adapters already
  // built rather than null fields.
  public NewsInfoDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.__insertionAdapterOfNewsInfoTable = new EntityInsertionAdapter<NewsInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list order, so bind must fill indexes 1 to 13 in exactly
        // that order.
        return "INSERT OR REPLACE INTO `notice_info_table` (`noticeId`,`createTime`,`modifyTime`,`deadlineTime`,`tags`,`category`,`status`,`xid`,`key`,`name`,`avatar`,`input`,`navigation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsInfoTable value) {
        // Columns 1 to 7 are always bound as numbers; only the string columns from index 8 on can
        // be stored as NULL.
        stmt.bindLong(1, value.getNoticeId());
        stmt.bindLong(2, value.getCreateTime());
        stmt.bindLong(3, value.getModifyTime());
        stmt.bindLong(4, value.getDeadlineTime());
        stmt.bindLong(5, value.getTags());
        stmt.bindLong(6, value.getCategory());
        stmt.bindLong(7, value.getStatus());
        // Each nullable string goes through bindNull when absent, because bindString does not take
        // null.
        if (value.getXid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getXid());
        }
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvatar());
        }
        final String _tmp;
        // The converter's string, not the config object, is what gets stored; if toData returns
        // null, the input column is stored as NULL.
        _tmp = __newsInputConverter.toData(value.getInput());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        // Navigation follows the same pattern and fills index 13, the last placeholder of the
        // insert.
        _tmp_1 = __newsNavigationConverter.toData(value.getNavigation());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
      }
    };
    // Built from the field, which already holds __db because the constructor assigns it first;
    // moving that assignment below this line would pass null.
    this.__deletionAdapterOfNewsInfoTable = new EntityDeletionOrUpdateAdapter<NewsInfoTable>(database) {
      @Override
      public String createQuery() {
        // Matches on noticeId only, so the entity's other fields have no effect on which row is
        // deleted.
        return "DELETE FROM `notice_info_table` WHERE `noticeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NewsInfoTable value) {
        statement.bindLong(1, value.getNoticeId());
      }
        };
    this.__updateAdapterOfNewsInfoTable = new EntityDeletionOrUpdateAdapter<NewsInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: thirteen SET values plus the WHERE key.
        return "UPDATE OR ABORT `notice_info_table` SET `noticeId` = ?,`createTime` = ?,`modifyTime` = ?,`deadlineTime` = ?,`tags` = ?,`category` = ?,`status` = ?,`xid` = ?,`key` = ?,`name` = ?,`avatar` = ?,`input` = ?,`navigation` = ? WHERE `noticeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsInfoTable value) {
        // Indexes 1 to 13 repeat the insertion binder exactly; when columns change, keep the two
        // binders in step.
        stmt.bindLong(1, value.getNoticeId());
        stmt.bindLong(2, value.getCreateTime());
        stmt.bindLong(3, value.getModifyTime());
        stmt.bindLong(4, value.getDeadlineTime());
        stmt.bindLong(5, value.getTags());
        stmt.bindLong(6, value.getCategory());
        stmt.bindLong(7, value.getStatus());
        if (value.getXid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getXid());
        }
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAvatar());
        }
        final String _tmp;
        _tmp = __newsInputConverter.toData(value.getInput());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __newsNavigationConverter.toData(value.getNavigation());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // The WHERE key reads the same getter as index 1, so an update never moves a row to a new
        // id. Example: an entity with noticeId 42 rewrites only the row with noticeId 42, and
        // changes no row if none exists.
        stmt.bindLong(14, value.getNoticeId());
      }
    };
    // The order is database, insert, delete, update; swapping the last two would still compile
    // because both have the same type, but deletes would then run the UPDATE statement.
    init(database, __insertionAdapterOfNewsInfoTable, __deletionAdapterOfNewsInfoTable, __updateAdapterOfNewsInfoTable);
  }

  // The true flag runs the Callable as a transaction on Room's transaction executor, and Unit
  // comes back through $completion. An empty collection opens a transaction and inserts nothing.
  @Override
  public Object insertAllSuspend(final Collection<? extends NewsInfoTable> infoTables,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true,  new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit begin and commit make the whole batch atomic: if any element fails,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted.
        database.beginTransaction();
        try {
          __insertionAdapterOfNewsInfoTable.insert(infoTables);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Builds and binds the query on the caller's thread and reads the cursor inside the Callable on
  // Room's executor; $completion receives the entity, or null when no row has that id.
  @Override
  public Object findByNoticeIdSuspend(final long id,
      final Continuation<? super NewsInfoTable> $completion) {
    final String _sql = "SELECT * FROM notice_info_table WHERE noticeId = ?";
    // acquire takes the argument count, here one; the statement comes from Room's shared pool and
    // must be released, which the finally in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The same signal goes to execute and to the query, so cancelling the coroutine can stop the
    // running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<NewsInfoTable>() {
      @Override
      public NewsInfoTable call() throws Exception {
        // Passing false skips copying the cursor, so it is read directly and must be closed in
        // finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Indexes are looked up by name once, before any row is read; if the table lacks one of
          // the thirteen columns, getColumnIndexOrThrow throws here instead of the code reading
          // wrong data.
          final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
          final int _cursorIndexOfDeadlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineTime");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfXid = CursorUtil.getColumnIndexOrThrow(_cursor, "xid");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfInput = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
          final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
          final NewsInfoTable _result;
          // Only the first row is read, so any further rows with the same noticeId would be
          // ignored; an empty result gives null.
          if(_cursor.moveToFirst()) {
            final long _tmpNoticeId;
            _tmpNoticeId = _cursor.getLong(_cursorIndexOfNoticeId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpModifyTime;
            _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
            final long _tmpDeadlineTime;
            _tmpDeadlineTime = _cursor.getLong(_cursorIndexOfDeadlineTime);
            final long _tmpTags;
            _tmpTags = _cursor.getLong(_cursorIndexOfTags);
            final int _tmpCategory;
            // category and status are read with getInt into int locals, and the other numeric
            // columns with getLong.
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpXid;
            // Each string column checks isNull first, so a stored NULL becomes null explicitly.
            if (_cursor.isNull(_cursorIndexOfXid)) {
              _tmpXid = null;
            } else {
              _tmpXid = _cursor.getString(_cursorIndexOfXid);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final NewsInfoTable.NewsInputConfig _tmpInput;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInput)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInput);
            }
            // The converter always gets the raw string, which may be null, and decides what config
            // object, if any, a NULL column becomes.
            _tmpInput = __newsInputConverter.fromData(_tmp);
            final NewsInfoTable.NewsNavigationConfig _tmpNavigation;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNavigation)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfNavigation);
            }
            _tmpNavigation = __newsNavigationConverter.fromData(_tmp_1);
            // Arguments follow the table's column order from noticeId to navigation; this order
            // must match the NewsInfoTable constructor.
            _result = new NewsInfoTable(_tmpNoticeId,_tmpCreateTime,_tmpModifyTime,_tmpDeadlineTime,_tmpTags,_tmpCategory,_tmpStatus,_tmpXid,_tmpKey,_tmpName,_tmpAvatar,_tmpInput,_tmpNavigation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when reading throws, so the cursor is closed and the pooled statement is
          // returned; the release comes only after the cursor is done.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the lookup on the calling thread and returns the matching row as a NewsInfoTable, or
  // null.
  @Override
  public NewsInfoTable findByNoticeId(final long id) {
    final String _sql = "SELECT * FROM notice_info_table WHERE noticeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws when called from inside a suspending Room transaction, where a blocking query is not
    // allowed.
    database.assertNotSuspendingTransaction();
    // With no cancellation signal, this query cannot be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Uses the same index lookup and row mapping as the suspend reader, so any column change
      // must be made in both.
      final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyTime");
      final int _cursorIndexOfDeadlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deadlineTime");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfXid = CursorUtil.getColumnIndexOrThrow(_cursor, "xid");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfInput = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
      final int _cursorIndexOfNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "navigation");
      final NewsInfoTable _result;
      // Example: for id 7 with no matching row, moveToFirst returns false and the method returns
      // null; a match yields one fully built entity.
      if(_cursor.moveToFirst()) {
        final long _tmpNoticeId;
        _tmpNoticeId = _cursor.getLong(_cursorIndexOfNoticeId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpModifyTime;
        _tmpModifyTime = _cursor.getLong(_cursorIndexOfModifyTime);
        final long _tmpDeadlineTime;
        _tmpDeadlineTime = _cursor.getLong(_cursorIndexOfDeadlineTime);
        final long _tmpTags;
        _tmpTags = _cursor.getLong(_cursorIndexOfTags);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpXid;
        if (_cursor.isNull(_cursorIndexOfXid)) {
          _tmpXid = null;
        } else {
          _tmpXid = _cursor.getString(_cursorIndexOfXid);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final NewsInfoTable.NewsInputConfig _tmpInput;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfInput)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfInput);
        }
        _tmpInput = __newsInputConverter.fromData(_tmp);
        final NewsInfoTable.NewsNavigationConfig _tmpNavigation;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfNavigation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfNavigation);
        }
        _tmpNavigation = __newsNavigationConverter.fromData(_tmp_1);
        _result = new NewsInfoTable(_tmpNoticeId,_tmpCreateTime,_tmpModifyTime,_tmpDeadlineTime,_tmpTags,_tmpCategory,_tmpStatus,_tmpXid,_tmpKey,_tmpName,_tmpAvatar,_tmpInput,_tmpNavigation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Static accessors used by the callable classes of this package.
  static RoomDatabase getDatabase(NewsInfoDao_Impl impl) {
    return impl.database;
  }

  // The deletion and update accessors return the same raw type, so a caller can only tell them
  // apart by name: this one runs DELETE, while getUpdateAdapter runs UPDATE OR ABORT.
  static EntityDeletionOrUpdateAdapter getDeletionAdapter(NewsInfoDao_Impl impl) {
    return impl.__deletionAdapterOfNewsInfoTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(NewsInfoDao_Impl impl) {
    return impl.__insertionAdapterOfNewsInfoTable;
  }

  // Returns this DAO's own converter instance, the same one its binders and readers use.
  static NewsInputConverter getInputConverter(NewsInfoDao_Impl impl) {
    return impl.__newsInputConverter;
  }

  static NewsNavigationConverter getNavigationConverter(NewsInfoDao_Impl impl) {
    return impl.__newsNavigationConverter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(NewsInfoDao_Impl impl) {
    return impl.__updateAdapterOfNewsInfoTable;
  }

  // Returns an empty list, so no converter instances have to be supplied from outside; the two
  // converters are created as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
