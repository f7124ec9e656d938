/*
 * Declares Room queries on emotion_table keyed by the url column u: deleting and counting by URL,
 * and listing every row ordered by ctm descending. getAll blocks the caller, while the other
 * queries are suspend functions whose results arrive through the Continuation.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.EmotionTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface EmotionDao extends BaseDao<EmotionTable> {
    @Query("DELETE FROM emotion_table WHERE u = :url")
    @Nullable
    Object deleteByUrl(@NotNull String url, @NotNull Continuation<? super Unit> continuation);

    /**
     * This call blocks until the query finishes, so it has to run on a worker thread, not the main
     * thread.
     */
    @WorkerThread
    @Query("SELECT * FROM emotion_table ORDER BY ctm DESC")
    @NotNull
    List<EmotionTable> getAll();

    @Query("SELECT * FROM emotion_table ORDER BY ctm DESC")
    @Nullable
    Object getAllSuspend(@NotNull Continuation<? super List<EmotionTable>> continuation);

    /**
     * count(u) returns 0 when no row matches, so callers can use it as an existence test.
     */
    @Query("SELECT count(u) FROM emotion_table WHERE u = :url")
    @Nullable
    Object countByUrl(@NotNull String url, @NotNull Continuation<? super Integer> continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
