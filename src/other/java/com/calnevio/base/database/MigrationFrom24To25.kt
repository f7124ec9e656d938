/*
 * Schema 24→25 migration that Room runs on a version-24 database, passing it to one step wrapped
 * in tryLogOnly.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom24To25 : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom24To25Migrate1(database) }
    }
}
