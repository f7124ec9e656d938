/*
 * Applies the update adapter to every element of tables in one transaction, changing tm for each
 * matching uid.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class NewestReceiveMsgDao_Impl$9 implements Callable<Unit> {
  NewestReceiveMsgDao_Impl dao;

  Collection tables;

  NewestReceiveMsgDao_Impl$9() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    NewestReceiveMsgDao_Impl.getDb(dao).beginTransaction();
    try {
      // An UPDATE OR ABORT conflict throws here, and the finally then rolls back the whole batch.
      NewestReceiveMsgDao_Impl.getUpdateAdapter(dao).handleMultiple(tables);
      NewestReceiveMsgDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewestReceiveMsgDao_Impl.getDb(dao).endTransaction();
    }
  }
}
