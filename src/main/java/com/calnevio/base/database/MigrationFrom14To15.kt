/*
 * Lets Room step from version 14 to 15 without altering any table.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}
