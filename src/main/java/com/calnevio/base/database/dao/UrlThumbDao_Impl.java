/*
 * Stores per-url title, description and image strings in url_thumb_table through the Room database
 * passed to the constructor, and any of the four columns may be null. The constructor builds
 * insertion, deletion and update adapters keyed on url and hands them to the superclass init. Each
 * adapter-based write has a blocking form, which refuses to run inside a suspending transaction,
 * and a suspend form routed through CoroutinesRoom.execute. Both forms wrap the adapter call in a
 * transaction that rolls back on a throw. getByUrl and getByUrlSuspend run the same SELECT and map
 * at most one row back into a UrlThumbTable, or return null.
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

import com.calnevio.base.database.entity.UrlThumbTable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UrlThumbDao_Impl extends BaseDao_Impl<UrlThumbTable> implements UrlThumbDao {
  // Single database used by every write, query and transaction in this class.
  private final RoomDatabase database;

  // Backs the four insert methods, single and collection forms alike.
  private final EntityInsertionAdapter<UrlThumbTable> insertionAdapter;

  // Backs the delete methods; it matches on url only, so the other fields of a passed entity are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<UrlThumbTable> deletionAdapter;

  // Backs the update methods; it rewrites all four columns of the row matching the entity's url.
  private final EntityDeletionOrUpdateAdapter<UrlThumbTable> updateAdapter;

  public UrlThumbDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UrlThumbTable>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique constraint and writes this one, so
        // a conflicting save replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `url_thumb_table` (`url`,`title`,`description`,`image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrlThumbTable value) {
        // Each getter is checked, and a null goes through bindNull because the Android statement
        // API does not accept null in bindString.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UrlThumbTable>(database) {
      @Override
      public String createQuery() {
        // With a null url the WHERE clause compares against NULL, which matches no row in SQL, so
        // such an entity deletes nothing.
        return "DELETE FROM `url_thumb_table` WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrlThumbTable value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UrlThumbTable>(database) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement and undoes its changes on a constraint violation, and the
        // resulting error keeps setTransactionSuccessful from running.
        return "UPDATE OR ABORT `url_thumb_table` SET `url` = ?,`title` = ?,`description` = ?,`image` = ? WHERE `url` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrlThumbTable value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        // Parameter 5 repeats the url for the WHERE clause, so the url written by parameter 1
        // equals the stored one and the key stays unchanged. A null url matches no row and updates
        // nothing.
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
      }
    };
    // Runs last so the superclass receives fully built adapters rather than null fields.
    init(database, insertionAdapter, deletionAdapter, updateAdapter);
  }

  // Empty because all four columns are plain strings that need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UrlThumbTable thumb) {
    // Refuses a blocking call made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(thumb);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertSuspend(final UrlThumbTable thumb, final Continuation<? super Unit> continuation) {
    // true runs the callable as a transaction through Room, and the Object result is Unit or the
    // coroutine suspension marker.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(thumb);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void insertAllBlocking(final Collection<? extends UrlThumbTable> thumbs) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One transaction covers the whole collection, so a throw on any element rolls back the ones
      // inserted before it.
      insertionAdapter.insert(thumbs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insertAllSuspend(final Collection<? extends UrlThumbTable> thumbs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(thumbs);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteBlocking(final UrlThumbTable thumb) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes by url; if no row matches, nothing changes and no error is raised.
      deletionAdapter.handle(thumb);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object deleteSuspend(final UrlThumbTable thumb, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handle(thumb);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAllBlocking(final Collection<? extends UrlThumbTable> thumbs) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each element is deleted in turn under one transaction, so the batch is all or nothing.
      deletionAdapter.handleMultiple(thumbs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object deleteAllSuspend(final Collection<? extends UrlThumbTable> thumbs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deletionAdapter.handleMultiple(thumbs);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(final UrlThumbTable thumb) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A url with no matching row updates nothing and raises no error.
      updateAdapter.handle(thumb);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object updateSuspend(final UrlThumbTable thumb, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(thumb);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void updateAllBlocking(final Collection<? extends UrlThumbTable> thumbs) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // All elements share one transaction, so one failing update rolls back the rest of the
      // batch.
      updateAdapter.handleMultiple(thumbs);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object updateAllSuspend(final Collection<? extends UrlThumbTable> thumbs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handleMultiple(thumbs);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public UrlThumbTable getByUrl(final String url) {
    // SELECT * fetches every column, and the indexes below are looked up by name, so column order
    // does not matter.
    final String _sql = "SELECT * FROM url_thumb_table WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and url = NULL is never true in SQL, so getByUrl(null) always returns
    // null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The check runs after binding but before any query, so a call from a suspending transaction
    // fails without touching the database.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, rather than returning
      // -1 and reading the wrong column.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final UrlThumbTable _result;
      // Only the first row is mapped, and any later rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        // Each column is checked with isNull first, so a stored NULL stays null instead of going
        // through getString.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        // The constructor takes the values in table column order: url, title, description, image.
        _result = new UrlThumbTable(_tmpUrl,_tmpTitle,_tmpDescription,_tmpImage);
      } else {
        // No matching url gives null, not an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally, so both are freed even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getByUrlSuspend(final String url,
      final Continuation<? super UrlThumbTable> continuation) {
    // Binding happens on the calling thread before the work is handed to Room, and the callable
    // only runs the read.
    final String _sql = "SELECT * FROM url_thumb_table WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this single read runs without a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UrlThumbTable>() {
      @Override
      public UrlThumbTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final UrlThumbTable _result;
          // Same mapping as getByUrl: first row only, each NULL column kept as null, and null when
          // no row matches.
          if(_cursor.moveToFirst()) {
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result = new UrlThumbTable(_tmpUrl,_tmpTitle,_tmpDescription,_tmpImage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the callable after the query has run, although it was
          // acquired outside it.
          _statement.release();
        }
      }
    }, continuation);
  }
}
