/*
 * Room-style data access for the google_pay_order table. The constructor builds an
 * insert-or-replace adapter, a delete-by-gOrId adapter, an update adapter keyed on gOrId and a
 * shared delete-by-orderToken statement, then hands the three adapters to the base class. The
 * blocking update() and the suspend insert, update and delete methods each run an adapter inside a
 * transaction, which commits only once setTransactionSuccessful() has run before endTransaction().
 * getPendingOrders() reads the rows with state 1 or 2 on a coroutine and rebuilds GooglePayTable
 * objects column by column. Package-level static accessors give the Callable classes in separate
 * files the database, the adapters and the statement.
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

import com.calnevio.base.database.entity.GooglePayTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GooglePayDao_Impl extends BaseDao_Impl<GooglePayTable> implements GooglePayDao {
  /**
   * The one database that every adapter, statement and transaction in this class is bound to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GooglePayTable> __insertionAdapterOfGooglePayTable;

  private final EntityDeletionOrUpdateAdapter<GooglePayTable> __deletionAdapterOfGooglePayTable;

  private final EntityDeletionOrUpdateAdapter<GooglePayTable> __updateAdapterOfGooglePayTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderToken;

  public GooglePayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the six values in the order of the column list: nullable strings become NULL, state
    // and purchaseTime are bound as integers, and isUnbind as 1 or 0.
    this.__insertionAdapterOfGooglePayTable = new EntityInsertionAdapter<GooglePayTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `google_pay_order` (`gOrId`,`productId`,`orderToken`,`state`,`isUnbind`,`purchaseTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePayTable value) {
        // Each nullable getter is checked first so that SQL NULL is bound rather than a null being
        // passed to bindString.
        if (value.getGOrId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGOrId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getOrderToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderToken());
        }
        stmt.bindLong(4, value.getState());
        final int _tmp;
        // SQLite has no boolean type, so isUnbind is stored as 1 for true and 0 for false, and
        // getPendingOrders decodes it the same way.
        _tmp = value.isUnbind() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getPurchaseTime());
      }
    };
    // Matches rows on gOrId alone; no other field of the passed object affects the delete.
    this.__deletionAdapterOfGooglePayTable = new EntityDeletionOrUpdateAdapter<GooglePayTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `google_pay_order` WHERE `gOrId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePayTable value) {
        if (value.getGOrId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGOrId());
        }
      }
    };
    // UPDATE OR ABORT makes a constraint conflict fail the statement rather than replace a row;
    // the target row is found by gOrId.
    this.__updateAdapterOfGooglePayTable = new EntityDeletionOrUpdateAdapter<GooglePayTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `google_pay_order` SET `gOrId` = ?,`productId` = ?,`orderToken` = ?,`state` = ?,`isUnbind` = ?,`purchaseTime` = ? WHERE `gOrId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GooglePayTable value) {
        if (value.getGOrId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGOrId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getOrderToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderToken());
        }
        stmt.bindLong(4, value.getState());
        final int _tmp;
        _tmp = value.isUnbind() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getPurchaseTime());
        // Parameter 7 is the WHERE key, so the row is found by the same gOrId bound as parameter
        // 1; if no row has that gOrId, or it is null, nothing is updated.
        if (value.getGOrId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGOrId());
        }
      }
    };
    // Compiled once and shared; each user must acquire() a statement and release() it when done,
    // as GooglePayDao_Impl$11 does in its finally block.
    this.__preparedStmtOfDeleteByOrderToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM google_pay_order WHERE orderToken=?";
        return _query;
      }
    };
    // Passes the insertion, deletion and update adapters to BaseDao_Impl.init, in that order.
    init(__db, __insertionAdapterOfGooglePayTable, __deletionAdapterOfGooglePayTable, __updateAdapterOfGooglePayTable);
  }

  /**
   * Blocking single-row update. Room's assertion rejects a call made while a suspending
   * transaction is open, and if handle() throws before setTransactionSuccessful(), the finally
   * block ends the transaction without committing it.
   */
  @Override
  public void update(final GooglePayTable value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGooglePayTable.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getPendingOrders(final Continuation<? super List<GooglePayTable>> continuation) {
    // Selects orders whose state is 1 or 2; the SQL has no bind parameters, which is why acquire
    // is given 0.
    final String _sql = "SELECT `google_pay_order`.`gOrId` AS `gOrId`, `google_pay_order`.`productId` AS `productId`, `google_pay_order`.`orderToken` AS `orderToken`, `google_pay_order`.`state` AS `state`, `google_pay_order`.`isUnbind` AS `isUnbind`, `google_pay_order`.`purchaseTime` AS `purchaseTime` FROM google_pay_order WHERE state=1 or state=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GooglePayTable>>() {
      @Override
      public List<GooglePayTable> call() throws Exception {
        // false keeps the cursor uncopied; both the cursor and the query are released in the
        // finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions follow the aliased SELECT list
          final int _cursorIndexOfGOrId = 0;
          final int _cursorIndexOfProductId = 1;
          final int _cursorIndexOfOrderToken = 2;
          final int _cursorIndexOfState = 3;
          final int _cursorIndexOfIsUnbind = 4;
          final int _cursorIndexOfPurchaseTime = 5;
          // The list is presized to the row count; moveToNext() starts before the first row, so an
          // empty result returns an empty list.
          final List<GooglePayTable> _result = new ArrayList<GooglePayTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GooglePayTable _item;
            final String _tmpGOrId;
            if (_cursor.isNull(_cursorIndexOfGOrId)) {
              _tmpGOrId = null;
            } else {
              _tmpGOrId = _cursor.getString(_cursorIndexOfGOrId);
            }
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpOrderToken;
            if (_cursor.isNull(_cursorIndexOfOrderToken)) {
              _tmpOrderToken = null;
            } else {
              _tmpOrderToken = _cursor.getString(_cursorIndexOfOrderToken);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final boolean _tmpIsUnbind;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnbind);
            // Any nonzero value decodes as true, matching the 1/0 the adapters write: 1 becomes
            // true and 0 becomes false.
            _tmpIsUnbind = _tmp != 0;
            final long _tmpPurchaseTime;
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
            _item = new GooglePayTable(_tmpGOrId,_tmpProductId,_tmpOrderToken,_tmpState,_tmpIsUnbind,_tmpPurchaseTime);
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

  // Accessors used by the callables declared in their own files
  static RoomDatabase getDb(GooglePayDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(GooglePayDao_Impl impl) {
    return impl.__deletionAdapterOfGooglePayTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(GooglePayDao_Impl impl) {
    return impl.__insertionAdapterOfGooglePayTable;
  }

  static SharedSQLiteStatement getDeleteByOrderTokenStatement(GooglePayDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByOrderToken;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(GooglePayDao_Impl impl) {
    return impl.__updateAdapterOfGooglePayTable;
  }

  /**
   * Empty list, so no type converters are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each suspend variant passes inTransaction=true to CoroutinesRoom.execute and also opens its
   * own transaction around the adapter call.
   */
  @Override
  public Object deleteSuspend(final GooglePayTable table, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by the entity's gOrId only.
          __deletionAdapterOfGooglePayTable.handle(table);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertSuspend(final GooglePayTable table, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // INSERT OR REPLACE, so inserting a row that conflicts with an existing one overwrites
          // it instead of failing.
          __insertionAdapterOfGooglePayTable.insert(table);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateSuspend(final GooglePayTable table, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of affected rows from handle() is discarded; callers only learn that the
          // transaction committed.
          __updateAdapterOfGooglePayTable.handle(table);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
