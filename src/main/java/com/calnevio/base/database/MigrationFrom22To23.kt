/*
 * Schema 22→23 migration that creates group_horn_table and batch_message_table, adds nullable sm
 * and labels blob columns to user_info, and creates friends_labels_table_name. The statements run
 * in order against the one database. The CREATE TABLE statements carry IF NOT EXISTS and are
 * skipped when the table is already present, while the ALTER TABLE statements have no such guard.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom22To23 : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // 新建群喇叭使用记录表
        database.execSQL("CREATE TABLE IF NOT EXISTS `group_horn_table` (`uid` INTEGER DEFAULT 0 NOT " + "NULL, `timestamp` INTEGER DEFAULT '' NOT NULL, `count` INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(`uid`))")
        // 新建批量消息表
        database.execSQL("CREATE TABLE IF NOT EXISTS `batch_message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `text` TEXT NOT NULL, `rc_path` TEXT NOT NULL, `lc_path` TEXT NOT NULL, `rs_path` TEXT NOT NULL, `ls_path` TEXT NOT NULL, `ro_path` TEXT NOT NULL, `lo_path` TEXT NOT NULL, `size` INTEGER NOT NULL, `ro_name` TEXT NOT NULL, `lf_name` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time` INTEGER NOT NULL, `userList` TEXT)")
        //  user_info 新增 sm、labels 字段，新建 friends_labels_table_name 表
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `sm` BLOB ")
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `labels` BLOB ")
        database.execSQL("CREATE TABLE IF NOT EXISTS `friends_labels_table_name` (`lId` INTEGER NOT NULL," + " `labels` TEXT NOT NULL, `unames` TEXT NOT NULL, `uids` TEXT, PRIMARY KEY(`lId`))")

    }
}
