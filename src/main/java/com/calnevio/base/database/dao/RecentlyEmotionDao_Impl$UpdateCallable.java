/*
 * Rewrites the row whose key equals val$table's key, setting its time, through dao's update
 * adapter in its own transaction; a failure leaves success unset, so endTransaction in finally
 * discards the change.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.RecentlyEmotionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RecentlyEmotionDao_Impl$UpdateCallable implements Callable<Unit> {
  RecentlyEmotionTable val$table;

  RecentlyEmotionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    RecentlyEmotionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      RecentlyEmotionDao_Impl.getUpdateAdapter(dao).handle(val$table);
      RecentlyEmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RecentlyEmotionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
