/*
 * Inserts every entity in val$tables through dao's insertion adapter, whose INSERT OR REPLACE
 * overwrites conflicting rows, in one transaction that commits only if no insert throws, so a
 * partial batch is never kept.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class RecentlyEmotionDao_Impl$InsertAllCallable implements Callable<Unit> {
  Collection val$tables;

  RecentlyEmotionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    RecentlyEmotionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      RecentlyEmotionDao_Impl.getInsertionAdapter(dao).insert(val$tables);
      RecentlyEmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RecentlyEmotionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
