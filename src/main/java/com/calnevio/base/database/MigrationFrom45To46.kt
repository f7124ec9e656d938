/*
 * Upgrades schema 45 to 46 by adding the non-null text column reason to notice_helper_table.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom45To46 : Migration(45, 46) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            // Re-added in 54→55, also inside tryLogOnly.
            database.execSQL("ALTER TABLE `notice_helper_table` ADD COLUMN `reason` TEXT DEFAULT '' NOT NULL")
        }
    }
}
