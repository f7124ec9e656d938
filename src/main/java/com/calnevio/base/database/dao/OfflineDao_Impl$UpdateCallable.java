/*
 * Rewrites the row whose id matches val$table, using dao's update adapter in its own transaction,
 * and returns Unit; a throw skips setTransactionSuccessful, so endTransaction discards the change.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.OfflineTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class OfflineDao_Impl$UpdateCallable implements Callable<Unit> {
  OfflineTable val$table;

  OfflineDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    OfflineDao_Impl.getDatabase(dao).beginTransaction();
    try {
      OfflineDao_Impl.getUpdateAdapter(dao).handle(val$table);
      OfflineDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      OfflineDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
