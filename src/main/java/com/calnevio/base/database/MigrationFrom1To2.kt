/*
 * Room migration from schema version 1 to 2 that adds the notice_friend_apply table, with an
 * auto-increment id, and a unique index on its fid column.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

//新建好友申请通知表
class MigrationFrom1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `notice_friend_apply` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fid` INTEGER NOT NULL, `ctm` INTEGER NOT NULL, `mtm` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sm` BLOB, `am` BLOB)")
        // The unique index allows at most one row per fid value.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notice_friend_apply_fid` ON `notice_friend_apply` (`fid`)")
    }
}
