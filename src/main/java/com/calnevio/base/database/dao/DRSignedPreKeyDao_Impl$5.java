/*
 * Inserts one entity through the DAO's insertion adapter, which uses INSERT OR REPLACE, inside a
 * single transaction and returns Unit; entity and dao must be assigned before call.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRSignedPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSignedPreKeyDao_Impl$5 implements Callable<Unit> {
  DRSignedPreKeyTable entity;

  DRSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSignedPreKeyDao_Impl.getInsertionAdapter(dao).insert(entity);
      DRSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      Unit _result = Unit.INSTANCE;
      return _result;
    } finally {
      // Runs even when the insert throws, so a failed insert is rolled back.
      DRSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
