/*
 * Declares a Room DAO for large_range_table_name rows that adds a blocking lookup by gid to the
 * operations inherited from BaseDao; the lookup returns null when no row matches.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.LargeRangeTable;

import org.jetbrains.annotations.Nullable;

@Dao
public interface LargeRangeDao extends BaseDao<LargeRangeTable> {
    @WorkerThread
    @Query("SELECT * FROM large_range_table_name WHERE gid = :gid")
    @Nullable
    LargeRangeTable getRangeByGid(long gid);

    final class Companion {
        private Companion() {
        }
        static final Companion INSTANCE = new Companion();
    }
}
