/*
 * Declares the queries for `friends_labels_table_name` as suspend-style methods that each take a
 * `Continuation`, on top of the generic operations inherited from `BaseDao`. `Companion` is an
 * empty singleton.
 */
package com.calnevio.base.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.FriendLabelsTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface FriendLabelsDao extends BaseDao<FriendLabelsTable> {

    /**
     * An empty holder whose only instance is created once in the static initializer. The private
     * constructor blocks any other instance.
     */
    final class Companion {
        static final Companion INSTANCE;

        static {
            Companion companion = new Companion();
            INSTANCE = companion;
        }

        private Companion() {
        }
    }

    /**
     * Removes every label row in one statement.
     */
    @Query("DELETE FROM friends_labels_table_name")
    @Nullable
    Object deleteAllLabels(@NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM friends_labels_table_name")
    @Nullable
    Object getAllLabels(@NotNull Continuation<? super List<FriendLabelsTable>> continuation);

    /**
     * The `:lid` parameter is compared with the `lId` column. With no match, the continuation
     * receives null.
     */
    @Query("SELECT * FROM friends_labels_table_name WHERE lId = :lid")
    @Nullable
    Object getLabelById(long lid, @NotNull Continuation<? super FriendLabelsTable> continuation);

    /**
     * Matches the `labels` column by exact equality with `name`. If several rows match, only one
     * entity is returned.
     */
    @Query("SELECT * FROM friends_labels_table_name WHERE labels = :name")
    @Nullable
    Object getLabelByName(@NotNull String name, @NotNull Continuation<? super FriendLabelsTable> continuation);
}
