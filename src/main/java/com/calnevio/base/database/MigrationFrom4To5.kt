/*
 * Upgrades schema 4 to 5: rebuilds group_helper through temp to add uid and a unique (hash, uid)
 * index, then adds pretty_etm to user_info, with no statement guarded by tryLogOnly.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `temp` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`mid` BLOB NOT NULL, " +
                    "`hash` INTEGER NOT NULL, " +
                    "`time` INTEGER NOT NULL, " +
                    "`gid` INTEGER NOT NULL, " +
                    "`meta` TEXT NOT NULL, " +
                    "`status` INTEGER NOT NULL)"
        )
        // SELECT * copies by position, so group_helper must have exactly these seven columns in
        // this order; _id values are kept as they were.
        database.execSQL("INSERT INTO `temp` SELECT * FROM `group_helper`")

        database.execSQL("ALTER TABLE `temp` ADD COLUMN `uid` INTEGER DEFAULT 0 NOT NULL")
        // Every copied row has uid 0, so two rows sharing a hash would make this index fail to
        // build.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_helper_hash_uid` ON `temp` (`hash`,`uid`)")
        database.execSQL("DROP TABLE `group_helper`")
        database.execSQL("ALTER TABLE `temp` RENAME TO `group_helper`")
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `pretty_etm` INTEGER DEFAULT 0 NOT NULL")
    }
}
