/*
 * Declares Room queries on ecc_signed_prekey rows on top of the base DAO: fetch one key by keyId,
 * list all keys, or delete one. Each is meant for a worker thread.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.ECCSignedPreKeyTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ECCSignedPreKeyDao extends BaseDao<ECCSignedPreKeyTable> {
    /**
     * Returns null when no row has this keyId.
     */
    @WorkerThread
    @Nullable
    @Query("SELECT * FROM ecc_signed_prekey WHERE keyId = :keyId")
    ECCSignedPreKeyTable getSignedPreKey(int keyId);


    @WorkerThread
    @NotNull
    @Query("SELECT * FROM ecc_signed_prekey")
    List<ECCSignedPreKeyTable> getAllSignedPreKeys();

    /**
     * Only a row that already has a signature is deleted, so a keyId whose signature is NULL is
     * kept.
     */
    @WorkerThread
    @Query("DELETE FROM ecc_signed_prekey WHERE keyId = :keyId AND signature IS NOT NULL")
    void removeSignedPreKey(int keyId);

    /**
     * Holds the single instance built in the static initializer, and the private constructor
     * allows no other.
     */
    final class Companion {
        static final Companion instance;

        private Companion() {
        }

        static {
            instance = new Companion();
        }
    }
}
