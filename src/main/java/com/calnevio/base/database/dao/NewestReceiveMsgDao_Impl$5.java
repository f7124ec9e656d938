/*
 * Inserts all NewestReceiveMsgTable values in tables within one transaction, so they are committed
 * together or not at all.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class NewestReceiveMsgDao_Impl$5 implements Callable<Unit> {
  NewestReceiveMsgDao_Impl dao;

  Collection tables;

  NewestReceiveMsgDao_Impl$5() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    NewestReceiveMsgDao_Impl.getDb(dao).beginTransaction();
    try {
      // An empty collection leaves the table unchanged and still commits.
      NewestReceiveMsgDao_Impl.getInsertionAdapter(dao).insert(tables);
      NewestReceiveMsgDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewestReceiveMsgDao_Impl.getDb(dao).endTransaction();
    }
  }
}
