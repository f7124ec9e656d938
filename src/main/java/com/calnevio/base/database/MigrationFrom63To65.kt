/*
 * Migrates from version 63 to 65 by creating one table of store orders keyed by gOrId, guarded by
 * tryLogOnly; nothing is done for version 64 in between.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorlarix.basic.ext.tryLogOnly

class MigrationFrom63To65 : Migration(63, 65) {
    override fun migrate(database: SupportSQLiteDatabase) {
        tryLogOnly {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `google_pay_order` (" +
                        "`gOrId` TEXT NOT NULL, " +
                        "`productId` TEXT NOT NULL, " +
                        "`orderToken` TEXT NOT NULL, " +
                        "`state` INTEGER NOT NULL, " +
                        "`isUnbind` INTEGER NOT NULL, " +
                        "`purchaseTime` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`gOrId`))"
            )
        }
    }
}
