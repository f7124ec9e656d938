/*
 * Inserts or replaces val$table through dao's insertion adapter inside its own transaction and
 * returns Unit; endTransaction in finally always runs, and it commits only when
 * setTransactionSuccessful was reached first.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.RecentlyEmotionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RecentlyEmotionDao_Impl$InsertCallable implements Callable<Unit> {
  RecentlyEmotionTable val$table;

  RecentlyEmotionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    RecentlyEmotionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      RecentlyEmotionDao_Impl.getInsertionAdapter(dao).insert(val$table);
      RecentlyEmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RecentlyEmotionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
