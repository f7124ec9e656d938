/*
 * Inserts every row in entities through the DAO's insertion adapter inside one transaction; a
 * failure part way through rolls back all rows written so far.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSignedPreKeyDao_Impl$6 implements Callable<Unit> {
  Collection entities;

  ECCSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      // Each element is bound and executed in turn on the adapter's shared statement.
      ECCSignedPreKeyDao_Impl.getInsertionAdapter(dao).insert(entities);
      ECCSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
