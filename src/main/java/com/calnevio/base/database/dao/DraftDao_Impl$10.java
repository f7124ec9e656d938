/*
 * Updates every draft in entities through the owner's update adapter within one transaction on the
 * owner's database, then returns Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DraftDao_Impl$10 implements Callable<Unit> {
  Collection entities;
  
  DraftDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    DraftDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      DraftDao_Impl.getUpdateAdapter(this.owner).handleMultiple(this.entities);
      DraftDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Rolls back unless setTransactionSuccessful ran, so one failing row undoes the whole batch.
      DraftDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
