/*
 * Applies the DAO's update adapter to every row in entities inside one transaction, so any failure
 * rolls back the whole batch; both fields must be set before call.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSignedPreKeyDao_Impl$10 implements Callable<Unit> {
  Collection entities;

  ECCSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ECCSignedPreKeyDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
      ECCSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      // Unit is returned only after the transaction is marked successful, so the batch commits in
      // the finally block.
      return Unit.INSTANCE;
    } finally {
      ECCSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
