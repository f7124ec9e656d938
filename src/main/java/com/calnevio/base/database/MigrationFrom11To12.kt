/*
 * Moves the schema from version 11 to 12 by adding four tables: ecc_session, ecc_prekey,
 * ecc_signed_prekey and ecc_identity, each with a primary key.
 */
package com.calnevio.base.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MigrationFrom11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Sessions are keyed by the pair of address and device, so one address holds at most one
        // record per device.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ecc_session` (`address` INTEGER NOT NULL, `device` INTEGER NOT NULL, `record` BLOB NOT NULL, PRIMARY KEY(`address`, `device`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `ecc_prekey` (`keyId` INTEGER NOT NULL, `private` TEXT NOT NULL, `public` TEXT NOT NULL, PRIMARY KEY(`keyId`))")
        // Each unique index here sits on the same single column as its table's primary key.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecc_prekey_keyId` ON `ecc_prekey` (`keyId`)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `ecc_signed_prekey` (`keyId` INTEGER NOT NULL, `private` TEXT NOT NULL, `public` TEXT NOT NULL, `signature` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyId`))")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecc_signed_prekey_keyId` ON `ecc_signed_prekey` (`keyId`)")
        // Here keyId is TEXT, unlike the INTEGER keyId of the prekey tables; firstUse, verified
        // and nonblockingApproval are stored as integers.
        database.execSQL("CREATE TABLE IF NOT EXISTS `ecc_identity` (`address` INTEGER NOT NULL, `keyId` TEXT NOT NULL, `firstUse` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `nonblockingApproval` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`address`))")
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecc_identity_address` ON `ecc_identity` (`address`)")
    }
}
