/*
 * Rewrites the row that has the held identity's address with all of its current fields via the
 * owner's update adapter in one transaction, returning Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCIdentityTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCIdentityDao_Impl$8 implements Callable<Unit> {
  ECCIdentityTable entity;
  
  ECCIdentityDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    ECCIdentityDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      // Affects no row when that address is absent.
      ECCIdentityDao_Impl.getUpdateAdapter(this.owner).handle(this.entity);
      ECCIdentityDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCIdentityDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
