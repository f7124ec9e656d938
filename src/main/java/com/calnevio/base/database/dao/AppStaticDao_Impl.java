/*
 * Maps AppStaticTable objects to and from rows of app_static_table, using three statement adapters
 * built once in the constructor. Writes run through CoroutinesRoom.execute as a fixed sequence:
 * begin a transaction, run one adapter, mark success, and end the transaction in finally. Reads
 * acquire a pooled RoomSQLiteQuery, turn cursor rows into entities, then close the cursor and
 * release the query. The entity's AclCollection is stored as text in the collection column through
 * one shared StaticConverter. Package-level static accessors give the separate Callable classes
 * the database and adapters they need for batch and delete work.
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

import com.calnevio.base.database.StaticConverter;
import com.calnevio.base.database.entity.AppStaticTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AppStaticDao_Impl extends BaseDao_Impl<AppStaticTable> implements AppStaticDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<AppStaticTable> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<AppStaticTable> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<AppStaticTable> updateAdapter;

  /**
   * One instance serves both adapters that write rows and both readers. A null from toData is
   * written as SQL NULL, and a NULL column is passed to fromData as null.
   */
  private final StaticConverter converter = new StaticConverter();

  public AppStaticDao_Impl(RoomDatabase database) {
    this.database = database;
    // The anonymous adapters capture converter. It is initialised at its declaration, so it is
    // already set when the constructor body runs.
    this.insertAdapter = new EntityInsertionAdapter<AppStaticTable>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an id that already exists replaces the stored row instead of
        // failing on the key conflict.
        return "INSERT OR REPLACE INTO `app_static_table` (`id`,`acl`,`ctm`,`collection`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppStaticTable entity) {
        // The bind positions 1 to 4 must match the column order in createQuery. Reordering one
        // without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAcl());
        statement.bindLong(3, entity.getCtm());
        final String _tmp = converter.toData(entity.getAclCollection());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AppStaticTable>(database) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed entity have no effect on which
        // row is deleted.
        return "DELETE FROM `app_static_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppStaticTable entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppStaticTable>(database) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation. The id is bound twice: at
        // position 1 as the new value, and at position 5 to find the row.
        return "UPDATE OR ABORT `app_static_table` SET `id` = ?,`acl` = ?,`ctm` = ?,`collection` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AppStaticTable entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAcl());
        statement.bindLong(3, entity.getCtm());
        final String _tmp = converter.toData(entity.getAclCollection());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Position 5 fills the WHERE clause. Because it reads the same getId as position 1, an
        // update can never move a row to a different id.
        statement.bindLong(5, entity.getId());
      }
    };
    // init runs last, after all three adapters have been assigned, so it never receives a null
    // adapter.
    init(database, insertAdapter, deleteAdapter, updateAdapter);
  }

  @Override
  public Object insertSuspend(final AppStaticTable table, Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a transaction context. The explicit begin and end inside
    // it keep the insert all-or-nothing.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(table);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If insert throws, setTransactionSuccessful is skipped, so ending the transaction here
          // rolls the insert back.
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAllSuspend(final Collection<? extends AppStaticTable> entities, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every entity is updated within this one transaction. An exception from any of them
          // rolls back the updates made to earlier ones.
          updateAdapter.handleMultiple(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final long id, Continuation<? super AppStaticTable> continuation) {
    final String _sql = "SELECT * FROM app_static_table WHERE id = ?";
    // The query is taken from a pool with one argument slot. It must be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal lets coroutine cancellation abort a query that is already running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<AppStaticTable>() {
      @Override
      public AppStaticTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of columns from SELECT * does not matter.
          // A missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAcl = CursorUtil.getColumnIndexOrThrow(_cursor, "acl");
          final int _cursorIndexOfCtm = CursorUtil.getColumnIndexOrThrow(_cursor, "ctm");
          final int _cursorIndexOfAclCollection = CursorUtil.getColumnIndexOrThrow(_cursor, "collection");
          final AppStaticTable _result;
          // Only the first row is read. When no row has the id, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAcl;
            _tmpAcl = _cursor.getLong(_cursorIndexOfAcl);
            final long _tmpCtm;
            _tmpCtm = _cursor.getLong(_cursorIndexOfCtm);
            final AppStaticTable.AclCollection _tmpAclCollection;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAclCollection)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAclCollection);
            }
            _tmpAclCollection = converter.fromData(_tmp);
            _result = new AppStaticTable(_tmpId,_tmpAcl,_tmpCtm,_tmpAclCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query goes back to the pool after the cursor is closed. It must not be used after
          // this, so each call acquires a fresh one.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<AppStaticTable>> continuation) {
    // The explicit aliases fix the column order as id, acl, ctm, collection, which is why the loop
    // below reads by fixed indices 0 to 3.
    final String _sql = "SELECT `app_static_table`.`id` AS `id`, `app_static_table`.`acl` AS `acl`, `app_static_table`.`ctm` AS `ctm`, `app_static_table`.`collection` AS `collection` FROM app_static_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AppStaticTable>>() {
      @Override
      public List<AppStaticTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<AppStaticTable> _result = new ArrayList<AppStaticTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppStaticTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final long _tmpAcl;
            _tmpAcl = _cursor.getLong(1);
            final long _tmpCtm;
            _tmpCtm = _cursor.getLong(2);
            final AppStaticTable.AclCollection _tmpAclCollection;
            final String _tmp;
            // A NULL collection is passed to fromData as null, the same way getById handles it.
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            _tmpAclCollection = converter.fromData(_tmp);
            _item = new AppStaticTable(_tmpId,_tmpAcl,_tmpCtm,_tmpAclCollection);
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

  // Accessors used by the separate transaction callables.
  static RoomDatabase getDatabase(AppStaticDao_Impl impl) {
    return impl.database;
  }

  static EntityDeletionOrUpdateAdapter getDeleteAdapter(AppStaticDao_Impl impl) {
    return impl.deleteAdapter;
  }

  static EntityInsertionAdapter getInsertAdapter(AppStaticDao_Impl impl) {
    return impl.insertAdapter;
  }

  static StaticConverter getConverter(AppStaticDao_Impl impl) {
    return impl.converter;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(AppStaticDao_Impl impl) {
    return impl.updateAdapter;
  }

  /**
   * Returns an empty list, so no converter has to be supplied from outside. The one this class
   * needs is created as its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
