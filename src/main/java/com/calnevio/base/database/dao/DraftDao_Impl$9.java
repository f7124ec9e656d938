/*
 * Rewrites the held draft's row, found by its current id and type, through the owner's update
 * adapter inside one transaction and returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DraftTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DraftDao_Impl$9 implements Callable<Unit> {
  DraftTable entity;
  
  DraftDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    DraftDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      DraftDao_Impl.getUpdateAdapter(this.owner).handle(this.entity);
      // Reached only after handle returns, so an OR ABORT failure commits nothing.
      DraftDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DraftDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
