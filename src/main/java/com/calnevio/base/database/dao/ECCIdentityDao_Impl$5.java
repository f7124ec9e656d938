/*
 * Inserts each identity in entities with the owner's insert adapter in one transaction, so either
 * all of them commit or none do, then returns Unit.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCIdentityDao_Impl$5 implements Callable<Unit> {
  Collection entities;
  
  ECCIdentityDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    ECCIdentityDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      ECCIdentityDao_Impl.getInsertAdapter(this.owner).insert(this.entities);
      ECCIdentityDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCIdentityDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
