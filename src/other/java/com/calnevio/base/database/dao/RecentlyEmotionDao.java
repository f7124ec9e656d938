/*
 * Declares the Room queries for recent emotions on top of BaseDao: up to limit rows newest first,
 * and a time update that applies only when the new time is later.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.RecentlyEmotionTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface RecentlyEmotionDao extends BaseDao<RecentlyEmotionTable>{

    @NotNull
    @Query("SELECT * FROM recently_emotion_table ORDER BY time DESC LIMIT :limit")
    List<RecentlyEmotionTable> getRecent(int limit);

    @Query("UPDATE recently_emotion_table SET time = :time WHERE (`key` = :key) AND time < :time")
    @WorkerThread
    int updateTime(@NotNull String key, long time);

    /**
     * A single instance is created when the class loads, and the constructor is private.
     */
    final class Companion {
        final static Companion instance = new Companion();

        private Companion() {
        }
    }
}
