/*
 * Maps AnnouncementTable objects to and from announcement_table rows through Room. The constructor
 * builds insert, delete and update adapters plus a shared delete-all statement, then hands the
 * three adapters to the base class through init. Blocking methods run on the caller's thread,
 * while suspend variants wrap the same work in a Callable given to CoroutinesRoom.execute. Each
 * read maps cursor columns by fixed position in the order the SELECT lists them, and the static
 * accessors let the sibling callables reach the database and adapters for their transactional
 * writes.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.AnnouncementTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementDao_Impl extends BaseDao_Impl<AnnouncementTable> implements AnnouncementDao {
  // Every query and transaction in this class and in the sibling callables goes through this
  // database.
  private final RoomDatabase __db;

  // Bound positions 1 to 8 follow the column list in the INSERT text.
  private final EntityInsertionAdapter<AnnouncementTable> __insertionAdapterOfAnnouncementTable;

  // Binds only the hash, so deletion identifies rows by that column alone.
  private final EntityDeletionOrUpdateAdapter<AnnouncementTable> __deletionAdapterOfAnnouncementTable;

  // Binds nine parameters: the eight column values, then the hash again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<AnnouncementTable> __updateAdapterOfAnnouncementTable;

  // Reused statement with no parameters; callers acquire it and must release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AnnouncementDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncementTable = new EntityInsertionAdapter<AnnouncementTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a conflicting insert overwrite the stored row rather than throw.
        return "INSERT OR REPLACE INTO `announcement_table` (`hash`,`mid`,`time`,`type`,`title`,`content`,`image`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AnnouncementTable value) {
        // Hash, time and type are primitives, so they are bound without a null check.
        stmt.bindLong(1, value.getHash());
        // Nullable fields need an explicit bindNull, because the string and blob binders do not
        // take null.
        if (value.getMid() == null) {
          stmt.bindNull(2);
        } else {
          // mid is stored as a blob.
          stmt.bindBlob(2, value.getMid());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfAnnouncementTable = new EntityDeletionOrUpdateAdapter<AnnouncementTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An entity whose hash is absent deletes zero rows.
        return "DELETE FROM `announcement_table` WHERE `hash` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AnnouncementTable value) {
        stmt.bindLong(1, value.getHash());
      }
    };
    this.__updateAdapterOfAnnouncementTable = new EntityDeletionOrUpdateAdapter<AnnouncementTable>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `announcement_table` SET `hash` = ?,`mid` = ?,`time` = ?,`type` = ?,`title` = ?,`content` = ?,`image` = ?,`url` = ? WHERE `hash` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final AnnouncementTable value) {
        stmt.bindLong(1, value.getHash());
        if (value.getMid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getMid());
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindLong(4, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContent());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        // Parameter 9 reuses the entity's own hash, so an entity with hash 42 runs SET hash = 42
        // ... WHERE hash = 42, rewriting that row and never moving it to another key.
        stmt.bindLong(9, value.getHash());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM announcement_table";
        return _query;
      }
    };
    init(__db, __insertionAdapterOfAnnouncementTable, __deletionAdapterOfAnnouncementTable, __updateAdapterOfAnnouncementTable);
  }

  @Override
  public void insert(final AnnouncementTable entity) {
    // Room's check that this blocking write is not started from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncementTable.insert(entity);
      // Reached only when the insert did not throw; otherwise the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row with the largest hash, not the latest time: with hashes 3, 9 and 5 it yields
  // the row with hash 9, and null when the table is empty.
  @Override
  public Object getLatestAnnouncement(final Continuation<? super AnnouncementTable> $completion) {
    final String _sql = "SELECT `announcement_table`.`hash` AS `hash`, `announcement_table`.`mid` AS `mid`, `announcement_table`.`time` AS `time`, `announcement_table`.`type` AS `type`, `announcement_table`.`title` AS `title`, `announcement_table`.`content` AS `content`, `announcement_table`.`image` AS `image`, `announcement_table`.`url` AS `url` FROM announcement_table ORDER BY hash DESC LIMIT 1";
    // Zero bind arguments, since the query has no parameters; the pooled statement is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AnnouncementTable>() {
      @Override
      public AnnouncementTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AnnouncementTable _result;
          // moveToFirst is false on an empty result, which leads to the null branch.
          if(_cursor.moveToFirst()) {
            final long _tmpHash;
            // Index 0 is hash because the SELECT lists hash first; indexes 1 to 7 follow the same
            // order.
            _tmpHash = _cursor.getLong(0);
            final byte[] _tmpMid;
            // A NULL mid stays null instead of becoming an empty array.
            if (_cursor.isNull(1)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(1);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(2);
            final int _tmpType;
            _tmpType = _cursor.getInt(3);
            final String _tmpTitle;
            if (_cursor.isNull(4)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(4);
            }
            final String _tmpContent;
            if (_cursor.isNull(5)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(5);
            }
            final String _tmpImage;
            if (_cursor.isNull(6)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(6);
            }
            final String _tmpUrl;
            if (_cursor.isNull(7)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(7);
            }
            _result = new AnnouncementTable(_tmpHash,_tmpMid,_tmpTime,_tmpType,_tmpTitle,_tmpContent,_tmpImage,_tmpUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing in finally frees the cursor and pooled statement even when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking form of clearTable: it acquires the shared statement, deletes all rows in a
  // transaction, then releases the statement after the transaction ends.
  @Override
  public void clearTableBlocking() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed back while still in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Synchronous twin of getLatestAnnouncement with the same hash-descending order and null on an
  // empty table.
  @Override
  public AnnouncementTable getLatestBlocking() {
    final String _sql = "SELECT `announcement_table`.`hash` AS `hash`, `announcement_table`.`mid` AS `mid`, `announcement_table`.`time` AS `time`, `announcement_table`.`type` AS `type`, `announcement_table`.`title` AS `title`, `announcement_table`.`content` AS `content`, `announcement_table`.`image` AS `image`, `announcement_table`.`url` AS `url` FROM announcement_table ORDER BY hash DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AnnouncementTable _result;
      if(_cursor.moveToFirst()) {
        final long _tmpHash;
        _tmpHash = _cursor.getLong(0);
        final byte[] _tmpMid;
        if (_cursor.isNull(1)) {
          _tmpMid = null;
        } else {
          _tmpMid = _cursor.getBlob(1);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(2);
        final int _tmpType;
        _tmpType = _cursor.getInt(3);
        final String _tmpTitle;
        if (_cursor.isNull(4)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(4);
        }
        final String _tmpContent;
        if (_cursor.isNull(5)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(5);
        }
        final String _tmpImage;
        if (_cursor.isNull(6)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(6);
        }
        final String _tmpUrl;
        if (_cursor.isNull(7)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(7);
        }
        _result = new AnnouncementTable(_tmpHash,_tmpMid,_tmpTime,_tmpType,_tmpTitle,_tmpContent,_tmpImage,_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row ordered by hash descending; an empty table gives an empty list, never null.
  @Override
  public Object getAllAnnouncements(final Continuation<? super List<AnnouncementTable>> $completion) {
    final String _sql = "SELECT `announcement_table`.`hash` AS `hash`, `announcement_table`.`mid` AS `mid`, `announcement_table`.`time` AS `time`, `announcement_table`.`type` AS `type`, `announcement_table`.`title` AS `title`, `announcement_table`.`content` AS `content`, `announcement_table`.`image` AS `image`, `announcement_table`.`url` AS `url` FROM announcement_table ORDER BY hash DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AnnouncementTable>>() {
      @Override
      public List<AnnouncementTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count, so it does not grow while filling.
          final List<AnnouncementTable> _result = new ArrayList<AnnouncementTable>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row exactly once.
          while(_cursor.moveToNext()) {
            final AnnouncementTable _item;
            final long _tmpHash;
            _tmpHash = _cursor.getLong(0);
            final byte[] _tmpMid;
            if (_cursor.isNull(1)) {
              _tmpMid = null;
            } else {
              _tmpMid = _cursor.getBlob(1);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(2);
            final int _tmpType;
            _tmpType = _cursor.getInt(3);
            final String _tmpTitle;
            if (_cursor.isNull(4)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(4);
            }
            final String _tmpContent;
            if (_cursor.isNull(5)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(5);
            }
            final String _tmpImage;
            if (_cursor.isNull(6)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(6);
            }
            final String _tmpUrl;
            if (_cursor.isNull(7)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(7);
            }
            _item = new AnnouncementTable(_tmpHash,_tmpMid,_tmpTime,_tmpType,_tmpTitle,_tmpContent,_tmpImage,_tmpUrl);
            // Rows are appended in cursor order, which keeps the hash-descending ordering.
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

  // Accessors used by the callables declared in the sibling classes.
  static RoomDatabase getDb(AnnouncementDao_Impl impl) {
    return impl.__db;
  }

  // Returned as a raw type; the deletion callables call handle or handleMultiple on it.
  static EntityDeletionOrUpdateAdapter getDeletionAdapter(AnnouncementDao_Impl impl) {
    return impl.__deletionAdapterOfAnnouncementTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(AnnouncementDao_Impl impl) {
    return impl.__insertionAdapterOfAnnouncementTable;
  }

  // Gives access to the shared delete-all statement, which follows the same acquire and release
  // rule.
  static SharedSQLiteStatement getDeleteAllStatement(AnnouncementDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  // The update callables use this adapter for single and batch updates.
  static EntityDeletionOrUpdateAdapter getUpdateAdapter(AnnouncementDao_Impl impl) {
    return impl.__updateAdapterOfAnnouncementTable;
  }

  // Empty because every column maps to a built-in SQLite type without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspend form of clearTableBlocking; it deletes all rows and resolves to Unit.
  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    // true asks Room to run the Callable as transactional work; the Callable still opens its own
    // transaction around the delete.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in finally
        // after it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }
}
