/*
 * Schema 34→35 migration that runs a single step inside tryLogOnly on the given database.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom34To35 : Migration(34, 35) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom34To35Migrate1(database) }

    }
}
