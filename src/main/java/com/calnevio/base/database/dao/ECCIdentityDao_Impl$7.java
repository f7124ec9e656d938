/*
 * Deletes the row of every identity in entities, each matched on address, through the owner's
 * delete adapter in one transaction, and returns Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCIdentityDao_Impl$7 implements Callable<Unit> {
  Collection entities;
  
  ECCIdentityDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    ECCIdentityDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      ECCIdentityDao_Impl.getDeleteAdapter(this.owner).handleMultiple(this.entities);
      ECCIdentityDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // A throw mid-batch leaves earlier deletes uncommitted.
      ECCIdentityDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
