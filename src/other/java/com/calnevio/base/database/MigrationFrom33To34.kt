/*
 * Schema 33→34 migration that logs the upgrade and then runs six steps in order. Each step is in a
 * separate tryLogOnly block on the same database.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom33To34 : Migration(33, 34) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The log call comes before any step and outside tryLogOnly, so the message is written
        // even if every step fails.
        LogUtil.instance.logError("==> Update database. from 33 to 34.")
        tryLogOnly { MigrationFrom33To34Migrate1(database) }
        tryLogOnly { MigrationFrom33To34Migrate2(database) }
        tryLogOnly { MigrationFrom33To34Migrate3(database) }
        tryLogOnly { MigrationFrom33To34Migrate4(database) }
        tryLogOnly { MigrationFrom33To34Migrate5(database) }
        tryLogOnly { MigrationFrom33To34Migrate6(database) }


    }
}
