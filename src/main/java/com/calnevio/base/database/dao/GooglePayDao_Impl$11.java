/*
 * Deletes every google_pay_order row whose orderToken equals the given token, using the DAO's
 * shared prepared statement inside a transaction and then handing the statement back for reuse.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GooglePayDao_Impl$11 implements Callable<Unit> {
  String orderToken;
  GooglePayDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = GooglePayDao_Impl.getDeleteByOrderTokenStatement(dao).acquire();
    // A null token binds SQL NULL, and `=` never matches NULL, so in that case no row is deleted.
    if (orderToken == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, orderToken);
    }
    GooglePayDao_Impl.getDb(dao).beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      GooglePayDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GooglePayDao_Impl.getDb(dao).endTransaction();
      GooglePayDao_Impl.getDeleteByOrderTokenStatement(dao).release(_stmt);
    }
  }
}
