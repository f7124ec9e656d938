/*
 * Deletes the row whose uid equals table's uid inside a transaction, and tm is not consulted.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.NewestReceiveMsgTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NewestReceiveMsgDao_Impl$6 implements Callable<Unit> {
  NewestReceiveMsgDao_Impl dao;

NewestReceiveMsgTable table;

  NewestReceiveMsgDao_Impl$6() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    NewestReceiveMsgDao_Impl.getDb(dao).beginTransaction();
    try {
      // If handle throws, endTransaction runs without the success mark and the delete is rolled
      // back.
      NewestReceiveMsgDao_Impl.getDeletionAdapter(dao).handle(table);
      NewestReceiveMsgDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewestReceiveMsgDao_Impl.getDb(dao).endTransaction();
    }
  }
}
