/*
 * Updates a batch of entities in one transaction through the DAO's UPDATE OR ABORT adapter,
 * matched by gid; entities with no matching row change nothing.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateCollectionCallable implements Callable<Unit> {
  LargeGroupOfflineCountDao_Impl dao;

  Collection entities;

  @Override
  public Unit call() throws Exception {
    LargeGroupOfflineCountDao_Impl.getDatabase(dao).beginTransaction();
    try {
      LargeGroupOfflineCountDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).setTransactionSuccessful();
      // Returned inside try, so the finally block still ends the transaction after the commit
      // mark.
      return Unit.INSTANCE;
    } finally {
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
