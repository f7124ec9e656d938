/*
 * Inserts one ConversationTopTable through the DAO's insertion adapter inside a transaction and
 * returns Unit; the adapter's INSERT OR REPLACE overwrites a conflicting row instead of failing.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ConversationTopTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ConversationTopDao_Impl$5 implements Callable<Unit> {
  ConversationTopTable entity;

   ConversationTopDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    ConversationTopDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      ConversationTopDao_Impl.getInsertionAdapter(daoImpl).insert(entity);
      ConversationTopDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ConversationTopDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
