/*
 * Deletes one ConversationTopTable, matched by its qid, through the deletion adapter inside a
 * transaction and returns Unit; a qid with no row deletes nothing.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ConversationTopTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationTopDao_Impl$7 implements Callable<Unit> {
  ConversationTopTable entity;

   ConversationTopDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    ConversationTopDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      ConversationTopDao_Impl.getDeletionAdapter(daoImpl).handle(entity);
      ConversationTopDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ConversationTopDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
