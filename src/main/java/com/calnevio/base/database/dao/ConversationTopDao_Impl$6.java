/*
 * Inserts every entity of a collection through the insertion adapter in a single transaction, so
 * the batch commits together or, if any insert throws, none of it does.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationTopDao_Impl$6 implements Callable<Unit> {
  Collection entities;

   ConversationTopDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    ConversationTopDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      ConversationTopDao_Impl.getInsertionAdapter(daoImpl).insert(entities);
      ConversationTopDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ConversationTopDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
