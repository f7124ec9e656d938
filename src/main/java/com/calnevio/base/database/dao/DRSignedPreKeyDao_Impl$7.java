/*
 * Deletes the one row whose keyId matches the held entity, using the DAO's delete adapter inside a
 * transaction, and returns Unit; the entity's other fields play no part.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.DRSignedPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DRSignedPreKeyDao_Impl$7 implements Callable<Unit> {
  DRSignedPreKeyTable entity;

  DRSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    DRSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      DRSignedPreKeyDao_Impl.getDeleteAdapter(dao).handle(entity);
      DRSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      Unit _result = Unit.INSTANCE;
      return _result;
    } finally {
      // Ending here also runs when the delete throws, so nothing is committed in that case.
      DRSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
