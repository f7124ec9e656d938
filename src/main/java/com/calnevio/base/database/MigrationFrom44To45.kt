/*
 * Upgrades schema 44 to 45 by adding the non-null text column name to notice_helper_table.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom44To45 : Migration(44, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            // Existing rows get an empty string here; 54→55 adds this same column again.
            database.execSQL("ALTER TABLE `notice_helper_table` ADD COLUMN `name` TEXT DEFAULT '' NOT NULL")
        }
    }
}
