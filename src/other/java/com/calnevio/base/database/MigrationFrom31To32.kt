/*
 * Schema 31→32 migration that runs seven steps one after another on the same database, each in its
 * own tryLogOnly block. Statements reach the database in this listed order, so reordering the
 * calls changes which changes apply first.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom31To32 : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom31To32Migrate1(database) }
        tryLogOnly { MigrationFrom31To32Migrate2(database) }
        tryLogOnly { MigrationFrom31To32Migrate3(database) }
        tryLogOnly { MigrationFrom31To32Migrate4(database) }
        tryLogOnly { MigrationFrom31To32Migrate5(database) }
        tryLogOnly { MigrationFrom31To32Migrate6(database) }
        tryLogOnly { MigrationFrom31To32Migrate7(database) }

    }
}
