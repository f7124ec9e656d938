/*
 * Deletes history rows whose his_name equals hisName by binding the name into a shared prepared
 * statement and executing it in a transaction.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MomHisDao_Impl$13 implements Callable<Unit> {
  MomHisDao_Impl dao;

String hisName;

  MomHisDao_Impl$13() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = MomHisDao_Impl.getDeleteByNameStatement(dao).acquire();
    int _argIndex = 1;
    // A null hisName binds SQL NULL, and his_name = NULL matches no row, so nothing is deleted.
    if (hisName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hisName);
    }
    MomHisDao_Impl.getDb(dao).beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      MomHisDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      MomHisDao_Impl.getDb(dao).endTransaction();
      // Released after endTransaction, so the statement is handed back for reuse even when
      // execution throws.
      MomHisDao_Impl.getDeleteByNameStatement(dao).release(_stmt);
    }
  }
}
