/*
 * Deletes the recently_emotion_table row whose key matches val$table, using dao's deletion adapter
 * inside its own transaction; Unit is returned on success, and a throw leaves success unset so
 * endTransaction rolls back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.RecentlyEmotionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RecentlyEmotionDao_Impl$DeleteCallable implements Callable<Unit> {
  RecentlyEmotionTable val$table;

  RecentlyEmotionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    RecentlyEmotionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      RecentlyEmotionDao_Impl.getDeletionAdapter(dao).handle(val$table);
      RecentlyEmotionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RecentlyEmotionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
