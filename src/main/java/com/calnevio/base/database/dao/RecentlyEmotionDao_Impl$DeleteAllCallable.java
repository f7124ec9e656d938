/*
 * Deletes each RecentlyEmotionTable in val$tables by its key inside one transaction, using dao's
 * deletion adapter; if any delete throws, success is never marked and endTransaction rolls all of
 * them back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class RecentlyEmotionDao_Impl$DeleteAllCallable implements Callable<Unit> {
  Collection val$tables;

  RecentlyEmotionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    RecentlyEmotionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      RecentlyEmotionDao_Impl.getDeletionAdapter(dao).handleMultiple(val$tables);
      RecentlyEmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RecentlyEmotionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
