/*
 * Updates one session entity through the DAO's update adapter inside a database transaction and
 * returns Unit for a Callable; if handle throws, endTransaction in finally runs without success
 * being set, so the change rolls back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRSessionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSessionDao_Impl$10 implements Callable<Unit> {
  DRSessionTable entity;
  DRSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSessionDao_Impl.getUpdateAdapter(dao).handle(entity);
      DRSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
