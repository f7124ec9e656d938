/*
 * Deletes every entity in messages through the delete adapter of dao within a single transaction;
 * if any deletion throws, endTransaction runs without the success mark and all the deletions roll
 * back.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class BatchMessageDao_Impl$9 implements Callable<Unit> {
  Collection messages;

  BatchMessageDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    BatchMessageDao_Impl.getDatabase(dao).beginTransaction();
    try {
      BatchMessageDao_Impl.getDeleteAdapter(dao).handleMultiple(messages);
      BatchMessageDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      BatchMessageDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
