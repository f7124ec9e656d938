/*
 * Updates each entity in val$tables by id through dao's update adapter within one transaction; an
 * exception from any update leaves success unset, so the whole batch rolls back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class OfflineDao_Impl$UpdateAllCallable implements Callable<Unit> {
  Collection val$tables;

  OfflineDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    OfflineDao_Impl.getDatabase(dao).beginTransaction();
    try {
      OfflineDao_Impl.getUpdateAdapter(dao).handleMultiple(val$tables);
      OfflineDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      OfflineDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
