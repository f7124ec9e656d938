/*
 * Deletes one MomSearchHisTable row, matched by his_name, through the deletion adapter inside a
 * transaction.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.MomSearchHisTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MomHisDao_Impl$8 implements Callable<Unit> {
  MomHisDao_Impl dao;

MomSearchHisTable table;

  MomHisDao_Impl$8() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    MomHisDao_Impl.getDb(dao).beginTransaction();
    try {
      // Deletion matches only his_name, and the ctm value of table plays no part.
      MomHisDao_Impl.getDeletionAdapter(dao).handle(table);
      MomHisDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      MomHisDao_Impl.getDb(dao).endTransaction();
    }
  }
}
