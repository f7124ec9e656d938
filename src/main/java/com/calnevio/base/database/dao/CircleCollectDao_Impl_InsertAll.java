/*
 * Inserts every element of `tables` in one transaction through the INSERT OR REPLACE adapter, so a
 * conflicting row replaces the stored one. A failure on any element rolls back the whole batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class CircleCollectDao_Impl_InsertAll implements Callable<Unit> {
  Collection  tables;
  CircleCollectDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    CircleCollectDao_Impl.getDatabase(dao).beginTransaction();
    try {
      CircleCollectDao_Impl.getInsertionAdapter(dao).insert(tables);
      CircleCollectDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      CircleCollectDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
