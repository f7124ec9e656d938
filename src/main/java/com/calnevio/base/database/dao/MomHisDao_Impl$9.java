/*
 * Deletes each row in the tables collection by his_name within one transaction, rolling all of
 * them back if any deletion throws.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class MomHisDao_Impl$9 implements Callable<Unit> {
  MomHisDao_Impl dao;

Collection tables;

  MomHisDao_Impl$9() {
    super();
  }

  @Override
  public Unit call() throws Exception {
    MomHisDao_Impl.getDb(dao).beginTransaction();
    try {
      // An empty collection commits a transaction that changes nothing.
      MomHisDao_Impl.getDeletionAdapter(dao).handleMultiple(tables);
      MomHisDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      MomHisDao_Impl.getDb(dao).endTransaction();
    }
  }
}
