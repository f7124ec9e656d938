/*
 * Inserts message through the insertion adapter of dao inside one database transaction.
 * setTransactionSuccessful runs only after the insert returns, and endTransaction in finally
 * commits or rolls back to match.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.BatchMessageDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BatchMessageDao_Impl$5 implements Callable<Unit> {
  BatchMessageDatabase message;

  BatchMessageDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    BatchMessageDao_Impl.getDatabase(dao).beginTransaction();
    try {
      BatchMessageDao_Impl.getInsertionAdapter(dao).insert(message);
      BatchMessageDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      BatchMessageDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
