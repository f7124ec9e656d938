/*
 * Deletes the one session row matching the entity's address and device inside a transaction and
 * returns Unit for a Callable; if handle throws, endTransaction runs without success and rolls
 * back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRSessionTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSessionDao_Impl$8 implements Callable<Unit> {
  DRSessionTable entity;
  DRSessionDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSessionDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSessionDao_Impl.getDeletionAdapter(dao).handle(entity);
      DRSessionDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DRSessionDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
