/*
 * Schema 20→21 migration that adds an integer giftGetter column to both the single and group
 * conversation tables.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom20To21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 单聊、群聊会话表增加 giftGetter 字段
        database.execSQL("ALTER TABLE `conversation_single` ADD COLUMN `giftGetter` INTEGER DEFAULT " + "0 NOT NULL")
        database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `giftGetter` INTEGER DEFAULT " + "0 NOT NULL")

    }
}
