/*
 * Deletes one entity, matched by its id, through the owner's delete adapter inside a transaction.
 * An exception skips setTransactionSuccessful, so endTransaction rolls the delete back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.GroupCircleInfoTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupCircleInfoDao_Impl$7 implements Callable<Unit> {
  GroupCircleInfoTable entity;

  GroupCircleInfoDao_Impl owner;

  @Override
  public Unit call() throws Exception {
    GroupCircleInfoDao_Impl.getDatabase(owner).beginTransaction();
    try {
      GroupCircleInfoDao_Impl.getDeleteAdapter(owner).handle(entity);
      GroupCircleInfoDao_Impl.getDatabase(owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GroupCircleInfoDao_Impl.getDatabase(owner).endTransaction();
    }
  }
}
