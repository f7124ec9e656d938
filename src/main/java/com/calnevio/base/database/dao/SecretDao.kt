/*
 * Looks up, lists and deletes rows of secret_table_name by their password column, all as suspend
 * calls. getByPassword yields null when no row matches.
 */
package com.calnevio.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.ChatSecretListTable

@Dao
interface SecretDao : BaseDao<ChatSecretListTable> {
    @Query("DELETE FROM secret_table_name WHERE password = :ps")
    suspend fun deleteByPassword(ps: String)

    @Query("SELECT * FROM secret_table_name WHERE password = :ps")
    suspend fun getByPassword(ps: String): ChatSecretListTable?

    @Query("SELECT * FROM secret_table_name")
    suspend fun getAllSecrets(): List<ChatSecretListTable>
}
