/*
 * Updates a collection of session entities in one transaction, each row found by address and
 * device. Entities with no matching row change nothing, and an aborting conflict rolls back the
 * batch.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSessionUpdateAllCallable implements Callable<Unit> {
  Collection entities;

  ECCSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      ECCSessionDao_Impl.getUpdateAdapter(dao).handleMultiple(entities);
      ECCSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
