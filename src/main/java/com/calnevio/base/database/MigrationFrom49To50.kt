/*
 * Upgrades schema 49 to 50 by adding five columns across user_info, notice_friend_apply and
 * group_info, each add in its own tryLogOnly block.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom49To50: Migration(49, 50) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `rstm` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            database.execSQL("ALTER TABLE `notice_friend_apply` ADD COLUMN `flag` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            // Existing groups get level -1, unlike the 0 default of the other integer columns
            // here.
            database.execSQL("ALTER TABLE `group_info` ADD COLUMN `level` INTEGER DEFAULT -1 NOT NULL")
        }
        tryLogOnly {
            // info and links are nullable BLOBs with no default, so old rows hold NULL.
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `info` BLOB ")
        }
        tryLogOnly {
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `links` BLOB ")
        }
    }
}
