/*
 * Schema 21→22 migration that adds a non-null text region column to user_info, which existing rows
 * fill with the empty string.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom21To22 : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 用户表增加(region)地区
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `region` TEXT DEFAULT '' NOT NULL")
    }
}
