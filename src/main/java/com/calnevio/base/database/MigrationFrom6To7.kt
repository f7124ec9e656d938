/*
 * Upgrades from version 6 to 7 by creating a table keyed by uid that holds one integer ig per uid.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 第6版本到第7版本的升级
 * 添加被忽略表
 */

class MigrationFrom6To7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ignore_table` (`uid` INTEGER NOT NULL, `ig` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
    }
}
