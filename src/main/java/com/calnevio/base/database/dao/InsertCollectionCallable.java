/*
 * Inserts a batch of entities in one transaction through the DAO's insertion adapter, whose INSERT
 * OR REPLACE overwrites a row that conflicts on a unique key.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class InsertCollectionCallable implements Callable<Unit> {
  LargeGroupOfflineCountDao_Impl dao;

  Collection entities;

  @Override
  public Unit call() throws Exception {
    LargeGroupOfflineCountDao_Impl.getDatabase(dao).beginTransaction();
    try {
      LargeGroupOfflineCountDao_Impl.getInsertionAdapter(dao).insert(entities);
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs on every path, committing only if setTransactionSuccessful was reached.
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
