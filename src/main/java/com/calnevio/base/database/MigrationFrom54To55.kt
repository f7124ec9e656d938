/*
 * Upgrades schema 54 to 55 by adding name, reason and reportId to notice_helper_table, the columns
 * that 44→45, 45→46 and 46→47 add one at a time.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom54To55 : Migration(54, 55) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            database.execSQL("ALTER TABLE `notice_helper_table` ADD COLUMN `name` TEXT DEFAULT '' NOT NULL")
        }
        tryLogOnly {
            database.execSQL("ALTER TABLE `notice_helper_table` ADD COLUMN `reason` TEXT DEFAULT '' NOT NULL")
        }
        tryLogOnly {
            // Existing rows get reportId 0 and empty strings for name and reason.
            database.execSQL("ALTER TABLE `notice_helper_table` ADD COLUMN `reportId` INTEGER DEFAULT 0 NOT NULL")
        }
    }
}
