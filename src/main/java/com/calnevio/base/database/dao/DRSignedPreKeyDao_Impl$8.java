/*
 * Deletes the row for each entity's keyId in the held collection through the delete adapter in one
 * transaction, returning Unit once all deletes succeed.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSignedPreKeyDao_Impl$8 implements Callable<Unit> {
  Collection entities;

  DRSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSignedPreKeyDao_Impl.getDeleteAdapter(dao).handleMultiple(entities);
      DRSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      Unit _result = Unit.INSTANCE;
      return _result;
    } finally {
      // A throw partway through the batch skips the success mark, so rows already deleted in this
      // batch are rolled back.
      DRSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
