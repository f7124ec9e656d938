/*
 * Looks up rows in ecc_identity by a numeric address, either the whole row or just its version.
 * Both blocking queries return null when no row has that address.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ECCIdentityTable

@Dao
interface ECCIdentityDao : BaseDao<ECCIdentityTable> {
    @WorkerThread
    @Query(value = "SELECT version FROM ecc_identity WHERE address = :address")
    fun findVersion(address: Long): Long?

    
    @WorkerThread
    @Query(value = "SELECT * FROM ecc_identity WHERE address = :address")
    fun findIdentity(address: Long): ECCIdentityTable?
}
