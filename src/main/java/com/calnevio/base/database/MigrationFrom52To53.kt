/*
 * Upgrades schema 52 to 53 by adding rstm to user_info and flag to notice_friend_apply, both also
 * added by 49→50.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom52To53: Migration(52, 53) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            // Both integers default to 0 for existing rows.
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `rstm` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            database.execSQL("ALTER TABLE `notice_friend_apply` ADD COLUMN `flag` INTEGER DEFAULT 0 NOT NULL")
        }
    }
}
