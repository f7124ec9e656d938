/*
 * Applies one update of message through the update adapter of dao inside a database transaction.
 * The transaction is marked successful only if handle returns, and endTransaction in finally then
 * commits it or rolls it back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.BatchMessageDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

class BatchMessageDao_Impl$10 implements Callable<Unit> {
  BatchMessageDatabase message;

  BatchMessageDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    BatchMessageDao_Impl.getDatabase(dao).beginTransaction();
    try {
      BatchMessageDao_Impl.getUpdateAdapter(dao).handle(message);
      BatchMessageDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      BatchMessageDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
