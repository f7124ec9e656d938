/*
 * Finds and deletes upload_file rows by md5. getUploadFile and deleteUploadFile block, while
 * findUploadFile and removeUploadFile suspend and run the same SQL.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.UploadFileTable

@Dao
interface FileUploadDao : BaseDao<UploadFileTable> {

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE md5 = :md5")
    fun getUploadFile(md5: String): UploadFileTable?

    @Query("SELECT * FROM $tableName WHERE md5 = :md5")
    suspend fun findUploadFile(md5: String): UploadFileTable?

    @WorkerThread
    @Query("DELETE FROM $tableName WHERE md5 = :md5")
    fun deleteUploadFile(md5: String)

    /**
     * Deleting an md5 that no row has changes nothing.
     */
    @Query("DELETE FROM $tableName WHERE md5 = :md5")
    suspend fun removeUploadFile(md5: String)

    companion object {
        private const val tableName = "upload_file"
    }
}
