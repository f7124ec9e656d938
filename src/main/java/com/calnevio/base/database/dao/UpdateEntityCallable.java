/*
 * Updates one entity's row, matched by gid, inside a transaction, using the DAO's database and
 * update adapter through static accessors; dao and entity must be set before call runs.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.LargeGroupOfflineCountTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateEntityCallable implements Callable<Unit> {
  LargeGroupOfflineCountDao_Impl dao;

  LargeGroupOfflineCountTable entity;

  @Override
  public Unit call() throws Exception {
    LargeGroupOfflineCountDao_Impl.getDatabase(dao).beginTransaction();
    try {
      // If no row has this gid, nothing is written and no error is raised.
      LargeGroupOfflineCountDao_Impl.getUpdateAdapter(dao).handle(entity);
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
