/*
 * Inserts each draft in entities with the owner's insert adapter inside one transaction, so the
 * batch commits or rolls back as a whole, and returns Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class DraftDao_Impl$6 implements Callable<Unit> {
  Collection entities;
  
  DraftDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    DraftDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      DraftDao_Impl.getInsertAdapter(this.owner).insert(this.entities);
      DraftDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DraftDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
