/*
 * Updates the rows for every IgnoreUserTable in the stored collection inside one transaction.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class IgnoreUserDao_Impl$9 implements Callable<Unit> {
  Collection tables;

  IgnoreUserDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    // Either all the updates are committed, or none are if any throws before
    // setTransactionSuccessful.
    IgnoreUserDao_Impl.getDatabase(this.impl).beginTransaction();
    try {
      IgnoreUserDao_Impl.getUpdateAdapter(this.impl).handleMultiple(this.tables);
      IgnoreUserDao_Impl.getDatabase(this.impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      IgnoreUserDao_Impl.getDatabase(this.impl).endTransaction();
    }
  }
}
