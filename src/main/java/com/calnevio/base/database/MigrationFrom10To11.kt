/*
 * Moves the schema from version 10 to 11 by creating the notice helper and notice info tables.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom10To11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // rowId is AUTOINCREMENT, so SQLite never reuses the id of a deleted row; IF NOT EXISTS
        // lets a rerun pass where the table already exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS `notice_helper_table` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qid` INTEGER NOT NULL, `idt` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `image` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `url` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `mid` BLOB NOT NULL, `hash` INTEGER NOT NULL, `flag` INTEGER NOT NULL)")
        // An insert of a row whose hash is already stored breaks this unique index.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notice_helper_table_hash` ON `notice_helper_table` (`hash`)")
        // noticeId is a plain primary key, not autoincrement; input and navigation are the only
        // nullable columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS `notice_info_table` (`noticeId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `deadlineTime` INTEGER NOT NULL, `tags` INTEGER NOT NULL, `category` INTEGER NOT NULL, `status` INTEGER NOT NULL, `xid` TEXT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `input` TEXT, `navigation` TEXT, PRIMARY KEY(`noticeId`))")
    }
}
