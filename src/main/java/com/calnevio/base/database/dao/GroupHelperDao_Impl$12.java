/*
 * Deletes every row through the DAO's shared delete-all statement inside one transaction and
 * returns Unit for Kotlin callers. The statement is acquired first and released in finally, after
 * the transaction ends, so it is handed back even when the delete throws.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupHelperDao_Impl$12 implements Callable<Unit> {
  GroupHelperDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    SupportSQLiteStatement statement = GroupHelperDao_Impl.getDeleteAllStatement(dao).acquire();
    GroupHelperDao_Impl.getDatabase(dao).beginTransaction();
    try {
      statement.executeUpdateDelete();
      GroupHelperDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GroupHelperDao_Impl.getDatabase(dao).endTransaction();
      GroupHelperDao_Impl.getDeleteAllStatement(dao).release(statement);
    }
  }
}
