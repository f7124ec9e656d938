/*
 * Declares Room queries for the ecc_prekey table on top of the shared base DAO: a blocking lookup
 * and delete by keyId, and a suspending delete of every row.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.ECCPreKeyTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
@SuppressWarnings("UNUSED")
public interface ECCPreKeyDao extends BaseDao<ECCPreKeyTable> {

	@WorkerThread
	@Query("SELECT * FROM ecc_prekey WHERE keyId = :keyId")
	@Nullable ECCPreKeyTable getPreKey(int keyId);

	@WorkerThread
	@Query("DELETE FROM ecc_prekey WHERE keyId = :keyId")
	void removePreKey(int keyId);

	/**
	 * Kotlin suspend form: the continuation receives completion.
	 */
	@Query("DELETE FROM ecc_prekey")
	@Nullable Object deleteAll(@NotNull Continuation<? super Unit> continuation);

	@SuppressWarnings("unused")
	final class Companion {
		static final Companion instance = new Companion();
		private Companion() { }
	}
}
