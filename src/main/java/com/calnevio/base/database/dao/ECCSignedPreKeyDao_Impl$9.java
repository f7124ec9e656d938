/*
 * Rewrites the stored row that has the same keyId as entity, using the DAO's update adapter inside
 * one transaction, so a failed update leaves the row unchanged.
 */
package com.calnevio.base.database.dao;

import com.calnevio.base.database.entity.ECCSignedPreKeyTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ECCSignedPreKeyDao_Impl$9 implements Callable<Unit> {
  ECCSignedPreKeyTable entity;

  ECCSignedPreKeyDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    ECCSignedPreKeyDao_Impl.getDatabase(dao).beginTransaction();
    try {
      // If no row has this keyId, the update changes nothing and does not throw.
      ECCSignedPreKeyDao_Impl.getUpdateAdapter(dao).handle(entity);
      ECCSignedPreKeyDao_Impl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ECCSignedPreKeyDao_Impl.getDatabase(dao).endTransaction();
    }
  }
}
