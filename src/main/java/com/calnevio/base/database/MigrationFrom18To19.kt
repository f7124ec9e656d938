/*
 * Moves the schema from version 18 to 19 with one new user_info column.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom18To19 : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL needs the DEFAULT 0, which fills existing rows.
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `friendTime` INTEGER DEFAULT 0 NOT NULL")
    }
}
