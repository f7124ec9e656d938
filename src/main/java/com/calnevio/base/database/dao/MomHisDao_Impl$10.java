/*
 * Runs one update of a MomSearchHisTable row inside a database transaction, as a Callable that
 * returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.MomSearchHisTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MomHisDao_Impl$10 implements Callable<Unit> {
  MomHisDao_Impl dao;

MomSearchHisTable table;

  MomHisDao_Impl$10() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    // If handle throws, endTransaction runs without setTransactionSuccessful, so the update is
    // rolled back.
    MomHisDao_Impl.getDb(dao).beginTransaction();
    try {
      MomHisDao_Impl.getUpdateAdapter(dao).handle(table);
      MomHisDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      MomHisDao_Impl.getDb(dao).endTransaction();
    }
  }
}
