/*
 * Updates each entity in the held collection through the DAO's update adapter in one transaction,
 * then returns Unit; both fields must be set before call runs.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSignedPreKeyDao_Impl$10 implements Callable<Unit> {
  Collection entities;

  DRSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSignedPreKeyDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
      DRSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      Unit _result = Unit.INSTANCE;
      return _result;
    } finally {
      // If handleMultiple throws, setTransactionSuccessful is skipped, so ending the transaction
      // here rolls back every update in the batch.
      DRSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
