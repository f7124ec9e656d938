/*
 * Declares Room queries for the dh_session table, whose rows are looked up by a long address and
 * an int device; each runs on the calling thread, alongside BaseDao's shared operations.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.DRSessionTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface DRSessionDao extends BaseDao<DRSessionTable> {
    @WorkerThread
    @Query("SELECT * FROM dh_session WHERE address = :address AND device = :device")
    @Nullable
    DRSessionTable findByAddressAndDevice(long address, int device);

    @WorkerThread
    @Query("DELETE FROM dh_session WHERE address = :address AND device = :device")
    void deleteByAddressAndDevice(long address, int device);

    @WorkerThread
    @Query("DELETE FROM dh_session WHERE address = :address")
    void deleteByAddress(long address);

    @WorkerThread
    @Query("SELECT * FROM  dh_session WHERE address = :address")
    @NotNull
    List<DRSessionTable> findAllByAddress(long address);

    @WorkerThread
    @Query("SELECT device FROM dh_session WHERE address = :address")
    @NotNull
    List<Integer> getDeviceIds(long address);

    public static final class Companion {
        static final DRSessionDao.Companion INSTANCE = new DRSessionDao.Companion();

        private Companion() {
        }
    }
}
