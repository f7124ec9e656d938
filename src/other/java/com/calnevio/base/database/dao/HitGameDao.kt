/*
 * Blocking lookup of one hit_game_table row by id, with null when absent; the SQL takes its table
 * name from the companion constant.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.HitGameTable

@Dao
interface HitGameDao : BaseDao<HitGameTable> {
    companion object {
        private const val tableName = "hit_game_table"
    }

    @WorkerThread
    @Query("SELECT * FROM $tableName WHERE id = :id")
    fun getHitGame(id: Long): HitGameTable?
}
