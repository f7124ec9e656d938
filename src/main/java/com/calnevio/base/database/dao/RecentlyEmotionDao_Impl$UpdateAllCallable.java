/*
 * Updates each entity in val$tables, matched by key, through dao's update adapter in one
 * transaction; a throw from any row skips setTransactionSuccessful, so endTransaction rolls back
 * the whole batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class RecentlyEmotionDao_Impl$UpdateAllCallable implements Callable<Unit> {
  Collection val$tables;

  RecentlyEmotionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    RecentlyEmotionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      RecentlyEmotionDao_Impl.getUpdateAdapter(dao).handleMultiple(val$tables);
      RecentlyEmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RecentlyEmotionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
