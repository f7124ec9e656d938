/*
 * Stores sessions in ecc_session keyed by address and device, so one address can hold several
 * rows, one for each device number.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ECCSessionTable

@Dao
interface ECCSessionDao : BaseDao<ECCSessionTable> {
    @WorkerThread
    @Query("SELECT * FROM ecc_session WHERE address = :address AND device = :device")
    fun getSession(address: Long, device: Int): ECCSessionTable?

    @WorkerThread
    @Query("SELECT device FROM ecc_session WHERE address = :address")
    fun getDevices(address: Long): List<Int>

    /**
     * Drops one device's session and leaves the other devices of that address in place.
     */
    @WorkerThread
    @Query("DELETE FROM ecc_session WHERE address = :address AND device = :device")
    fun deleteByAddressAndDevice(address: Long, device: Int)

    /**
     * Drops the sessions of every device for the address; getDevices then returns an empty list
     * for it.
     */
    @WorkerThread
    @Query("DELETE FROM ecc_session WHERE address = :address")
    fun deleteByAddress(address: Long)
}
