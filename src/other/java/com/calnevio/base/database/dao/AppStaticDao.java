/*
 * Declares Room queries on app_static_table: a lookup by id and a fetch of all rows, both suspend
 * calls, plus whatever BaseDao supplies.
 */
package com.calnevio.base.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.AppStaticTable;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface AppStaticDao extends BaseDao<AppStaticTable> {

    /**
     * Resolves to null when no row has the given id.
     */
    @Nullable
    @Query("SELECT * FROM app_static_table WHERE id = :id")
    Object getById(long id, @NotNull Continuation<? super AppStaticTable> continuation);

    @Nullable
    @Query("SELECT * FROM app_static_table")
    Object getAll(@NotNull Continuation<? super List<AppStaticTable>> continuation);

    /**
     * Empty singleton holder with a private constructor and no other members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

}
