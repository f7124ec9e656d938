/*
 * Schema 35→36 migration that runs two steps in order on the same database, each wrapped in
 * tryLogOnly.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom35To36 : Migration(35, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom35To36Migrate1(database) }
        tryLogOnly { MigrationFrom35To36Migrate2(database) }
    }
}
