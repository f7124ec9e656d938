/*
 * Upgrades from version 8 to 9 by adding a nullable quoteList text column to conversation_group;
 * existing rows get NULL.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 第8版本到第9版本的升级
 * 给谈天表格添加引用列表
 */

class MigrationFrom8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `quoteList` TEXT")
    }
}
