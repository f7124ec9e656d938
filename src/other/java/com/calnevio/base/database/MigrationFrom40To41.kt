/*
 * Schema 40→41 migration that passes the database to a single step wrapped in tryLogOnly.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom40To41 : Migration(40, 41) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom40To41Migrate1(database) }

    }
}
