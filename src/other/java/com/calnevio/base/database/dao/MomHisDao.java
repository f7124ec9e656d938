/*
 * Room DAO for MomSearchHisTable that declares nothing beyond BaseDao; its nested Companion only
 * holds one instance, created once at class load.
 */
package com.calnevio.base.database.dao;

import androidx.room.Dao;

import com.calnevio.base.database.entity.MomSearchHisTable;

@Dao
public interface MomHisDao extends BaseDao<MomSearchHisTable> {

    final class Companion {
		static final Companion INSTANCE;

		private Companion() {
		}

		static {
			Companion companion = new Companion();

			INSTANCE = companion;
		}
	}

}
