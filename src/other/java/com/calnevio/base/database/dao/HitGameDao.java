/*
 * Declares the Room DAO for hit_game_table: the BaseDao writes plus a @WorkerThread lookup by id.
 * HitGameDao_Impl implements that lookup, and it returns null when no row has the given id.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.HitGameTable;

import org.jetbrains.annotations.Nullable;

@Dao
public interface HitGameDao extends BaseDao<HitGameTable> {

    @WorkerThread
    @Query("SELECT * FROM hit_game_table WHERE id = :id")
    @Nullable
    HitGameTable queryById(long id);

    public final class Companion {
        static final Companion instance = new Companion();

        private Companion() {
        }
    }

}
