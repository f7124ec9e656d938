/*
 * Deletes one session entity, matched by address and device, inside a transaction ended in
 * finally. Both fields must be set before call, and a missing row raises no error.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCSessionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSessionDeleteCallable implements Callable<Unit> {
  ECCSessionTable entity;

  ECCSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ECCSessionDao_Impl.getDeletionAdapter(dao).handle(entity);
      ECCSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
