/*
 * Looks up one hit_game_table row by id on the calling thread, returning null when no row has that
 * id.
 */
package com.calnevio.base.database.dao

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Query
import com.calnevio.base.database.entity.HitGameTable

@Dao
interface HitGameDao : BaseDao<HitGameTable> {
    @WorkerThread
    @Query("SELECT * FROM hit_game_table WHERE id = :id")
    fun queryById(id: Long): HitGameTable?
}
