/*
 * Moves the schema from version 15 to 16 by creating one table.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom15To16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // key is the primary key, so each key has exactly one row and one time.
        database.execSQL("CREATE TABLE IF NOT EXISTS `recently_emotion_table` (`key` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`key`))")
    }
}
