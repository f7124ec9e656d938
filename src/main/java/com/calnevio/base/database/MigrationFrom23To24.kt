/*
 * Schema 23→24 migration that creates the search history table, keyed by his_name so each name is
 * stored at most once.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom23To24 : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        //创建 搜索历史记录表
        database.execSQL("CREATE TABLE IF NOT EXISTS `mom_search_his_table_name` (`his_name` TEXT DEFAULT '' NOT NULL, `ctm` INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(`his_name`))")
    }
}
