/*
 * Schema 32→33 migration that calls its single step through tryLogOnly with the database being
 * upgraded.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom32To33 : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom32To33Migrate1(database) }
    }
}
