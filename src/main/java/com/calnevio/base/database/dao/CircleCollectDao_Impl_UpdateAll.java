/*
 * Updates every element of `tables` in one transaction, locating each row by its `gid` and `cid`.
 * The update aborts on a constraint violation, and the whole batch then rolls back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class CircleCollectDao_Impl_UpdateAll implements Callable<Unit> {
  Collection  tables;
  CircleCollectDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    CircleCollectDao_Impl.getDatabase(dao).beginTransaction();
    try {
      CircleCollectDao_Impl.getUpdateAdapter(dao).handleMultiple(tables);
      CircleCollectDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      CircleCollectDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
