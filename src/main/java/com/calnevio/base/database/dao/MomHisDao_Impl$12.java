/*
 * Deletes every row of the history table through a shared prepared statement inside one
 * transaction.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MomHisDao_Impl$12 implements Callable<Unit> {
  MomHisDao_Impl dao;

  MomHisDao_Impl$12() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    // Acquired before the try so the finally can release it after the transaction ends, which lets
    // later calls reuse the statement.
    final SupportSQLiteStatement _stmt = MomHisDao_Impl.getDeleteAllStatement(dao).acquire();
    MomHisDao_Impl.getDb(dao).beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      MomHisDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      MomHisDao_Impl.getDb(dao).endTransaction();
      MomHisDao_Impl.getDeleteAllStatement(dao).release(_stmt);
    }
  }
}
