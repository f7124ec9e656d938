/*
 * Inserts one NewestReceiveMsgTable through the insertion adapter inside a transaction and returns
 * Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.NewestReceiveMsgTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NewestReceiveMsgDao_Impl$4 implements Callable<Unit> {
  NewestReceiveMsgDao_Impl dao;

NewestReceiveMsgTable table;

  NewestReceiveMsgDao_Impl$4() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    NewestReceiveMsgDao_Impl.getDb(dao).beginTransaction();
    try {
      // INSERT OR REPLACE overwrites a row on a constraint conflict, and an exception skips
      // setTransactionSuccessful, so endTransaction rolls back.
      NewestReceiveMsgDao_Impl.getInsertionAdapter(dao).insert(table);
      NewestReceiveMsgDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewestReceiveMsgDao_Impl.getDb(dao).endTransaction();
    }
  }
}
