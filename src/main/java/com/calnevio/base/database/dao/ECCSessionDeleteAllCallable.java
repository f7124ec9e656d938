/*
 * Deletes a collection of session entities, each matched by address and device, in one
 * transaction, so any failure undoes every delete. Both fields must be set before call.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSessionDeleteAllCallable implements Callable<Unit> {
  Collection entities;

  ECCSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ECCSessionDao_Impl.getDeletionAdapter(dao).handleMultiple(entities);
      ECCSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
