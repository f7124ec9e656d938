/*
 * Declares the Room queries for the dh_prekey table on top of the shared BaseDao operations: a
 * blocking lookup by keyId and a suspending delete of all rows.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.DRPreKeyTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface DRPreKeyDao extends BaseDao<DRPreKeyTable> {
    @WorkerThread
    @Query("SELECT * FROM dh_prekey WHERE keyId = :keyId")
    @Nullable
    DRPreKeyTable findByKeyId(int keyId);

    /**
     * Suspend form: Room supplies the continuation, and the call may suspend before the delete
     * completes.
     */
    @Nullable
    @Query("DELETE FROM dh_prekey")
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    public static final class Companion {
        static final DRPreKeyDao.Companion INSTANCE = new DRPreKeyDao.Companion();

        private Companion() {
        }
    }
}
