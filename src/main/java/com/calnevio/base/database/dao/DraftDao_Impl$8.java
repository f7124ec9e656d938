/*
 * Deletes the row of each draft in entities, matched by id and type, via the owner's delete
 * adapter in a single transaction, then returns Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DraftDao_Impl$8 implements Callable<Unit> {
  Collection entities;
  
  DraftDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    DraftDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      DraftDao_Impl.getDeleteAdapter(this.owner).handleMultiple(this.entities);
      DraftDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Runs on success and failure alike.
      DraftDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
