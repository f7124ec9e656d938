/*
 * Declares the address-based ecc_identity lookups that ECCIdentityDao_Impl implements, alongside
 * the operations inherited from BaseDao.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.ECCIdentityTable;

import org.jetbrains.annotations.Nullable;

@Dao
public interface ECCIdentityDao extends BaseDao<ECCIdentityTable> {
  /**
   * A missing row and a NULL version both give null.
   */
  @Nullable
  @WorkerThread
  @Query(value = "SELECT version FROM ecc_identity WHERE address = :address")
  Long findVersion(long address);
  
  @Nullable
  @WorkerThread
  @Query(value = "SELECT * FROM ecc_identity WHERE address = :address")
  ECCIdentityTable findIdentity(long address);
  
  /**
   * Holds one instance created in the static block; the private constructor prevents other
   * instances.
   */
  public static final class Companion {
    static final Companion INSTANCE;
    
    static {
      Companion companion = new Companion();
      INSTANCE = companion;
    }

    private Companion() {}
  }
}
