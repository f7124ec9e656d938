/*
 * Rewrites one HitGameTable row, matched by id, inside a transaction when call() runs. The update
 * adapter and database come through impl, which must be set first.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.HitGameTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class HitGameDao_Impl$8 implements Callable<Unit> {
  HitGameTable table;
  HitGameDao_Impl impl;

  @Override
  public Unit call() throws Exception {
    HitGameDao_Impl.getDb(impl).beginTransaction();
    try {
      HitGameDao_Impl.getUpdateAdapter(impl).handle(table);
      HitGameDao_Impl.getDb(impl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Closes the transaction whatever happens; an aborted update leaves the row as it was.
      HitGameDao_Impl.getDb(impl).endTransaction();
    }
  }
}
