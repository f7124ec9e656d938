/*
 * Inserts the entities collection in one transaction through the DAO's INSERT OR REPLACE adapter,
 * so conflicting rows are replaced; dao and entities must be set before call().
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GooglePayDao_Impl$6 implements Callable<Unit> {
  Collection entities;
  GooglePayDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    GooglePayDao_Impl.getDb(dao).beginTransaction();
    try {
      GooglePayDao_Impl.getInsertionAdapter(dao).insert(entities);
      GooglePayDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GooglePayDao_Impl.getDb(dao).endTransaction();
    }
  }
}
