/*
 * Deletes one `table` row, matched by `gid` and `cid`, inside its own transaction through the
 * DAO's deletion adapter. If the delete throws, the transaction ends without being marked
 * successful, so the change is rolled back.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.CircleCollectTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class CircleCollectDao_Impl_DeleteSingle implements Callable<Unit> {
  CircleCollectTable table;
  CircleCollectDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    CircleCollectDao_Impl.getDatabase(dao).beginTransaction();
    try {
      CircleCollectDao_Impl.getDeletionAdapter(dao).handle(table);
      CircleCollectDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    }
    finally {
      CircleCollectDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
