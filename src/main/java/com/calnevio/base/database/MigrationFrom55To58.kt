/*
 * Takes schema 55 directly to 58, repeating four column adds made by earlier steps: selfVote and
 * voteId on conversation_group, rstm on user_info and flag on notice_friend_apply.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom55To58: Migration(55, 58) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `selfVote` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            // The only nullable add here; the other three default to 0.
            database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `voteId` BLOB")
        }
        tryLogOnly {
            database.execSQL("ALTER TABLE `user_info` ADD COLUMN `rstm` INTEGER DEFAULT 0 NOT NULL")
        }
        tryLogOnly {
            database.execSQL("ALTER TABLE `notice_friend_apply` ADD COLUMN `flag` INTEGER DEFAULT 0 NOT NULL")
        }
    }
}
