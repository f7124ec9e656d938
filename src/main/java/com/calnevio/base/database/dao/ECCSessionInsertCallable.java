/*
 * Inserts or replaces one session entity inside a transaction that always ends in finally, and
 * returns Kotlin's Unit. Both fields must be assigned before call.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCSessionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSessionInsertCallable implements Callable<Unit> {
  ECCSessionTable entity;

  ECCSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ECCSessionDao_Impl.getInsertionAdapter(dao).insert(entity);
      ECCSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
