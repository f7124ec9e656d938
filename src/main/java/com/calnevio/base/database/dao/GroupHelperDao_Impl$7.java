/*
 * Inserts every entity in the collection through the DAO's insertion adapter inside one
 * transaction, so if any row throws, all of them roll back. The dao and entities fields must be
 * set before call runs.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class GroupHelperDao_Impl$7 implements Callable<Unit> {
  Collection entities;

  GroupHelperDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    GroupHelperDao_Impl.getDatabase(dao).beginTransaction();
    try {
      GroupHelperDao_Impl.getInsertionAdapter(dao).insert(entities);
      GroupHelperDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      GroupHelperDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
