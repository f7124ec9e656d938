/*
 * Fetches a url_thumb_table row by url in suspend and blocking forms. The find-named methods only
 * forward to them, and null means no row has that url.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.UrlThumbTable

@Dao
interface UrlThumbDao : BaseDao<UrlThumbTable> {
    @Query("SELECT * FROM $URL_THUMB_TABLE_NAME WHERE url = :url")
    suspend fun getByUrlSuspend(url: String): UrlThumbTable?

    @WorkerThread
    @Query("SELECT * FROM $URL_THUMB_TABLE_NAME WHERE url = :url")
    fun getByUrl(url:String): UrlThumbTable?

    /** The same row as getByUrlSuspend. */
    suspend fun findByUrlSuspend(url: String): UrlThumbTable? = getByUrlSuspend(url)

    /** The same row as getByUrl. */
    @WorkerThread
    fun findByUrl(url: String): UrlThumbTable? = getByUrl(url)

    companion object {
        // This must be a compile-time constant because the templates inside the @Query arguments
        // are annotation values.
        private const val URL_THUMB_TABLE_NAME = "url_thumb_table"
    }
}
