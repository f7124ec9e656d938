/*
 * Schema 25→26 migration that hands the database to a single step called inside tryLogOnly.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom25To26 : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom25To26Migrate1(database) }
    }
}
