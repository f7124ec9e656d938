/*
 * Room DAO over the group_helper table, which is looked up by hash, gid and uid. It pairs suspend
 * queries with blocking @WorkerThread twins that run the same SQL. Several queries keep only rows
 * with ds = 0, and every list is returned with the newest _id first.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.GroupHelperTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GroupHelperDao extends BaseDao<GroupHelperTable> {
    final class Companion {
        static final GroupHelperDao.Companion INSTANCE = new GroupHelperDao.Companion();

        private Companion() {
        }
    }

    /**
     * Keeps only rows with ds = 0, unlike the hash/gid/uid lookups below, which return a row
     * whatever its ds.
     */
    @Nullable
    @Query("SELECT * FROM group_helper WHERE hash = :hash AND ds = 0 AND gid = :gid")
    Object getByHashAndGid(long hash, long gid, @NotNull Continuation<? super List<GroupHelperTable>> continuation);

    /**
     * Blocking twin of getByHashGidUid, annotated for use on a worker thread rather than the main
     * thread.
     */
    @WorkerThread
    @org.jetbrains.annotations.Nullable
    @Query("SELECT * FROM group_helper WHERE hash = :hash AND gid = :gid AND uid=:uid")
    GroupHelperTable findByHashGidUid(long hash, long gid, long uid);

    @Nullable
    @Query("SELECT * FROM group_helper WHERE hash = :hash AND gid = :gid AND uid=:uid")
    Object getByHashGidUid(long hash, long gid, long uid, @NotNull Continuation<? super GroupHelperTable> continuation);

    @Nullable
    @Query("SELECT * FROM group_helper ORDER BY _id DESC")
    Object getAll(@NotNull Continuation<? super List<GroupHelperTable>> continuation);

    @WorkerThread
    @NotNull
    @Query("SELECT * FROM group_helper ORDER BY _id DESC")
    List<GroupHelperTable> fetchAll();

    @Query("SELECT * FROM group_helper WHERE ds = :status ORDER BY _id DESC")
    @org.jetbrains.annotations.Nullable
    Object getByStatus(int status, @NotNull Continuation<? super List<GroupHelperTable>> continuation);

    /**
     * Removes only the ds = 0 rows for this hash and gid, the same set that getByHashAndGid
     * returns.
     */
    @Nullable
    @Query("DELETE FROM group_helper WHERE hash = :hash AND ds = 0 AND gid = :gid")
    Object deleteByHashAndGid(long hash, long gid, @NotNull Continuation<? super Unit> continuation);

    /**
     * The ds = 0 row with the largest _id; LIMIT 1 caps the result at one row.
     */
    @Query("SELECT * FROM group_helper WHERE ds = 0 ORDER BY _id DESC LIMIT 1")
    @org.jetbrains.annotations.Nullable
    Object getLatestPending(@NotNull Continuation<? super GroupHelperTable> continuation);

    @Query("SELECT * FROM group_helper WHERE ds = 0 ORDER BY _id DESC LIMIT 1")
    @WorkerThread
    @org.jetbrains.annotations.Nullable
    GroupHelperTable getLatestPendingNow();
}
