/*
 * Schema 39→40 migration that runs two steps in order, each inside its own tryLogOnly block, on
 * one database.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom39To40 : Migration(39, 40) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom39To40Migrate1(database) }
        tryLogOnly { MigrationFrom39To40Migrate2(database) }

    }
}
