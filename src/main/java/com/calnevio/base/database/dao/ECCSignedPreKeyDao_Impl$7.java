/*
 * Deletes the row whose keyId matches entity, using the DAO's deletion adapter inside a
 * transaction; the entity's other fields play no part in the match.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCSignedPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSignedPreKeyDao_Impl$7 implements Callable<Unit> {
  ECCSignedPreKeyTable entity;

  ECCSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      // If no row has this keyId, nothing is deleted and no error is raised.
      ECCSignedPreKeyDao_Impl.getDeletionAdapter(dao).handle(entity);
      ECCSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
