/*
 * Declares Room queries on remind_table beyond BaseDao: deleting all rows or rows chosen by qid,
 * hash, sender or hash bounds, and counting and listing rows. Some are blocking worker-thread
 * calls and some are Kotlin suspend forms taking a Continuation.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.RemindTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface RemindDao extends BaseDao<RemindTable> {
    
    @Query("DELETE FROM remind_table")
    @WorkerThread
    void deleteAll();

    @WorkerThread
    @Query("SELECT COUNT(*) FROM remind_table")
    @Nullable
    Integer count();

    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid")
    void deleteByQid(long qid);

    /**
     * Runs the same delete as deleteByQid but returns how many rows were removed.
     */
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid")
    int deleteByQidCounted(long qid);

    @WorkerThread
    @Query("DELETE FROM remind_table WHERE hash = :hash")
    void deleteByHash(long hash);

    /**
     * In the suspend form as seen from Java, the method takes a Continuation and returns either
     * the result or a suspension marker, hence Object.
     */
    @Nullable
    @Query("SELECT * FROM remind_table")
    Object getAll(@NotNull Continuation<? super List<RemindTable>> continuation);

    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid AND hash <= :hash")
    int deleteByQidUpToHash(long qid, long hash);

    /**
     * from is backquoted because it is an SQL keyword, and the hash bound is inclusive.
     */
    @WorkerThread
    @Query("DELETE FROM remind_table WHERE qid = :qid AND `from` = :uid AND hash <= :hash")
    void deleteByQidAndUidUpToHash(long qid, long uid, long hash);

    @Nullable
    @Query("DELETE FROM remind_table")
    Object deleteAllSuspend(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query("DELETE FROM remind_table WHERE hash = :hash")
    Object deleteByHashSuspend(long hash, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    @Query("SELECT COUNT(*) FROM remind_table")
    Object countSuspend(@NotNull Continuation<? super Integer> continuation);

    /**
     * Both ends are inclusive: qid 3 with minHash 10 and maxHash 20 removes that qid's rows with
     * hash 10 through 20, and the count is delivered through the continuation.
     */
    @Nullable
    @Query("DELETE FROM remind_table WHERE qid = :qid AND hash >= :minHash AND hash <= :maxHash")
    Object deleteByHashRange(long qid, long minHash, long maxHash, @NotNull Continuation<? super Integer> continuation);
}
