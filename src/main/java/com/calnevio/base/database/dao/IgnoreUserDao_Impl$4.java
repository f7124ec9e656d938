/*
 * Inserts the stored IgnoreUserTable through the DAO's insertion adapter inside a transaction and
 * returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.IgnoreUserTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class IgnoreUserDao_Impl$4 implements Callable<Unit> {
  IgnoreUserTable table;

  IgnoreUserDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    // The transaction is marked successful only after insert returns, so if it throws,
    // endTransaction rolls it back.
    IgnoreUserDao_Impl.getDatabase(this.impl).beginTransaction();
    try {
      IgnoreUserDao_Impl.getInsertionAdapter(this.impl).insert(this.table);
      IgnoreUserDao_Impl.getDatabase(this.impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      IgnoreUserDao_Impl.getDatabase(this.impl).endTransaction();
    }
  }
}
