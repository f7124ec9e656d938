/*
 * Gives out the log database for HawkEye's current device, one file per device uniqueId through
 * DatabaseHelper. It applies migrations up to version 3 and prints a line on the UI thread
 * whenever a database opens. It also hands out increasing Long ids.
 */
package com.calnevio.data.hawkeye.db

import androidx.annotation.MainThread
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.data.hawkeye.sealup.Printer
import java.util.concurrent.atomic.AtomicLong

object LogDb {

    /**
     * Seeded with the clock time at the first nextUniqueId call, so the ids start just above it.
     * For example, seed 1000 gives 1001, then 1002. AtomicLong keeps each id distinct across
     * threads.
     */
    private val uniqueGenerator by lazy {
        AtomicLong(System.currentTimeMillis())
    }

    private val migrations = arrayOf<Migration>(
        Migration1_2(),
        Migration2_3()
    )

    private val openHelper = DatabaseHelper(
        HEDatabase::class.java,
        "hawk_eye_log",
        migrations
    ) {
        logOpened()
    }

    fun getDatabase(): HEDatabase? {
        val uniqueId = HawkEye.currentDevice?.uniqueId ?: ""
        // Returning here skips the helper's empty-id close, so a database that is already open
        // stays open.
        if (uniqueId.isEmpty()) {
            return null
        }
        return openHelper.getDatabase(uniqueId)
    }

    @MainThread
    private fun logOpened() {
        Printer.log("==> Database has been opened.")
    }

    fun nextUniqueId(): Long {
        return uniqueGenerator.addAndGet(1)
    }

    private class Migration1_2: Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both old tables must exist, since DROP has no IF EXISTS. Their rows are discarded
            // and not copied into log_table.
            database.execSQL("DROP TABLE `life_log_table`")
            database.execSQL("DROP TABLE `event_log_table`")
            database.execSQL("CREATE TABLE IF NOT EXISTS `log_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `uid` INTEGER NOT NULL DEFAULT 0, `gender` INTEGER NOT NULL DEFAULT 0, `flag` INTEGER NOT NULL DEFAULT 0, `dict` TEXT NOT NULL DEFAULT '')")
        }
    }

    private class Migration2_3: Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get activeTime 0.
            database.execSQL("ALTER TABLE `log_table` ADD COLUMN `activeTime` INTEGER DEFAULT 0 NOT NULL")
        }
    }
}
