/*
 * Stores and reads sticky_message rows, each an id plus a closed flag kept as 1 or 0, through the
 * Room database passed to the constructor. The constructor builds one insertion, one deletion and
 * one update adapter plus a reusable UPDATE statement, then hands the three adapters to the
 * superclass init. Each adapter-based write has a blocking form, which refuses to run inside a
 * suspending transaction, and a suspend form that runs the same work through
 * CoroutinesRoom.execute. Both forms wrap the adapter call in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a throw rolls the work back. markClosed sets the
 * flag for one id, and isClosed reads it back as a nullable Boolean.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.StickyMessageTable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickyMessageDao_Impl extends BaseDao_Impl<StickyMessageTable> implements StickyMessageDao {
  // Shared by every operation here; transactions, statements and queries all go through this one
  // instance.
  private final RoomDatabase database;

  // Backs all four insert methods, single and collection forms alike.
  private final EntityInsertionAdapter<StickyMessageTable> insertionAdapter;

  // Backs the delete methods; it matches rows by id alone, so only getId of the passed entity
  // matters.
  private final EntityDeletionOrUpdateAdapter<StickyMessageTable> deletionAdapter;

  // Backs the update methods; it rewrites both columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<StickyMessageTable> updateAdapter;

  // Reusable statement behind markClosed; each use must pair acquire with release.
  private final SharedSQLiteStatement markClosedStatement;

  public StickyMessageDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StickyMessageTable>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that hits a unique-constraint conflict delete the conflicting
        // row and write the new one, instead of failing.
        return "INSERT OR REPLACE INTO `sticky_message` (`id`,`closed`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickyMessageTable value) {
        stmt.bindLong(1, value.getId());
        // The boolean is stored as an integer, with true as 1 and false as 0, and isClosed turns
        // that back into a Boolean.
        final int _tmp = value.getClosed() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StickyMessageTable>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sticky_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickyMessageTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StickyMessageTable>(database) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement, undoes its changes and
        // raises an error. setTransactionSuccessful then never runs, so the surrounding
        // transaction rolls back.
        return "UPDATE OR ABORT `sticky_message` SET `id` = ?,`closed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickyMessageTable value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.getClosed() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Parameter 3 fills the WHERE clause with the same id as parameter 1, so the row keeps its
        // key and in effect only closed changes.
        stmt.bindLong(3, value.getId());
      }
    };
    this.markClosedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Sets the flag directly by id, so callers need no full entity; the literal 1 matches the
        // adapters' encoding of true.
        final String _query = "UPDATE sticky_message SET closed = 1 WHERE id = ?";
        return _query;
      }
    };
    // Runs last so the superclass receives fully built adapters rather than null fields.
    init(database, insertionAdapter, deletionAdapter, updateAdapter);
  }

  // No type converters are needed because both columns map to plain long and int values.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final StickyMessageTable message) {
    // Rejects a blocking call made from inside a suspending transaction; the suspend variants
    // serve that context.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(message);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final StickyMessageTable message,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable as a transaction. The returned Object is either
    // Unit or the coroutine suspension marker, per the Kotlin suspend calling convention.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // As in the blocking form, a throw from the adapter reaches endTransaction without
        // setTransactionSuccessful, so the insert rolls back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertAllBlocking(final Collection<? extends StickyMessageTable> messages) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole collection is inserted inside one transaction, so a failure on any element rolls
      // back the earlier ones in the batch; an empty collection changes nothing.
      insertionAdapter.insert(messages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertAllSuspend(final Collection<? extends StickyMessageTable> messages,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteBlocking(final StickyMessageTable message) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs the DELETE for this entity's id; an id with no row deletes nothing and raises
      // no error.
      deletionAdapter.handle(message);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object deleteSuspend(final StickyMessageTable message,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handle(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAllBlocking(final Collection<? extends StickyMessageTable> messages) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple deletes each element in turn inside this single transaction, so the batch
      // succeeds or fails as a whole.
      deletionAdapter.handleMultiple(messages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object deleteAllSuspend(final Collection<? extends StickyMessageTable> messages,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handleMultiple(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final StickyMessageTable message) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(message);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final StickyMessageTable message,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(message);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateAllBlocking(final Collection<? extends StickyMessageTable> messages) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Same all-or-nothing batching as deleteAllBlocking, using the update statement.
      updateAdapter.handleMultiple(messages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object updateAllSuspend(final Collection<? extends StickyMessageTable> messages,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(messages);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void markClosed(final long messageId) {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens; the finally block
    // returns it so later calls can reuse it.
    final SupportSQLiteStatement _stmt = markClosedStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messageId);
    database.beginTransaction();
    try {
      // The count of changed rows is not checked, so an unknown messageId silently updates
      // nothing.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after endTransaction, so the statement is freed whether the update succeeded or
      // threw.
      markClosedStatement.release(_stmt);
    }
  }

  @Override
  public Object isClosed(final long messageId,
      final Continuation<? super Boolean> continuation) {
    final String _sql = "SELECT closed FROM sticky_message WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    // The signal goes both to CoroutinesRoom.execute and to the query, so cancelling the coroutine
    // can abort a read in progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this single read runs without a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          // Only the first row is read; no row at all yields null rather than false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Traced: a stored 1 gives true, a stored 0 gives false and a NULL column gives null,
            // so null covers both a missing row and a missing value.
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and query are both released in finally, including when the read is cancelled or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
