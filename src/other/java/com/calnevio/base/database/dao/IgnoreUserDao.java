/*
 * Declares the Room DAO for ignore_table. It inherits the BaseDao writes and adds a read of every
 * row and a lookup by uid that may return null.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.IgnoreUserTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface IgnoreUserDao extends BaseDao<IgnoreUserTable> {

    @WorkerThread
    @Query("SELECT * From ignore_table")
    @NotNull
    List<IgnoreUserTable> queryAll();

    @Query("SELECT * From ignore_table WHERE uid = :uid")
    @Nullable
    IgnoreUserTable findByUid(long uid);


    public final class Companion {

        static final Companion instance = new Companion();

        private Companion() {}
    }
}
