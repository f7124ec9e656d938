/*
 * Inserts every element of the tables collection in one transaction, so either all rows are
 * written or, on an exception, none are.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class MomHisDao_Impl$7 implements Callable<Unit> {
  MomHisDao_Impl dao;

Collection tables;

  MomHisDao_Impl$7() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    MomHisDao_Impl.getDb(dao).beginTransaction();
    try {
      // Each element is bound and executed with the same insert statement.
      MomHisDao_Impl.getInsertionAdapter(dao).insert(tables);
      MomHisDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      MomHisDao_Impl.getDb(dao).endTransaction();
    }
  }
}
