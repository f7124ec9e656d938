/*
 * Deletes the held draft's row, matched on its id and type, through the owner's delete adapter
 * inside one transaction and returns Unit.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DraftTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DraftDao_Impl$7 implements Callable<Unit> {
  DraftTable entity;
  
  DraftDao_Impl owner;
  
  @Override
  public Unit call() throws Exception {
    DraftDao_Impl.getDatabase(this.owner).beginTransaction();
    try {
      // A missing row is not an error; the delete simply affects nothing.
      DraftDao_Impl.getDeleteAdapter(this.owner).handle(this.entity);
      DraftDao_Impl.getDatabase(this.owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      DraftDao_Impl.getDatabase(this.owner).endTransaction();
    } 
  }
}
