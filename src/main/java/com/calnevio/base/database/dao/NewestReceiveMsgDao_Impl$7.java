/*
 * Deletes each NewestReceiveMsgTable in tables by uid inside one transaction, so a failure on any
 * element undoes every deletion in the batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class NewestReceiveMsgDao_Impl$7 implements Callable<Unit> {
  NewestReceiveMsgDao_Impl dao;

  Collection tables;

  NewestReceiveMsgDao_Impl$7() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    NewestReceiveMsgDao_Impl.getDb(dao).beginTransaction();
    try {
      // Elements whose uid has no row are simply not matched.
      NewestReceiveMsgDao_Impl.getDeletionAdapter(dao).handleMultiple(tables);
      NewestReceiveMsgDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      NewestReceiveMsgDao_Impl.getDb(dao).endTransaction();
    }
  }
}
