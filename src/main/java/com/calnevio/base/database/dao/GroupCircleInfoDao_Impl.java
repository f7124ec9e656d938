/*
 * Stores and reads GroupCircleInfoTable rows in group_circle_info_table_name through Room. The
 * constructor builds insert, update and delete adapters and a shared delete-by-gid statement, then
 * passes them with the database to the base class. The suspending methods run through
 * CoroutinesRoom.execute: each write is wrapped in a transaction, and each read maps cursor rows
 * into entities, then closes its cursor and releases its pooled query in finally. Static accessors
 * expose the database and adapters to the separate Callable classes, which run batch writes
 * against this instance.
 */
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.GroupCircleInfoTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The column order 1 to 13 in the insert and update adapters matches the GroupCircleInfoTable
 * constructor order used when reading rows back, so a reorder in one place needs the same change
 * in the others.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupCircleInfoDao_Impl extends BaseDao_Impl<GroupCircleInfoTable> implements GroupCircleInfoDao {
  // Database that every statement, cursor and transaction in this class runs on; getDatabase also
  // hands it to the Callable classes.
  private final RoomDatabase __db;

  // Writes entities with INSERT OR REPLACE; used by insertSuspend and, through getInsertAdapter,
  // by the batch insert callable.
  private final EntityInsertionAdapter<GroupCircleInfoTable> __insertionAdapterOfGroupCircleInfoTable;

  // Deletes rows matched only by the entity's id; reached by the single and batch delete callables
  // through getDeleteAdapter.
  private final EntityDeletionOrUpdateAdapter<GroupCircleInfoTable> __deletionAdapterOfGroupCircleInfoTable;

  // Rewrites every column of the row whose id matches the entity; used by updateSuspend and,
  // through getUpdateAdapter, by the batch update callable.
  private final EntityDeletionOrUpdateAdapter<GroupCircleInfoTable> __updateAdapterOfGroupCircleInfoTable;

  // One compiled statement reused across deleteByGid calls; each call must acquire it and release
  // it again so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGid;

  public GroupCircleInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupCircleInfoTable = new EntityInsertionAdapter<GroupCircleInfoTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key before writing, and
        // nullif turns an id of 0 into NULL, so an entity with id 0 is written without a
        // caller-chosen key.
        return "INSERT OR REPLACE INTO `group_circle_info_table_name` (`id`,`gid`,`name`,`avatar`,`intro`,`seti`,`ownerId`,`admin`,`nick_name`,`ctm`,`cache`,`q_la_tm`,`audit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupCircleInfoTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGid());
        // Nullable text fields are bound as SQL NULL when absent instead of passing null to
        // bindString; reads turn NULL back into null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntro());
        }
        stmt.bindLong(6, value.getSeti());
        stmt.bindLong(7, value.getOwnerId());
        // Getter and column names differ here: getMyAdmin goes to admin, getRootName to nick_name,
        // getSeenLastTm to ctm, getCircleCache to cache and getQueryLastTm to q_la_tm.
        stmt.bindLong(8, value.getMyAdmin());
        if (value.getRootName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRootName());
        }
        stmt.bindLong(10, value.getSeenLastTm());
        if (value.getCircleCache() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCircleCache());
        }
        stmt.bindLong(12, value.getQueryLastTm());
        // The boolean is stored as 1 or 0, and the readers treat any nonzero value as true, so a
        // stored 2 also reads back as audited.
        final int _tmp = value.isAudit() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__deletionAdapterOfGroupCircleInfoTable = new EntityDeletionOrUpdateAdapter<GroupCircleInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so a deleted entity needs a correct id; the other fields play no
        // part, and an id with no row deletes nothing.
        return "DELETE FROM `group_circle_info_table_name` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupCircleInfoTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGroupCircleInfoTable = new EntityDeletionOrUpdateAdapter<GroupCircleInfoTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and raise an error instead of
        // replacing another row.
        return "UPDATE OR ABORT `group_circle_info_table_name` SET `id` = ?,`gid` = ?,`name` = ?,`avatar` = ?,`intro` = ?,`seti` = ?,`ownerId` = ?,`admin` = ?,`nick_name` = ?,`ctm` = ?,`cache` = ?,`q_la_tm` = ?,`audit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupCircleInfoTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntro());
        }
        stmt.bindLong(6, value.getSeti());
        stmt.bindLong(7, value.getOwnerId());
        stmt.bindLong(8, value.getMyAdmin());
        if (value.getRootName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRootName());
        }
        stmt.bindLong(10, value.getSeenLastTm());
        if (value.getCircleCache() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCircleCache());
        }
        stmt.bindLong(12, value.getQueryLastTm());
        final int _tmp = value.isAudit() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // The same id is bound at 14 for the WHERE clause, so an update never moves a row to a new
        // id; an entity whose id has no row changes nothing.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByGid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose gid equals the bound value, which may be zero, one or many rows.
        final String _query = "DELETE FROM group_circle_info_table_name WHERE gid = ?";
        return _query;
      }
    };
    // Hands the database and the three entity adapters to the base class init; the shared
    // delete-by-gid statement is kept here only.
    init(__db, __insertionAdapterOfGroupCircleInfoTable, __deletionAdapterOfGroupCircleInfoTable, __updateAdapterOfGroupCircleInfoTable);
  }

  @Override
  public Object insertSuspend(final GroupCircleInfoTable entity,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable in a transaction context; the explicit begin,
    // success and end calls wrap the single insert so an exception rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGroupCircleInfoTable.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final GroupCircleInfoTable entity,
      Continuation<? super Unit> continuation) {
    // Updates one entity matched by id inside a transaction; with no matching row the update
    // changes nothing and raises no error.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGroupCircleInfoTable.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByGid(final long gid, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The gid is bound before the transaction begins; the acquired statement is held only for
        // this call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction returns the shared statement whether or not the delete
          // succeeded, so a failed call does not keep it from later calls.
          __preparedStmtOfDeleteByGid.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getPendingCircleInfos(
      Continuation<? super List<GroupCircleInfoTable>> continuation) {
    // Every column is aliased in a fixed order, so the loop below can read by position 0 to 12
    // without name lookups; only rows with seti above 0 are returned, newest ctm first, so ctm 300
    // comes before ctm 120.
    final String _sql = "SELECT `group_circle_info_table_name`.`id` AS `id`, `group_circle_info_table_name`.`gid` AS `gid`, `group_circle_info_table_name`.`name` AS `name`, `group_circle_info_table_name`.`avatar` AS `avatar`, `group_circle_info_table_name`.`intro` AS `intro`, `group_circle_info_table_name`.`seti` AS `seti`, `group_circle_info_table_name`.`ownerId` AS `ownerId`, `group_circle_info_table_name`.`admin` AS `admin`, `group_circle_info_table_name`.`nick_name` AS `nick_name`, `group_circle_info_table_name`.`ctm` AS `ctm`, `group_circle_info_table_name`.`cache` AS `cache`, `group_circle_info_table_name`.`q_la_tm` AS `q_la_tm`, `group_circle_info_table_name`.`audit` AS `audit` FROM group_circle_info_table_name WHERE seti > 0 ORDER BY ctm DESC";
    // No arguments are bound, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets Room stop the read when the calling coroutine is cancelled;
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroupCircleInfoTable>>() {
      @Override
      public List<GroupCircleInfoTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front; an empty table or no seti above 0
          // yields an empty list, not null.
          final List<GroupCircleInfoTable> _result = new ArrayList<GroupCircleInfoTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupCircleInfoTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(1);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(3)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(3);
            }
            final String _tmpIntro;
            if (_cursor.isNull(4)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(4);
            }
            final int _tmpSeti;
            _tmpSeti = _cursor.getInt(5);
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(6);
            final int _tmpMyAdmin;
            _tmpMyAdmin = _cursor.getInt(7);
            final String _tmpRootName;
            if (_cursor.isNull(8)) {
              _tmpRootName = null;
            } else {
              _tmpRootName = _cursor.getString(8);
            }
            final long _tmpSeenLastTm;
            _tmpSeenLastTm = _cursor.getLong(9);
            final String _tmpCircleCache;
            if (_cursor.isNull(10)) {
              _tmpCircleCache = null;
            } else {
              _tmpCircleCache = _cursor.getString(10);
            }
            final long _tmpQueryLastTm;
            _tmpQueryLastTm = _cursor.getLong(11);
            final boolean _tmpAudit;
            final int _tmp;
            _tmp = _cursor.getInt(12);
            // Any nonzero audit value becomes true, which mirrors the 1 or 0 written by the
            // adapters.
            _tmpAudit = _tmp != 0;
            // Arguments follow the same 13-column order as the SELECT aliases and the adapters'
            // bind positions.
            _item = new GroupCircleInfoTable(_tmpId,_tmpGid,_tmpName,_tmpAvatar,_tmpIntro,_tmpSeti,_tmpOwnerId,_tmpMyAdmin,_tmpRootName,_tmpSeenLastTm,_tmpCircleCache,_tmpQueryLastTm,_tmpAudit);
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
  public Object getOwnerId(final long gid, Continuation<? super Long> continuation) {
    // Reads only ownerId for the given gid; if several rows share the gid, the first row the
    // cursor returns is used.
    final String _sql = "SELECT ownerId FROM group_circle_info_table_name WHERE gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The result is null both when no row has the gid and when ownerId is NULL, so a caller
          // cannot tell these two cases apart.
          if (_cursor.moveToFirst()) {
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
    }, continuation);
  }

  @Override
  public Object getAdminFlag(final long gid, Continuation<? super Integer> continuation) {
    // Same lookup pattern as getOwnerId, but reads the admin column as an Integer.
    final String _sql = "SELECT admin FROM group_circle_info_table_name WHERE gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // No matching row and a NULL admin value both give null; otherwise the stored int is
          // returned as it is.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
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
    }, continuation);
  }

  @Override
  public Object getStaleCircleInfos(final List<Long> gids, final long beforeLastTime,
      Continuation<? super List<GroupCircleInfoTable>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM group_circle_info_table_name WHERE gid IN (");
    final int _inputSize = gids.size();
    // One placeholder is added per gid. For example, gids [5, 9, 12] give gid IN (?,?,?) AND seti
    // = 0 AND q_la_tm < ?, with four arguments in all. An empty list adds none and matches no
    // rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND seti = 0 AND q_la_tm < ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is the gid count plus one, the extra slot holding beforeLastTime, so the
    // pooled query has room for every bound value.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : gids) {
      // A null element is bound as SQL NULL, and gid = NULL is never true, so that element matches
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is set explicitly to the slot after the last gid; with three gids beforeLastTime
    // goes to position 4, which matches the final placeholder.
    _argIndex = 1 + _inputSize;
    // Only rows with seti equal to 0 and q_la_tm strictly below this value are returned, so a row
    // whose q_la_tm equals beforeLastTime is left out.
    _statement.bindLong(_argIndex, beforeLastTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroupCircleInfoTable>>() {
      @Override
      public List<GroupCircleInfoTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name; a missing
          // column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfSeti = CursorUtil.getColumnIndexOrThrow(_cursor, "seti");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfMyAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfSeenLastTm = CursorUtil.getColumnIndexOrThrow(_cursor, "ctm");
          final int _cursorIndexOfCircleCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
          final int _cursorIndexOfQueryLastTm = CursorUtil.getColumnIndexOrThrow(_cursor, "q_la_tm");
          final int _cursorIndexOfAudit = CursorUtil.getColumnIndexOrThrow(_cursor, "audit");
          // Rows come back in whatever order the database returns them, since the query has no
          // ORDER BY.
          final List<GroupCircleInfoTable> _result = new ArrayList<GroupCircleInfoTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupCircleInfoTable _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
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
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final int _tmpSeti;
            _tmpSeti = _cursor.getInt(_cursorIndexOfSeti);
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final int _tmpMyAdmin;
            _tmpMyAdmin = _cursor.getInt(_cursorIndexOfMyAdmin);
            final String _tmpRootName;
            if (_cursor.isNull(_cursorIndexOfRootName)) {
              _tmpRootName = null;
            } else {
              _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            }
            final long _tmpSeenLastTm;
            _tmpSeenLastTm = _cursor.getLong(_cursorIndexOfSeenLastTm);
            final String _tmpCircleCache;
            if (_cursor.isNull(_cursorIndexOfCircleCache)) {
              _tmpCircleCache = null;
            } else {
              _tmpCircleCache = _cursor.getString(_cursorIndexOfCircleCache);
            }
            final long _tmpQueryLastTm;
            _tmpQueryLastTm = _cursor.getLong(_cursorIndexOfQueryLastTm);
            final boolean _tmpAudit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAudit);
            _tmpAudit = _tmp != 0;
            // Builds each entity in the same argument order as getPendingCircleInfos, using the
            // name-based column indexes.
            _item_1 = new GroupCircleInfoTable(_tmpId,_tmpGid,_tmpName,_tmpAvatar,_tmpIntro,_tmpSeti,_tmpOwnerId,_tmpMyAdmin,_tmpRootName,_tmpSeenLastTm,_tmpCircleCache,_tmpQueryLastTm,_tmpAudit);
            _result.add(_item_1);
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
  public Object getByGid(final long gid,
      Continuation<? super GroupCircleInfoTable> continuation) {
    // Fetches the full row for one gid; like the other gid lookups, only the first matching row is
    // used.
    final String _sql = "SELECT * FROM group_circle_info_table_name WHERE gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GroupCircleInfoTable>() {
      @Override
      public GroupCircleInfoTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfSeti = CursorUtil.getColumnIndexOrThrow(_cursor, "seti");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfMyAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "admin");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
          final int _cursorIndexOfSeenLastTm = CursorUtil.getColumnIndexOrThrow(_cursor, "ctm");
          final int _cursorIndexOfCircleCache = CursorUtil.getColumnIndexOrThrow(_cursor, "cache");
          final int _cursorIndexOfQueryLastTm = CursorUtil.getColumnIndexOrThrow(_cursor, "q_la_tm");
          final int _cursorIndexOfAudit = CursorUtil.getColumnIndexOrThrow(_cursor, "audit");
          final GroupCircleInfoTable _result;
          // When no row matches, the result is null rather than an exception or an empty entity.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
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
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final int _tmpSeti;
            _tmpSeti = _cursor.getInt(_cursorIndexOfSeti);
            final long _tmpOwnerId;
            _tmpOwnerId = _cursor.getLong(_cursorIndexOfOwnerId);
            final int _tmpMyAdmin;
            _tmpMyAdmin = _cursor.getInt(_cursorIndexOfMyAdmin);
            final String _tmpRootName;
            if (_cursor.isNull(_cursorIndexOfRootName)) {
              _tmpRootName = null;
            } else {
              _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            }
            final long _tmpSeenLastTm;
            _tmpSeenLastTm = _cursor.getLong(_cursorIndexOfSeenLastTm);
            final String _tmpCircleCache;
            if (_cursor.isNull(_cursorIndexOfCircleCache)) {
              _tmpCircleCache = null;
            } else {
              _tmpCircleCache = _cursor.getString(_cursorIndexOfCircleCache);
            }
            final long _tmpQueryLastTm;
            _tmpQueryLastTm = _cursor.getLong(_cursorIndexOfQueryLastTm);
            final boolean _tmpAudit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAudit);
            _tmpAudit = _tmp != 0;
            _result = new GroupCircleInfoTable(_tmpId,_tmpGid,_tmpName,_tmpAvatar,_tmpIntro,_tmpSeti,_tmpOwnerId,_tmpMyAdmin,_tmpRootName,_tmpSeenLastTm,_tmpCircleCache,_tmpQueryLastTm,_tmpAudit);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed before the pooled query is released, which is the same order
          // every read in this class uses.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Accessors used by the separate callable classes of this DAO.
  static RoomDatabase getDatabase(GroupCircleInfoDao_Impl impl) {
    // Lets the Callable classes use this instance's database without widening the private field.
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(GroupCircleInfoDao_Impl impl) {
    return impl.__deletionAdapterOfGroupCircleInfoTable;
  }

  static EntityInsertionAdapter getInsertAdapter(GroupCircleInfoDao_Impl impl) {
    return impl.__insertionAdapterOfGroupCircleInfoTable;
  }

  static SharedSQLiteStatement getDeleteByGidStatement(GroupCircleInfoDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByGid;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(GroupCircleInfoDao_Impl impl) {
    return impl.__updateAdapterOfGroupCircleInfoTable;
  }

  // Returns an empty list because every column maps directly to long, int, String or a 1 or 0
  // flag, so no type converters are used.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
