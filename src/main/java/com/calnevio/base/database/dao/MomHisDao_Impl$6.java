/*
 * Inserts a single MomSearchHisTable through the insertion adapter inside a transaction and
 * returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.MomSearchHisTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MomHisDao_Impl$6 implements Callable<Unit> {
  MomHisDao_Impl dao;

MomSearchHisTable table;

  MomHisDao_Impl$6() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    MomHisDao_Impl.getDb(dao).beginTransaction();
    try {
      // The adapter uses INSERT OR REPLACE, so a conflicting row is replaced, and a thrown
      // exception skips setTransactionSuccessful and rolls back.
      MomHisDao_Impl.getInsertionAdapter(dao).insert(table);
      MomHisDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      MomHisDao_Impl.getDb(dao).endTransaction();
    }
  }
}
