/*
 * Declares Room queries for the dh_signed_prekey table on top of the BaseDao operations: a lookup
 * by keyId that may return null, a full listing and a conditional removal. Each query is marked
 * for worker threads.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.DRSignedPreKeyTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface DRSignedPreKeyDao extends BaseDao<DRSignedPreKeyTable> {

    @WorkerThread
    @Nullable
    @Query("SELECT * FROM dh_signed_prekey WHERE keyId = :keyId")
    DRSignedPreKeyTable getByKeyId(int keyId);

    @WorkerThread
    @NotNull
    @Query("SELECT * FROM dh_signed_prekey")
    List<DRSignedPreKeyTable> getAll();

    /**
     * Rows whose signature is NULL are kept even when their keyId matches.
     */
    @WorkerThread
    @Query("DELETE FROM dh_signed_prekey WHERE keyId = :keyId AND signature IS NOT NULL")
    void removeSignedPreKey(int keyId);

    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {

        }
    }
}
