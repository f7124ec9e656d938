/*
 * Inserts every entity in messages through the insertion adapter of dao within a single
 * transaction, so a failure partway through rolls back the rows already inserted in this call.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class BatchMessageDao_Impl$6 implements Callable<Unit> {
  Collection messages;

  BatchMessageDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    BatchMessageDao_Impl.getDatabase(dao).beginTransaction();
    try {
      BatchMessageDao_Impl.getInsertionAdapter(dao).insert(messages);
      BatchMessageDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      BatchMessageDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
