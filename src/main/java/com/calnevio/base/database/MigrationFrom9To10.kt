/*
 * Upgrades from version 9 to 10 by adding the same nullable quoteList column to
 * conversation_single; existing rows get NULL.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 第9版本到第10版本的升级
 * 给谈天表格添加引用列表
 */

class MigrationFrom9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `conversation_single` ADD COLUMN `quoteList` TEXT")
    }
}
