/*
 * Upgrades schema 46 to 47 by adding reportId to notice_helper_table and selfVote to
 * conversation_group, each in its own tryLogOnly block.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom46To47: Migration(46, 47) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            database.execSQL("ALTER TABLE `notice_helper_table` ADD COLUMN `reportId` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            // Later migrations 51→52 and 55→58 add selfVote again.
            database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `selfVote` INTEGER DEFAULT 0 NOT NULL")
        }
    }
}
