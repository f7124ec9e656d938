/*
 * Inserts one LargeRangeTable through the DAO's insert adapter inside a transaction and returns
 * Unit. If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write
 * back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.LargeRangeTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class LargeRangeDao_Impl$4 implements Callable<Unit> {
  @Override
  public Unit call() throws Exception {
    LargeRangeDao_Impl.getDatabase(dao).beginTransaction();
    try {
      LargeRangeDao_Impl.getInsertAdapter(dao).insert(table);
      LargeRangeDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      LargeRangeDao_Impl.getDatabase(dao).endTransaction();
    }
  }

  LargeRangeTable table;LargeRangeDao_Impl dao;
}
