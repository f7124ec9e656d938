/*
 * Declares the reads and writes on bubble_table that Room implements: a blocking lookup by id, a
 * replacing insert, a list ordered by tagId, and a suspending lookup by id.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calnevio.base.database.entity.BubbleTable;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BubbleDao extends BaseDao<BubbleTable> {

    /**
     * A blocking call for worker threads; it returns null when no row has this id.
     */
    @WorkerThread
    @Query("SELECT * FROM bubble_table WHERE id =:id")
    @Nullable
    BubbleTable findBubbleById(long id);

    /**
     * An existing row with a conflicting key is replaced, and the continuation receives the row id
     * of the inserted bubble.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertBubble(@NotNull BubbleTable bubble, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT * FROM bubble_table ORDER BY tagId")
    @Nullable
    Object getAllBubbles(@NotNull Continuation<? super List<BubbleTable>> continuation);

    /**
     * Does the same lookup as findBubbleById, but delivers the result through the continuation
     * instead of blocking.
     */
    @Query("SELECT * FROM bubble_table WHERE id = :id ")
    @Nullable
    Object getBubbleById(long id, @NotNull Continuation<? super BubbleTable> continuation);
}
