/*
 * Schema 30→31 migration that runs two steps in the listed order, each in its own tryLogOnly
 * block, on the same database.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom30To31 : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom30To31Migrate1(database) }
        tryLogOnly { MigrationFrom30To31Migrate2(database) }
    }
}
