/*
 * Moves the schema from version 17 to 18 with one new user_info column.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom17To18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL needs the DEFAULT 0, which fills existing rows.
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `riskGrade` INTEGER DEFAULT 0 NOT NULL")
    }
}
