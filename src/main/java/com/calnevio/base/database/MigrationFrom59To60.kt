/*
 * Upgrades schema 59 to 60 by adding the nullable BLOB column info to user_info, which 49→50 adds
 * as well.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom59To60: Migration(59, 60) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `info` BLOB ")
        }
    }
}
