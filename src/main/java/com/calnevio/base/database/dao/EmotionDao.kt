/*
 * Manages rows in emotion_table keyed by the URL column u; both listings come newest first by ctm.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.EmotionTable

@Dao
interface EmotionDao : BaseDao<EmotionTable> {
    @Query("DELETE FROM emotion_table WHERE u = :url")
    suspend fun deleteByUrl(url: String)

    /**
     * Room generates this getter, so each read of all runs the query again and blocks the caller.
     */
    @get:WorkerThread
    @get:Query("SELECT * FROM emotion_table ORDER BY ctm DESC")
    val all: List<EmotionTable>

    @Query("SELECT * FROM emotion_table ORDER BY ctm DESC")
    suspend fun getAllSuspend(): List<EmotionTable>

    /**
     * Gives 0 when no row has the URL; a result above 1 means several rows share that URL.
     */
    @Query("SELECT count(u) FROM emotion_table WHERE u = :url")
    suspend fun countByUrl(url: String): Int
}
