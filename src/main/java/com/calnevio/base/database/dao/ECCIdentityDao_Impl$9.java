/*
 * Updates the row of each identity in entities, matched on address, through the owner's update
 * adapter inside one transaction, and returns Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCIdentityDao_Impl$9 implements Callable<Unit> {
  Collection entities;
  
  ECCIdentityDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    ECCIdentityDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      ECCIdentityDao_Impl.getUpdateAdapter(this.owner).handleMultiple(this.entities);
      ECCIdentityDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Without the success mark, ending here rolls back every update in the batch.
      ECCIdentityDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
