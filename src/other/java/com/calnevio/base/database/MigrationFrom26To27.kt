/*
 * Schema 26→27 migration that does its one step inside a tryLogOnly block on the given database.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom26To27 : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom26To27Migrate1(database) }
    }
}
