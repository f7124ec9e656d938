/*
 * Updates the row whose gid matches the given LargeRangeTable through the update adapter inside a
 * transaction. If handle throws, nothing is committed.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.LargeRangeTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class LargeRangeDao_Impl$8 implements Callable<Unit> {
  @Override
  public Unit call() throws Exception {
    LargeRangeDao_Impl.getDatabase(dao).beginTransaction();
    try {
      LargeRangeDao_Impl.getUpdateAdapter(dao).handle(table);
      LargeRangeDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      LargeRangeDao_Impl.getDatabase(dao).endTransaction();
    }
  }

  LargeRangeTable table;LargeRangeDao_Impl dao;
}
