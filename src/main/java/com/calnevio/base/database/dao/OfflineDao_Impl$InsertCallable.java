/*
 * Inserts val$table with dao's insertion adapter in its own transaction and returns Unit; the
 * finally block always ends the transaction, which commits only when setTransactionSuccessful was
 * reached.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.OfflineTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class OfflineDao_Impl$InsertCallable implements Callable<Unit> {
  OfflineTable val$table;

  OfflineDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    OfflineDao_Impl.getDatabase(dao).beginTransaction();
    try {
      OfflineDao_Impl.getInsertionAdapter(dao).insert(val$table);
      OfflineDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      OfflineDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
