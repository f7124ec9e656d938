package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom53To54: Migration(53, 54) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 49→50 already adds this same column, so the add sits in tryLogOnly as there.
        tryLogOnly {
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `links` BLOB ")
        }
    }
}
