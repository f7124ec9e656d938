/*
 * Updates every entity in tables by gid inside one transaction, so a failure on any element rolls
 * back the whole batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class LargeRangeDao_Impl$9 implements Callable<Unit> {
  @Override
  public Unit call() throws Exception {
    LargeRangeDao_Impl.getDatabase(dao).beginTransaction();
    try {
      LargeRangeDao_Impl.getUpdateAdapter(dao).handleMultiple(tables);
      LargeRangeDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      LargeRangeDao_Impl.getDatabase(dao).endTransaction();
    }
  }

  Collection tables;LargeRangeDao_Impl dao;
}
