/*
 * Deletes the row whose address equals the held identity's address, using the owner's delete
 * adapter inside one transaction, and returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCIdentityTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCIdentityDao_Impl$6 implements Callable<Unit> {
  ECCIdentityTable entity;
  
  ECCIdentityDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    ECCIdentityDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      // Only address is bound, so the entity's other fields do not affect which row is removed.
      ECCIdentityDao_Impl.getDeleteAdapter(this.owner).handle(this.entity);
      ECCIdentityDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCIdentityDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
