/*
 * Applies the update adapter to every entity in a collection as one transaction and returns Unit,
 * so the whole batch commits or rolls back together.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationTopDao_Impl$10 implements Callable<Unit> {
  Collection entities;

   ConversationTopDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    ConversationTopDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      ConversationTopDao_Impl.getUpdateAdapter(daoImpl).handleMultiple(entities);
      // Reached only if handleMultiple returned normally; without it endTransaction rolls the
      // batch back.
      ConversationTopDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ConversationTopDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
