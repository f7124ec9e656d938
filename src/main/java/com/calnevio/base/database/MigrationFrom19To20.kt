/*
 * Moves the schema from version 19 to 20 by adding sets to user_info and shareId to both
 * conversation tables.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom19To20 : Migration(19, 20) {
    /**
     * sets has no default and allows null, so existing users read it as null; each shareId starts
     * at 0.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        /** 数据库设置用户设置信息字段 */
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `sets` BLOB ")
        /** 单聊会话表添加分享Id字段*/
        database.execSQL("ALTER TABLE `conversation_single` ADD COLUMN `shareId` INTEGER DEFAULT 0 NOT NULL")
        /** 群聊会话表添加分享Id字段*/
        database.execSQL("ALTER TABLE `conversation_group` ADD COLUMN `shareId` INTEGER DEFAULT 0 NOT NULL")
    }
}
