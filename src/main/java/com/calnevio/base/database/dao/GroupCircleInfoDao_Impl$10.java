/*
 * Applies a batch update of the entities through the owner's update adapter in one transaction.
 * endTransaction in finally commits only if setTransactionSuccessful was reached, so a failure
 * rolls back the whole batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupCircleInfoDao_Impl$10 implements Callable<Unit> {
  Collection entities;

  GroupCircleInfoDao_Impl owner;

  @Override
  public Unit call() throws Exception {
    GroupCircleInfoDao_Impl.getDatabase(owner).beginTransaction();
    try {
      GroupCircleInfoDao_Impl.getUpdateAdapter(owner).handleMultiple(entities);
      GroupCircleInfoDao_Impl.getDatabase(owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GroupCircleInfoDao_Impl.getDatabase(owner).endTransaction();
    }
  }
}
