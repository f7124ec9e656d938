/*
 * Inserts the single held draft through the owner's insert adapter inside one transaction and
 * returns Unit; INSERT OR REPLACE overwrites a conflicting row.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DraftTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DraftDao_Impl$5 implements Callable<Unit> {
  DraftTable entity;
  
  DraftDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    DraftDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      DraftDao_Impl.getInsertAdapter(this.owner).insert(this.entity);
      DraftDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Also runs when insert throws, ending the transaction uncommitted.
      DraftDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
