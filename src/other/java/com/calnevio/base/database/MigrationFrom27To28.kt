/*
 * Schema 27→28 migration that runs one step, wrapped in tryLogOnly, against the database Room is
 * upgrading.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom27To28 : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom27To28Migrate1(database) }
    }
}
