/*
 * Schema 42→43 migration that runs its one step within tryLogOnly against the given database.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom42To43 : Migration(42, 43) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly { MigrationFrom42To43Migrate1(database) }
    }
}
