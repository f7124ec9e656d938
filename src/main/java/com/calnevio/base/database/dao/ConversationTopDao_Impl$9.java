/*
 * Updates the row whose qid matches the entity through the update adapter inside a transaction and
 * returns Unit; with no matching row nothing changes, and a constraint failure rolls back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ConversationTopTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationTopDao_Impl$9 implements Callable<Unit> {
  ConversationTopTable entity;

   ConversationTopDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    ConversationTopDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      ConversationTopDao_Impl.getUpdateAdapter(daoImpl).handle(entity);
      ConversationTopDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ConversationTopDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
