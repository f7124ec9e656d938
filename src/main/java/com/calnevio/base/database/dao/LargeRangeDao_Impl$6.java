/*
 * Deletes one LargeRangeTable, matched by its gid, through the DAO's delete adapter inside a
 * transaction. If handle throws, endTransaction rolls it back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.LargeRangeTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class LargeRangeDao_Impl$6 implements Callable<Unit> {
  @Override
  public Unit call() throws Exception {
    LargeRangeDao_Impl.getDatabase(dao).beginTransaction();
    try {
      LargeRangeDao_Impl.getDeleteAdapter(dao).handle(table);
      LargeRangeDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      LargeRangeDao_Impl.getDatabase(dao).endTransaction();
    }
  }

  LargeRangeTable table;LargeRangeDao_Impl dao;
}
