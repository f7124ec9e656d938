package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Not wrapped; 50→51 adds these three columns again inside tryLogOnly.
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `vip` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `grade` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `tags` TEXT DEFAULT '' NOT NULL")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `temp` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                    "NOT NULL, `mid` BLOB NOT NULL, `hash` INTEGER NOT NULL, `time` INTEGER " +
                    "NOT NULL, `gid` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `meta` TEXT NOT " +
                    "NULL, `status` INTEGER NOT NULL)"
        )
        // SELECT * is positional: group_helper's column order must match temp's, with uid sixth.
        database.execSQL("INSERT INTO `temp` SELECT * FROM `group_helper`")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_helper_hash_gid_uid` ON `temp` (`hash`,`gid`,`uid`)")
        // Dropping group_helper also removes its old hash_uid index.
        database.execSQL("DROP TABLE `group_helper`")
        database.execSQL("ALTER TABLE `temp` RENAME TO `group_helper`")
    }
}
