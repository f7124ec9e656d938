/*
 * Schema migration that moves a version-43 database straight to 45, running two steps in order,
 * each wrapped in tryLogOnly.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom43To45 : Migration(43, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom43To45Migrate1(database) }
        tryLogOnly { MigrationFrom43To45Migrate2(database) }
    }
}
