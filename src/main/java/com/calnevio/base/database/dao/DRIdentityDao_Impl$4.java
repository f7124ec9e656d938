package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRIdentityTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one identity in its own transaction. An existing address has its whole row replaced.
 */
class DRIdentityDao_Impl$4 implements Callable<Unit> {
  DRIdentityTable entity;

   DRIdentityDao_Impl daoImpl;

  @Override
  public Unit call() throws Exception {
    DRIdentityDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      DRIdentityDao_Impl.getInsertionAdapter(daoImpl).insert(entity);
      DRIdentityDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRIdentityDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
