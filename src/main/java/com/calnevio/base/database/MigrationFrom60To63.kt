/*
 * Migrates the Room schema from version 60 straight to 63. It drops one table and creates two new
 * tables and a unique index, each statement in its own tryLogOnly block.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom60To63 : Migration(60, 63) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            // DROP TABLE has no IF EXISTS, so on a database without this table the statement
            // throws inside tryLogOnly.
            database.execSQL("DROP TABLE `bottle_histories`")
        }
        tryLogOnly {
            database.execSQL("CREATE TABLE IF NOT EXISTS `circle_collect_table` (`gid` INTEGER DEFAULT 0 NOT NULL,`cid` INTEGER DEFAULT 0 NOT NULL,`collId` INTEGER DEFAULT 0 NOT NULL , PRIMARY KEY(`gid`,`cid`))")
        }
        tryLogOnly {
            // 记录上次收到消息的最新时间
            database.execSQL("CREATE TABLE IF NOT EXISTS `last_receive_msg_table_name` (`uid` INTEGER DEFAULT 0 NOT NULL,`tm` INTEGER DEFAULT 0 NOT NULL ,PRIMARY KEY(`uid`))")
        }
        tryLogOnly {
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_receive_msg_table_name_uid` ON `last_receive_msg_table_name` (`uid`)")
        }

    }
}
