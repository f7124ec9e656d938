/*
 * Deletes one entity's group_offline_msg row, matched by gid, inside a transaction, using the
 * DAO's database and deletion adapter through static accessors; dao and entity must be set first.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.LargeGroupOfflineCountTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteEntityCallable implements Callable<Unit> {
  LargeGroupOfflineCountDao_Impl dao;

  LargeGroupOfflineCountTable entity;

  @Override
  public Unit call() throws Exception {
    LargeGroupOfflineCountDao_Impl.getDatabase(dao).beginTransaction();
    try {
      // The row is matched by gid only, so the entity's lctm value plays no part.
      LargeGroupOfflineCountDao_Impl.getDeletionAdapter(dao).handle(entity);
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      LargeGroupOfflineCountDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
