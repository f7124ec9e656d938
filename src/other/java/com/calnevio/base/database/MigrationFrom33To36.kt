/*
 * Schema 33→36 migration that covers the span of the 33→34, 34→35 and 35→36 chain in nine ordered
 * tryLogOnly steps. Room may take either route, and it checks the resulting schema against its
 * entities, so both routes must leave identical tables.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom33To36 : Migration(33, 36) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom33To36Migrate1(database) }
        tryLogOnly { MigrationFrom33To36Migrate2(database) }
        tryLogOnly { MigrationFrom33To36Migrate3(database) }
        tryLogOnly { MigrationFrom33To36Migrate4(database) }
        tryLogOnly { MigrationFrom33To36Migrate5(database) }
        tryLogOnly { MigrationFrom33To36Migrate6(database) }
        tryLogOnly { MigrationFrom33To36Migrate7(database) }
        tryLogOnly { MigrationFrom33To36Migrate8(database) }
        tryLogOnly { MigrationFrom33To36Migrate9(database) }
    }
}
