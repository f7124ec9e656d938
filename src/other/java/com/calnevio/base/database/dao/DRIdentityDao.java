/*
 * Declares the DAO for DRIdentityTable: BaseDao's operations plus two by-address queries whose SQL
 * must match the implementation's.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.DRIdentityTable;

import org.jetbrains.annotations.Nullable;

@Dao
public interface DRIdentityDao extends BaseDao<DRIdentityTable> {
    /**
     * Null when no row has the address; marked for worker threads since it blocks on the database.
     */
    @Nullable
    @WorkerThread
    @Query("SELECT * FROM dh_identity WHERE address = :address")
    DRIdentityTable findByAddress(long address);

    @Nullable
    @WorkerThread
    @Query("SELECT version FROM dh_identity WHERE address = :address")
    Long findVersionByAddress(long address);

    /**
     * Holds one instance created in the static initializer; the private constructor allows no
     * other.
     */
    final class Companion {
        static final Companion INSTANCE;

        private Companion() {
        }

        static {
            Companion companion = new Companion();
            INSTANCE = companion;
        }
    }
}
