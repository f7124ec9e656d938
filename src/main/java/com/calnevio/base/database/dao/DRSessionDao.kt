/*
 * Room access to dh_session, where rows are reached either by address alone or by the address and
 * device pair. Lookups and deletes come in both granularities, and every method blocks.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DRSessionTable

@Dao
interface DRSessionDao : BaseDao<DRSessionTable> {
    @WorkerThread
    @Query("SELECT * FROM dh_session WHERE address = :address AND device = :device")
    fun findByAddressAndDevice(address: Long, device: Int): DRSessionTable?

    @WorkerThread
    @Query("DELETE FROM dh_session WHERE address = :address AND device = :device")
    fun deleteByAddressAndDevice(address: Long, device: Int)

    /**
     * Removes every device's row for the address, the wider form of deleteByAddressAndDevice.
     */
    @WorkerThread
    @Query("DELETE FROM dh_session WHERE address = :address")
    fun deleteByAddress(address: Long)

    @WorkerThread
    @Query("SELECT * FROM  dh_session WHERE address = :address")
    fun findAllByAddress(address: Long): List<DRSessionTable>

    @WorkerThread
    @Query("SELECT device FROM dh_session WHERE address = :address")
    fun getDeviceIds(address: Long): List<Int>
}
