/*
 * Schema 3→4 migration that adds an integer bai column to user_info, which defaults to 0 for
 * existing rows.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

//添加白名单
class MigrationFrom3To4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `bai` INTEGER DEFAULT 0 NOT NULL")
    }
}
