/*
 * Deletes one HitGameTable row by its id inside a transaction when call() runs. The deletion
 * adapter and database are reached through impl, which must be set first.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.HitGameTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class HitGameDao_Impl$6 implements Callable<Unit> {
  HitGameTable table;
  HitGameDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    HitGameDao_Impl.getDb(impl).beginTransaction();
    try {
      HitGameDao_Impl.getDeletionAdapter(impl).handle(table);
      HitGameDao_Impl.getDb(impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Closes the transaction on every path; a failed delete leaves the table unchanged.
      HitGameDao_Impl.getDb(impl).endTransaction();
    }
  }
}
