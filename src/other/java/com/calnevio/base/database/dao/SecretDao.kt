package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ChatSecretListTable

/**
 * Room DAO for the secret table.
 */
@Dao
interface SecretDao : BaseDao<ChatSecretListTable> {

    /**
     * Get a secret by password.
     *
     * @param ps Password to query.
     * @return Matching secret, or null.
     */
    @Query("SELECT * FROM $SECRET_TABLE_NAME WHERE password = :ps")
    suspend fun getByPasswordSuspend(ps: String) : ChatSecretListTable?

    @Query("SELECT * FROM $SECRET_TABLE_NAME")
    suspend fun getAllSuspend(): List<ChatSecretListTable>

    companion object {
        // Must match the table name declared on ChatSecretListTable, or the queries fail Room's
        // compile-time check.
        private const val SECRET_TABLE_NAME = "secret_table_name"
    }
}
