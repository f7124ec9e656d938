/*
 * Takes schema 47 directly to 49 in one step, adding the nullable BLOB column voteId to
 * conversation_group.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom47To49 : Migration(47, 49) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            // No default is given, so existing rows read NULL.
            database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `voteId` BLOB")
        }
    }
}
