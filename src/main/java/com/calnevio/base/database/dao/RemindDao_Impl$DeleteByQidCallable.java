/*
 * Deletes every reminder row with one qid as a Callable that yields Unit, reusing the DAO's shared
 * delete-by-qid statement through its static getters.
 */
package com.calnevio.base.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

class RemindDao_Impl$DeleteByQidCallable implements Callable<Unit> {
  /**
   * Both dao and qid must be assigned before call runs; a null dao throws NullPointerException at
   * the first getter.
   */
  RemindDao_Impl dao;

  long qid;

  @Override
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = RemindDao_Impl.getDeleteByQidStatement(this.dao).acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, qid);
    RemindDao_Impl.getDatabase(this.dao).beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      RemindDao_Impl.getDatabase(this.dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      RemindDao_Impl.getDatabase(this.dao).endTransaction();
      RemindDao_Impl.getDeleteByQidStatement(this.dao).release(_stmt);
    }
  }
}
