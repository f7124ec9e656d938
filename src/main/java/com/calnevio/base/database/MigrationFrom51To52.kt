/*
 * Upgrades schema 51 to 52 by adding selfVote and voteId to conversation_group, the same adds that
 * 46→47 and 47→49 make.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom51To52: Migration(51, 52) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `selfVote` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            // voteId has no default, so existing rows hold NULL.
            database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `voteId` BLOB")
        }
    }
}
