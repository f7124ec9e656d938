/*
 * Reads, counts and deletes rows of emotion_table by their URL column u, in both blocking and
 * suspend forms.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.EmotionTable

@Dao
interface EmotionDao : BaseDao<EmotionTable> {

    /**
     * There is no ORDER BY, so SQLite gives no guaranteed row order.
     */
    @WorkerThread
    @Query("SELECT * FROM $tableName")
    fun getEmotions(): List<EmotionTable>

    /**
     * Counts the rows with this URL and gives 0 when there are none.
     */
    @Query("SELECT count(u) FROM $tableName WHERE u = :url")
    suspend fun countEmotion(url: String): Int?

    @Query("SELECT * FROM $tableName")
    suspend fun loadAllEmotions(): List<EmotionTable>?

    @Query("DELETE FROM $tableName WHERE u = :url")
    suspend fun deleteEmotion(url: String)

    companion object {
        private const val tableName = "emotion_table"
    }
}
