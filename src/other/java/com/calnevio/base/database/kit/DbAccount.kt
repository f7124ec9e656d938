/*
 * Room database exposing only the account-management table through a DAO that Room implements.
 */
package com.calnevio.base.database.kit

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calnevio.base.database.dao.AccountManageDao
import com.calnevio.base.database.entity.AccountManageTable

/**
 * Entity changes need a version bump plus migration.
 */
@Database(
    entities = [AccountManageTable::class],
    version = 1,
    exportSchema = false
)
abstract class DbAccount : RoomDatabase() {
    abstract fun getAccountManageDao(): AccountManageDao
}
