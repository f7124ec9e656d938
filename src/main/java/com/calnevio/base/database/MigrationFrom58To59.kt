/*
 * Upgrades schema 58 to 59 by adding the non-null integer level to group_info, as 49→50 also does.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom58To59 : Migration(58, 59) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            // Existing groups get -1, not 0.
            database.execSQL("ALTER TABLE `group_info` ADD COLUMN `level` INTEGER DEFAULT -1 NOT NULL")
        }
    }
}
