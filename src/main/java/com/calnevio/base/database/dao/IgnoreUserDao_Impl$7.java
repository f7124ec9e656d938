/*
 * Deletes the rows matching every IgnoreUserTable in the stored collection inside a single
 * transaction.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class IgnoreUserDao_Impl$7 implements Callable<Unit> {
  Collection tables;

  IgnoreUserDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    // A failure on any item rolls back the deletes already done, because setTransactionSuccessful
    // is never reached.
    IgnoreUserDao_Impl.getDatabase(this.impl).beginTransaction();
    try {
      IgnoreUserDao_Impl.getDeletionAdapter(this.impl).handleMultiple(this.tables);
      IgnoreUserDao_Impl.getDatabase(this.impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      IgnoreUserDao_Impl.getDatabase(this.impl).endTransaction();
    }
  }
}
