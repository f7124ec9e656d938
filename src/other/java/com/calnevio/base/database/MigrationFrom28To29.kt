/*
 * Schema 28→29 migration made of a single step, which it calls through tryLogOnly with the open
 * database.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom28To29 : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom28To29Migrate1(database) }
    }
}
