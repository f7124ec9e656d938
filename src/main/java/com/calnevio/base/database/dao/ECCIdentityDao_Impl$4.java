/*
 * Inserts the held identity through the owner's insert adapter inside one transaction and returns
 * Unit; INSERT OR REPLACE overwrites any row that conflicts on a key.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCIdentityTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCIdentityDao_Impl$4 implements Callable<Unit> {
  ECCIdentityTable entity;
  
  ECCIdentityDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    ECCIdentityDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      ECCIdentityDao_Impl.getInsertAdapter(this.owner).insert(this.entity);
      ECCIdentityDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // Ends the transaction whether or not insert threw.
      ECCIdentityDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
