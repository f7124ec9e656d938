/*
 * Updates the row that matches the held entity's keyId through the DAO's update adapter inside one
 * transaction, returning Unit; it does nothing if no row has that keyId.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRSignedPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSignedPreKeyDao_Impl$9 implements Callable<Unit> {
  DRSignedPreKeyTable entity;

  DRSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSignedPreKeyDao_Impl.getUpdateAdapter(dao).handle(entity);
      DRSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      Unit _result = Unit.INSTANCE;
      return _result;
    } finally {
      // Runs on success and on failure, committing only when setTransactionSuccessful was reached.
      DRSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
