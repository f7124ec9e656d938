/*
 * Schema 36→38 migration that does in four ordered tryLogOnly steps what the 36→37 and 37→38
 * migrations do together. Room's schema check means both routes must end identical.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom36To38 : Migration(36, 38) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom36To38Migrate1(database) }
        tryLogOnly { MigrationFrom36To38Migrate2(database) }
        tryLogOnly { MigrationFrom36To38Migrate3(database) }
        tryLogOnly { MigrationFrom36To38Migrate4(database) }
    }
}
