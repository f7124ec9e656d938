/*
 * Deletes a whole collection of `tables` rows in a single transaction, matching each row by `gid`
 * and `cid` through the DAO's deletion adapter. Both `dao` and `tables` must be set before `call`
 * runs.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class CircleCollectDao_Impl_DeleteAll implements Callable<Unit> {
  Collection  tables;
  CircleCollectDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    CircleCollectDao_Impl.getDatabase(dao).beginTransaction();
    try {
      CircleCollectDao_Impl.getDeletionAdapter(dao).handleMultiple(tables);
      CircleCollectDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      CircleCollectDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
