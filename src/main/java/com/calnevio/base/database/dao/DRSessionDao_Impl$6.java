/*
 * Inserts one session entity with the DAO's INSERT OR REPLACE adapter inside a transaction and
 * returns Unit for a Callable; if the insert throws, success stays unset and endTransaction rolls
 * back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRSessionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSessionDao_Impl$6 implements Callable<Unit> {
  DRSessionTable entity;
  DRSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSessionDao_Impl.getInsertionAdapter(dao).insert(entity);
      DRSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
