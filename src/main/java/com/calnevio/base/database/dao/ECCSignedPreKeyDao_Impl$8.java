/*
 * Deletes every row in entities by keyId through the DAO's deletion adapter inside one
 * transaction, so the deletes are applied together or not at all.
 */
package com.calnevio.base.database.dao;

import java.util.Collection;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSignedPreKeyDao_Impl$8 implements Callable<Unit> {
  Collection entities;

  ECCSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      // Entities whose keyId has no row are passed over without an error.
      ECCSignedPreKeyDao_Impl.getDeletionAdapter(dao).handleMultiple(entities);
      ECCSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
