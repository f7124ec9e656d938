/*
 * Schema 29→30 migration that passes the database to one step run inside tryLogOnly.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom29To30 : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom29To30Migrate1(database) }
    }
}
