package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom53To54: Migration(53, 54) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Not wrapped in tryLogOnly, unlike 49→50's add of this same column.
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `links` BLOB ")
    }
}
