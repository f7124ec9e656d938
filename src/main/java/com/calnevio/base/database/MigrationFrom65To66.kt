package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** The drift bottle list's table again: 60 to 63 dropped it, while BottleListDao still keeps the list there. */
class MigrationFrom65To66 : Migration(65, 66) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `bottle_histories` (`bid` INTEGER NOT NULL, `isMe` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `showName` TEXT NOT NULL, `showAvatar` TEXT NOT NULL, `lastMsg` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `unReadNum` INTEGER NOT NULL, `rtm` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `bottle` TEXT, PRIMARY KEY(`bid`))")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bottle_histories_bid` ON `bottle_histories` (`bid`)")
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_bottle_histories_isMe` ON `bottle_histories` (`isMe`)")
    }
}
