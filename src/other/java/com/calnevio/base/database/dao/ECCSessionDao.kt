/*
 * Keeps sessions in ecc_session keyed by address and device, so one address can have one row per
 * device. Reads return one session, all sessions of an address, their device ids, or the full
 * table. Deletes target one device or a whole address.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ECCSessionTable

@Dao
interface ECCSessionDao : BaseDao<ECCSessionTable> {

    /**
     * Returns an empty list when the address has no sessions.
     */
    @WorkerThread
    @Query("SELECT * FROM  $tableName WHERE address = :address")
    fun getSessionsByAddress(address: Long): List<ECCSessionTable>

    @WorkerThread
    @Query("SELECT * FROM $tableName")
    fun getAll(): List<ECCSessionTable>

    @WorkerThread
    @Query("SELECT device FROM $tableName WHERE address = :address")
    fun getDeviceIds(address: Long): List<Int>

    /**
     * Leaves the other devices of the same address untouched.
     */
    @WorkerThread
    @Query("DELETE FROM $tableName WHERE address = :address AND device = :device")
    fun deleteSession(address: Long, device: Int)

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE address = :address")
    fun deleteSessionsByAddress(address: Long)

    /**
     * Returns null when that address and device pair has no row.
     */
    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE address = :address AND device = :device")
    fun findSession(address: Long, device: Int): ECCSessionTable?

    companion object {
        private const val tableName = "ecc_session"
    }
}
