/*
 * Upgrades from version 7 to 8 by creating a table keyed by url whose title, description and image
 * columns default to empty text when an insert omits them.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 第7版本到第8版本的升级
 * 添加链接缩略图表
 */

class MigrationFrom7To8 : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `url_thumb_table` (`url` TEXT NOT NULL, `title` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `image` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`url`))")
    }
}
