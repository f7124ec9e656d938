/*
 * Inserts every entity in val$tables through dao's insertion adapter within one transaction, so
 * either all rows are written or, when one insert throws, none are kept.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class OfflineDao_Impl$InsertAllCallable implements Callable<Unit> {
  Collection val$tables;

  OfflineDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    OfflineDao_Impl.getDatabase(dao).beginTransaction();
    try {
      OfflineDao_Impl.getInsertionAdapter(dao).insert(val$tables);
      OfflineDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      OfflineDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
