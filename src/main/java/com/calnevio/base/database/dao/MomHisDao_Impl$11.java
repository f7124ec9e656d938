/*
 * Updates every MomSearchHisTable in the tables collection through the update adapter within a
 * single transaction, returning Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class MomHisDao_Impl$11 implements Callable<Unit> {
  MomHisDao_Impl dao;

Collection tables;

  MomHisDao_Impl$11() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    MomHisDao_Impl.getDb(dao).beginTransaction();
    try {
      // All rows commit together, and an exception on any element rolls back the whole batch.
      MomHisDao_Impl.getUpdateAdapter(dao).handleMultiple(tables);
      MomHisDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      MomHisDao_Impl.getDb(dao).endTransaction();
    }
  }
}
