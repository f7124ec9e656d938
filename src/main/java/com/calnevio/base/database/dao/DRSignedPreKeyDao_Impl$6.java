/*
 * Inserts every entity in the held collection through the insertion adapter in one transaction,
 * returning Unit; an existing keyId is replaced, not rejected.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSignedPreKeyDao_Impl$6 implements Callable<Unit> {
  Collection entities;

  DRSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSignedPreKeyDao_Impl.getInsertionAdapter(dao).insert(entities);
      DRSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      Unit _result = Unit.INSTANCE;
      return _result;
    } finally {
      // If any insert throws, the transaction ends without being marked successful, so the whole
      // batch is rolled back.
      DRSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
