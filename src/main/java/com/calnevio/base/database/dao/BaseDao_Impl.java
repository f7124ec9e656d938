package com.calnevio.base.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The entity writes every DAO inherits from BaseDao or BaseIgnoreDao, shared by the _Impl classes.
 * Each _Impl hands over its database and its three entity adapters through init; the insertion
 * adapter carries the DAO's conflict strategy. Every write runs in its own transaction, and the
 * suspending forms run it on Room's transaction executor.
 */
public abstract class BaseDao_Impl<T> {
  private RoomDatabase __db;

  private EntityInsertionAdapter<T> __insertionAdapter;

  private EntityDeletionOrUpdateAdapter<T> __deletionAdapter;

  private EntityDeletionOrUpdateAdapter<T> __updateAdapter;

  protected final void init(RoomDatabase db, EntityInsertionAdapter<T> insertionAdapter,
      EntityDeletionOrUpdateAdapter<T> deletionAdapter, EntityDeletionOrUpdateAdapter<T> updateAdapter) {
    this.__db = db;
    this.__insertionAdapter = insertionAdapter;
    this.__deletionAdapter = deletionAdapter;
    this.__updateAdapter = updateAdapter;
  }

  private void write(Runnable body) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      body.run();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private Object writeSuspend(Runnable body, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        body.run();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  public void insertBlocking(final T row) {
    write(() -> __insertionAdapter.insert(row));
  }

  public void insertAllBlocking(final Collection<? extends T> rows) {
    write(() -> __insertionAdapter.insert(rows));
  }

  public void updateBlocking(final T row) {
    write(() -> __updateAdapter.handle(row));
  }

  public void updateAllBlocking(final Collection<? extends T> rows) {
    write(() -> __updateAdapter.handleMultiple(rows));
  }

  public void deleteBlocking(final T row) {
    write(() -> __deletionAdapter.handle(row));
  }

  public void deleteAllBlocking(final Collection<? extends T> rows) {
    write(() -> __deletionAdapter.handleMultiple(rows));
  }

  public Object insertSuspend(final T row, final Continuation<? super Unit> $completion) {
    return writeSuspend(() -> __insertionAdapter.insert(row), $completion);
  }

  public Object insertAllSuspend(final Collection<? extends T> rows,
      final Continuation<? super Unit> $completion) {
    return writeSuspend(() -> __insertionAdapter.insert(rows), $completion);
  }

  public Object updateSuspend(final T row, final Continuation<? super Unit> $completion) {
    return writeSuspend(() -> __updateAdapter.handle(row), $completion);
  }

  public Object updateAllSuspend(final Collection<? extends T> rows,
      final Continuation<? super Unit> $completion) {
    return writeSuspend(() -> __updateAdapter.handleMultiple(rows), $completion);
  }

  public Object deleteSuspend(final T row, final Continuation<? super Unit> $completion) {
    return writeSuspend(() -> __deletionAdapter.handle(row), $completion);
  }

  public Object deleteAllSuspend(final Collection<? extends T> rows,
      final Continuation<? super Unit> $completion) {
    return writeSuspend(() -> __deletionAdapter.handleMultiple(rows), $completion);
  }
}
