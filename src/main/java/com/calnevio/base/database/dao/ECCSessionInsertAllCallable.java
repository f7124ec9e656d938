/*
 * Inserts a collection of session entities in one transaction through the INSERT OR REPLACE
 * adapter, so clashing rows are replaced and a failure undoes the whole batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSessionInsertAllCallable implements Callable<Unit> {
  Collection entities;

  ECCSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ECCSessionDao_Impl.getInsertionAdapter(dao).insert(entities);
      ECCSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
