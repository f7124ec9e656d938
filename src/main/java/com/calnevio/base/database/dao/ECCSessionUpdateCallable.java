/*
 * Updates one session entity by address and device through the UPDATE OR ABORT adapter. A
 * constraint clash throws out of call, and the transaction ends without committing.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCSessionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSessionUpdateCallable implements Callable<Unit> {
  ECCSessionTable entity;

  ECCSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ECCSessionDao_Impl.getUpdateAdapter(dao).handle(entity);
      ECCSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
