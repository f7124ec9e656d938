/*
 * Schema 36→37 migration that runs three steps in the listed order, each in its own tryLogOnly
 * block, against one database.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom36To37 : Migration(36, 37) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom36To37Migrate1(database) }
        tryLogOnly { MigrationFrom36To37Migrate2(database) }
        tryLogOnly { MigrationFrom36To37Migrate3(database) }
    }
}
