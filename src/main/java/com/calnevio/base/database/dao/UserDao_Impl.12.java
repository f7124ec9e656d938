package com.calnevio.base.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calnevio.base.database.entity.UserTable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<UserTable> __updateAdapterOfUserTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserStatus;

  private final SharedSQLiteStatement __preparedStmtSecondary;

  private final SharedSQLiteStatement __preparedStmtAuxiliary;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  private final SharedSQLiteStatement __preparedStmtExtra;

  // Static accessors used by the callables that run the queries
  static SharedSQLiteStatement accessDeleteAllUsersStatement(UserDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAllUsers;
  }

  static SharedSQLiteStatement accessExtraStatement(UserDao_Impl impl) {
    return impl.__preparedStmtExtra;
  }

  static SharedSQLiteStatement accessUpdateUserNameStatement(UserDao_Impl impl) {
    return impl.__preparedStmtOfUpdateUserName;
  }

  static SharedSQLiteStatement accessUpdateUserStatusStatement(UserDao_Impl impl) {
    return impl.__preparedStmtOfUpdateUserStatus;
  }

  static EntityDeletionOrUpdateAdapter accessUpdateAdapter(UserDao_Impl impl) {
    return impl.__updateAdapterOfUserTable;
  }

  @Override
  public Object updateUserStatus(final long userId, final int status,
      Continuation<? super Unit> continuation) {
    // Passing true makes Room run this callable on its transaction executor, off the calling
    // thread; the caller suspends until it returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserStatus.acquire();
        int _argIndex = 1;
        // Bind order must match the placeholders of the shared statement's query: status fills the
        // first, userId the second.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        UserDao_Impl.accessDb(UserDao_Impl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Reached only when the update did not throw; without it, endTransaction rolls back.
          UserDao_Impl.accessDb(UserDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          UserDao_Impl.accessDb(UserDao_Impl.this).endTransaction();
          // Released in finally so the shared statement can be handed out again even after a
          // failed update; it runs after endTransaction, so the statement is returned only once
          // the transaction has closed.
          __preparedStmtOfUpdateUserStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUser(final UserTable user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        UserDao_Impl.accessDb(UserDao_Impl.this).beginTransaction();
        try {
          UserDao_Impl.accessInsertionAdapter(UserDao_Impl.this).insert(user);
          UserDao_Impl.accessDb(UserDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          UserDao_Impl.accessDb(UserDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUser(final UserTable user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        UserDao_Impl.accessDb(UserDao_Impl.this).beginTransaction();
        try {
          // The affected-row count is ignored, so a user whose key matches no row changes nothing
          // and raises no error.
          __updateAdapterOfUserTable.handle(user);
          UserDao_Impl.accessDb(UserDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          UserDao_Impl.accessDb(UserDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserName(final long userId, final long gradeId, final String regionName,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
        int _argIndex = 1;
        // Placeholders are filled as gradeId, regionName, userId; reordering the arguments here
        // silently writes the wrong columns.
        _stmt.bindLong(_argIndex, gradeId);
        _argIndex = 2;
        // A null regionName is stored as SQL NULL, because bindString does not accept null.
        if (regionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, regionName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        UserDao_Impl.accessDb(UserDao_Impl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          UserDao_Impl.accessDb(UserDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          UserDao_Impl.accessDb(UserDao_Impl.this).endTransaction();
          __preparedStmtOfUpdateUserName.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllUsers(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This statement takes no arguments, so it runs as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        UserDao_Impl.accessDb(UserDao_Impl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          UserDao_Impl.accessDb(UserDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          UserDao_Impl.accessDb(UserDao_Impl.this).endTransaction();
          __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clearUsers(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement comes through a static accessor, while the other methods read their
        // statement fields directly; both the acquire and the release below go through it.
        final SupportSQLiteStatement _stmt =
            UserDao_Impl.accessClearUsersStatement(UserDao_Impl.this).acquire();
        UserDao_Impl.accessDb(UserDao_Impl.this).beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          UserDao_Impl.accessDb(UserDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          UserDao_Impl.accessDb(UserDao_Impl.this).endTransaction();
          UserDao_Impl.accessClearUsersStatement(UserDao_Impl.this).release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllSuspend(final Collection<? extends UserTable> users,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        UserDao_Impl.accessDb(UserDao_Impl.this).beginTransaction();
        try {
          // The whole collection goes in under one transaction: a failure on any row rolls back
          // all of them. An empty collection commits with no change.
          UserDao_Impl.accessInsertionAdapter(UserDao_Impl.this).insert(users);
          UserDao_Impl.accessDb(UserDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          UserDao_Impl.accessDb(UserDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAllSuspend(final Collection<? extends UserTable> users,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        UserDao_Impl.accessDb(UserDao_Impl.this).beginTransaction();
        try {
          // As with inserts, all updates commit together or none do; rows that match nothing are
          // skipped without error.
          __updateAdapterOfUserTable.handleMultiple(users);
          UserDao_Impl.accessDb(UserDao_Impl.this).setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          UserDao_Impl.accessDb(UserDao_Impl.this).endTransaction();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters.
    return Collections.emptyList();
  }
}
