/*
 * Moves the schema from version 12 to 13 by dropping one index.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Without IF EXISTS, a missing index makes this step throw.
        database.execSQL("DROP INDEX `index_group_offline_msg_gid`")
    }
}
