/*
 * Finds and deletes upload records in upload_file by their md5 column. Suspend versions serve
 * coroutines and blocking versions serve worker threads, and the lookups return null when no row
 * has that md5.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.UploadFileTable

/**
 * @name FileUploadDao
 * @function 文件上传数据访问对象
 */
@Dao
interface FileUploadDao : BaseDao<UploadFileTable> {
    @Query("SELECT * FROM upload_file WHERE md5 = :md5")
    suspend fun findByMd5(md5: String): UploadFileTable?

    
    @Query("DELETE FROM upload_file WHERE md5 = :md5")
    suspend fun deleteByMd5(md5: String)

    
    /**
     * Runs the same query as findByMd5, but on the calling thread.
     */
    @WorkerThread
    @Query("SELECT * FROM upload_file WHERE md5 = :md5")
    fun findByMd5Blocking(md5: String): UploadFileTable?

    @WorkerThread
    @Query("DELETE FROM upload_file WHERE md5 = :md5")
    fun deleteByMd5Blocking(md5: String)
}
