/*
 * Inserts every IgnoreUserTable in the stored collection in one transaction, so they are committed
 * together or not at all.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class IgnoreUserDao_Impl$5 implements Callable<Unit> {
  Collection tables;

  IgnoreUserDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back all
    // of them.
    IgnoreUserDao_Impl.getDatabase(this.impl).beginTransaction();
    try {
      IgnoreUserDao_Impl.getInsertionAdapter(this.impl).insert(this.tables);
      IgnoreUserDao_Impl.getDatabase(this.impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      IgnoreUserDao_Impl.getDatabase(this.impl).endTransaction();
    }
  }
}
