/*
 * Finds an ecc_identity row, or just its version column, by address. Both queries return null when
 * no row has that address.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ECCIdentityTable

@Dao
interface ECCIdentityDao : BaseDao<ECCIdentityTable> {

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE address = :address")
    fun findIdentity(address: Long): ECCIdentityTable?

    @WorkerThread
    @Query("SELECT version FROM $tableName WHERE address = :address")
    fun getIdentityVersion(address: Long): Long?

    companion object {
        // This constant is spliced into each query string, and Room checks at build time that the
        // table exists.
        private const val tableName = "ecc_identity"
    }
}
