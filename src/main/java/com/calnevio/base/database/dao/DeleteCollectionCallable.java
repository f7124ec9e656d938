/*
 * Deletes a batch of entities from group_offline_msg by gid in one transaction, reaching the DAO's
 * database and deletion adapter through its package-level static accessors.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteCollectionCallable implements Callable<Unit> {
  LargeGroupOfflineCountDao_Impl dao;

  Collection entities;

  @Override
  public Unit call() throws Exception {
    LargeGroupOfflineCountDao_Impl.getDatabase(dao).beginTransaction();
    try {
      LargeGroupOfflineCountDao_Impl.getDeletionAdapter(dao).handleMultiple(entities);
      // Without this mark endTransaction rolls back, so a failure discards the whole batch.
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
