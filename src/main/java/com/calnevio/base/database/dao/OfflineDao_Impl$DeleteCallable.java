/*
 * Deletes the single row matching val$table's id inside its own transaction, using dao's deletion
 * adapter, and returns Unit; if the delete throws, endTransaction in finally rolls it back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.OfflineTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class OfflineDao_Impl$DeleteCallable implements Callable<Unit> {
  OfflineTable val$table;

  OfflineDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    OfflineDao_Impl.getDatabase(dao).beginTransaction();
    try {
      OfflineDao_Impl.getDeletionAdapter(dao).handle(val$table);
      OfflineDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      OfflineDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
