/*
 * Schema 41→42 migration that performs its only step through tryLogOnly on the database Room is
 * upgrading.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom41To42 : Migration(41, 42) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom41To42Migrate1(database) }

    }
}
