/*
 * Deletes a batch of entities by id through the owner's delete adapter in a single transaction.
 * The batch either commits together or, on any exception, is rolled back together.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupCircleInfoDao_Impl$8 implements Callable<Unit> {
  Collection entities;

  GroupCircleInfoDao_Impl owner;

  @Override
  public Unit call() throws Exception {
    GroupCircleInfoDao_Impl.getDatabase(owner).beginTransaction();
    try {
      GroupCircleInfoDao_Impl.getDeleteAdapter(owner).handleMultiple(entities);
      GroupCircleInfoDao_Impl.getDatabase(owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GroupCircleInfoDao_Impl.getDatabase(owner).endTransaction();
    }
  }
}
