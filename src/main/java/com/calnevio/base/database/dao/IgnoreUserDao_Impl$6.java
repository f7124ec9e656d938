/*
 * Deletes the row whose uid matches the stored IgnoreUserTable, inside a transaction, and returns
 * Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.IgnoreUserTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class IgnoreUserDao_Impl$6 implements Callable<Unit> {
  IgnoreUserTable table;

  IgnoreUserDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    // Commits only when handle returns; an exception skips setTransactionSuccessful, so
    // endTransaction rolls back.
    IgnoreUserDao_Impl.getDatabase(this.impl).beginTransaction();
    try {
      IgnoreUserDao_Impl.getDeletionAdapter(this.impl).handle(this.table);
      IgnoreUserDao_Impl.getDatabase(this.impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      IgnoreUserDao_Impl.getDatabase(this.impl).endTransaction();
    }
  }
}
