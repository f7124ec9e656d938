/*
 * Upgrades schema 50 to 51 by adding vip, grade and tags to user_info, each in its own tryLogOnly
 * block.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom50To51 : Migration(50, 51) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            // 5→6 adds these same three columns without tryLogOnly.
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `vip` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `grade` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `tags` TEXT DEFAULT '' NOT NULL")
        }
    }
}
