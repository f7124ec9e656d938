/*
 * Inserts one row through the DAO's insertion adapter inside a transaction, so a row with the same
 * key is replaced; entity and dao must be set before call runs.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCSignedPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSignedPreKeyDao_Impl$5 implements Callable<Unit> {
  ECCSignedPreKeyTable entity;

  ECCSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    // The transaction is opened first so that a failed insert is rolled back when the finally
    // block ends it.
    ECCSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ECCSignedPreKeyDao_Impl.getInsertionAdapter(dao).insert(entity);
      ECCSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
