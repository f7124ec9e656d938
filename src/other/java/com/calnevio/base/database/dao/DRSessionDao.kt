/*
 * Blocking Room access to dh_session, where rows are reached by address alone or by the address
 * and device pair. Deletes use the same two granularities, and getAll reads the whole table.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.DRSessionTable

@Dao
interface DRSessionDao : BaseDao<DRSessionTable> {

    @WorkerThread
    @Query("SELECT * FROM  $tableName WHERE address = :address")
    fun listByAddress(address: Long): List<DRSessionTable>

    /**
     * Returns only the device numbers of the address's rows, in no guaranteed order.
     */
    @WorkerThread
    @Query("SELECT device FROM $tableName WHERE address = :address")
    fun listDevicesByAddress(address: Long): List<Int>

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE address = :address AND device = :device")
    fun findByAddressAndDevice(address: Long, device: Int): DRSessionTable?

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE address = :address AND device = :device")
    fun deleteByAddressAndDevice(address: Long, device: Int)

    /**
     * Drops the rows of every device for the address.
     */
    @WorkerThread
    @Query("DELETE FROM $tableName WHERE address = :address")
    fun deleteByAddress(address: Long)

    @WorkerThread
    @Query("SELECT * FROM $tableName")
    fun getAll(): List<DRSessionTable>

    companion object {
        private const val tableName = "dh_session"
    }
}
