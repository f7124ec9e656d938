/*
 * Declares Room queries for the ecc_session table, whose rows these queries pick by address and
 * device: single-session lookup, listing an address's devices, and deletion of one device or of
 * all of them.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.ECCSessionTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
@SuppressWarnings("UNUSED")
public interface ECCSessionDao extends BaseDao<ECCSessionTable> {

	@WorkerThread
	@Query("SELECT * FROM ecc_session WHERE address = :address AND device = :device")
	@Nullable ECCSessionTable getSession(long address, int device);

	@WorkerThread
	@NotNull
	@Query("SELECT device FROM ecc_session WHERE address = :address")
	List<Integer> getDevices(long address);

	@WorkerThread
	@Query("DELETE FROM ecc_session WHERE address = :address AND device = :device")
	void deleteByAddressAndDevice(long address, int device);

	/**
	 * Removes the sessions of every device at the address.
	 */
	@WorkerThread
	@Query("DELETE FROM ecc_session WHERE address = :address")
	void deleteByAddress(long address);

	@SuppressWarnings("unused")
	final class Companion {
		static final Companion instance = new Companion();
		private Companion() { }
	}
}
