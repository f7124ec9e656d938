/*
 * Declares Room queries on group_offline_msg, keyed by the group id gid. They read and advance the
 * lctm value and fetch the whole row. Each has a suspending form, which takes a Continuation and
 * returns Object, and a blocking form marked @WorkerThread that must run off the main thread.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.LargeGroupOfflineCountTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface LargeGroupOfflineCountDao extends BaseDao<LargeGroupOfflineCountTable> {

    /**
     * Has only a single INSTANCE and a private constructor, and no members of its own.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    @Query("SELECT lctm FROM group_offline_msg WHERE gid = :gid")
    @Nullable
    Object getLctmByGid(long gid, @NotNull Continuation<? super Long> continuation);

    /**
     * Because of the lctm < :time condition, lctm only moves forward. For example, a stored 100
     * with time 90 stays 100, and time 150 sets it to 150. A gid with no row changes nothing.
     */
    @Query("UPDATE group_offline_msg SET lctm = :time WHERE (gid = :gid) AND lctm < :time")
    @Nullable
    Object updateLctm(long gid, long time, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM group_offline_msg WHERE gid = :gid")
    @Nullable
    Object getByGid(long gid, @NotNull Continuation<? super LargeGroupOfflineCountTable> continuation);

    /**
     * Runs the same forward-only lctm update as updateLctm, but blocks the calling thread.
     */
    @WorkerThread
    @Query("UPDATE group_offline_msg SET lctm = :time WHERE (gid = :gid) AND lctm < :time")
    void updateLctmBlocking(long gid, long time);

    /**
     * Returns null when no row has the given gid.
     */
    @WorkerThread
    @Query("SELECT * FROM group_offline_msg WHERE gid = :gid")
    @Nullable
    LargeGroupOfflineCountTable getByGidBlocking(long gid);
}
