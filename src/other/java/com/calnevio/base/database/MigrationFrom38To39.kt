/*
 * Schema 38→39 migration that runs four steps in the listed order on the same database. Each step
 * is wrapped separately in tryLogOnly, and later steps see whatever earlier ones changed.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom38To39 : Migration(38, 39) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom38To39Migrate1(database) }
        tryLogOnly { MigrationFrom38To39Migrate2(database) }
        tryLogOnly { MigrationFrom38To39Migrate3(database) }
        tryLogOnly { MigrationFrom38To39Migrate4(database) }

    }
}
