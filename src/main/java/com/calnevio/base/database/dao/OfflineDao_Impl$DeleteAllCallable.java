/*
 * Deletes each OfflineTable in val$tables inside one transaction, using the deletion adapter
 * reached through dao; a throw skips setTransactionSuccessful, so endTransaction rolls every
 * delete back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class OfflineDao_Impl$DeleteAllCallable implements Callable<Unit> {
  Collection val$tables;

  OfflineDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    OfflineDao_Impl.getDatabase(dao).beginTransaction();
    try {
      OfflineDao_Impl.getDeletionAdapter(dao).handleMultiple(val$tables);
      OfflineDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      OfflineDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
