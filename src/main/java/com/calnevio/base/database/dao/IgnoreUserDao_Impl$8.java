/*
 * Updates the row matching the stored IgnoreUserTable's uid with its ig flag, inside a
 * transaction, and returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.IgnoreUserTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class IgnoreUserDao_Impl$8 implements Callable<Unit> {
  IgnoreUserTable table;

  IgnoreUserDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    // Commits only when handle returns; if it throws, endTransaction in finally rolls the update
    // back.
    IgnoreUserDao_Impl.getDatabase(this.impl).beginTransaction();
    try {
      IgnoreUserDao_Impl.getUpdateAdapter(this.impl).handle(this.table);
      IgnoreUserDao_Impl.getDatabase(this.impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      IgnoreUserDao_Impl.getDatabase(this.impl).endTransaction();
    }
  }
}
