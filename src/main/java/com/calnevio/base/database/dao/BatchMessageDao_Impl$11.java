/*
 * Updates every entity in messages through the update adapter of dao within one transaction, so
 * the batch commits together; if any update throws, endTransaction rolls the whole batch back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class BatchMessageDao_Impl$11 implements Callable<Unit> {
  Collection messages;

  BatchMessageDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    BatchMessageDao_Impl.getDatabase(dao).beginTransaction();
    try {
      BatchMessageDao_Impl.getUpdateAdapter(dao).handleMultiple(messages);
      BatchMessageDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      BatchMessageDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
