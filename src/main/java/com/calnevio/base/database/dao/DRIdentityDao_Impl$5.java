package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts all identities in one transaction. If an address repeats, the entity later in the
 * collection wins.
 */
class DRIdentityDao_Impl$5 implements Callable<Unit> {
  Collection entities;

   DRIdentityDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    DRIdentityDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      DRIdentityDao_Impl.getInsertionAdapter(daoImpl).insert(entities);
      DRIdentityDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRIdentityDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
