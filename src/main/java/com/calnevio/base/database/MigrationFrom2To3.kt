/*
 * Schema 2→3 migration that adds an integer burnEnd column to conversation_single, with existing
 * rows set to 0.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

//表增加阅后即焚
class MigrationFrom2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `conversation_single` ADD COLUMN `burnEnd` INTEGER DEFAULT 0 NOT NULL")
    }
}
