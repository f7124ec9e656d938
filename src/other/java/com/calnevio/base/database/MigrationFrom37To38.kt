/*
 * Schema 37→38 migration that runs one step inside tryLogOnly against the database being upgraded.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom37To38 : Migration(37, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom37To38Migrate1(database) }
    }
}
