/*
 * Updates one row of last_receive_msg_table_name, located by table's uid, inside a transaction and
 * returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.NewestReceiveMsgTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class NewestReceiveMsgDao_Impl$8 implements Callable<Unit> {
  NewestReceiveMsgDao_Impl dao;

NewestReceiveMsgTable table;

  NewestReceiveMsgDao_Impl$8() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    NewestReceiveMsgDao_Impl.getDb(dao).beginTransaction();
    try {
      // Binds uid as both the new value and the key, so only tm changes: uid 7 with tm 500 sets tm
      // to 500 on row 7.
      NewestReceiveMsgDao_Impl.getUpdateAdapter(dao).handle(table);
      NewestReceiveMsgDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewestReceiveMsgDao_Impl.getDb(dao).endTransaction();
    }
  }
}
