/*
 * Inserts a batch of entities through the owner's insert adapter in one transaction. Any exception
 * skips setTransactionSuccessful, so endTransaction rolls back the whole batch rather than keeping
 * some rows.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupCircleInfoDao_Impl$6 implements Callable<Unit> {
  Collection entities;

  GroupCircleInfoDao_Impl owner;

  @Override
  public Unit call() throws Exception {
    GroupCircleInfoDao_Impl.getDatabase(owner).beginTransaction();
    try {
      GroupCircleInfoDao_Impl.getInsertAdapter(owner).insert(entities);
      GroupCircleInfoDao_Impl.getDatabase(owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GroupCircleInfoDao_Impl.getDatabase(owner).endTransaction();
    }
  }
}
