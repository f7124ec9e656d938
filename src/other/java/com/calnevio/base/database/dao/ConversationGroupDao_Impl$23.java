/*
 * Runs the update adapter over a collection of entities inside one database transaction and
 * returns Kotlin's Unit when done.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationGroupDao_Impl$23 implements Callable<Unit> {
  Collection entities;
  ConversationGroupDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ConversationGroupDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ConversationGroupDao_Impl.getUpdateAdapter(dao).handleMultiple(this.entities);
      // Skipped if handleMultiple throws, so the finally block ends the transaction without this
      // mark and the update rolls back.
      ConversationGroupDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      ConversationGroupDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
