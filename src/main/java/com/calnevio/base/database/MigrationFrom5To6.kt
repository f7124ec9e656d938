/*
 * Upgrades schema 5 to 6: adds vip, grade and tags to user_info, then rebuilds group_helper so uid
 * sits before meta and the unique index covers (hash, gid, uid). No statement is in tryLogOnly, so
 * any failure throws out of migrate.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `vip` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `grade` INTEGER DEFAULT 0 NOT NULL")
        database.execSQL("ALTER TABLE `user_info` ADD COLUMN `tags` TEXT DEFAULT '' NOT NULL")

        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `temp` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                    "NOT NULL, `mid` BLOB NOT NULL, `hash` INTEGER NOT NULL, `time` INTEGER " +
                    "NOT NULL, `gid` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `meta` TEXT NOT " +
                    "NULL, `status` INTEGER NOT NULL)"
        )
        // Columns are copied by name, so group_helper's column order need not match temp's.
        database.execSQL(
            "INSERT INTO `temp` (`_id`, `mid`, `hash`, `time`, `gid`, `uid`, `meta`, `status`) " +
                    "SELECT `_id`, `mid`, `hash`, `time`, `gid`, `uid`, `meta`, `status` FROM `group_helper`"
        )
        // Built on temp before the drop; rows sharing hash, gid and uid would make it fail.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_helper_hash_gid_uid` ON `temp` (`hash`,`gid`,`uid`)")
        // Dropping group_helper also drops its indexes, such as the (hash, uid) one 4→5 creates,
        // so only the new index remains after the rename.
        database.execSQL("DROP TABLE `group_helper`")
        database.execSQL("ALTER TABLE `temp` RENAME TO `group_helper`")
    }
}
