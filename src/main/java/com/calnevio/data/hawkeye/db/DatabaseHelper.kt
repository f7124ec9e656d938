/*
 * Holds one Room database at a time, opened from a file whose name joins dbName with a caller's
 * id. Asking for a different id closes the current database and opens the file for the new one. An
 * empty id schedules a close on the UI thread and returns null. The database and id fields are
 * volatile and changed only under lock, with double-checked creation. The opened function runs on
 * the UI thread after each open.
 */
package com.calnevio.data.hawkeye.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.utils.thread.ThreadUtils

class DatabaseHelper<T: RoomDatabase>(
    private val clazz: Class<T>,
    private val dbName: String,
    private val migrations: Array<Migration>,
    private val opened: ((SupportSQLiteDatabase) -> Unit)
) {

    companion object

    @Volatile
    private var database: T? = null

    private val lock = Any()

    @Volatile
    private var uniqueId: String = ""

    private fun createDatabase(uniqueId: String): T {
        return Room.databaseBuilder(
            HawkEye.context,
            clazz,
            buildFileName(uniqueId)
        ).addMigrations(*migrations).addCallback(object : RoomDatabase.Callback(){
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                // Posted to the UI thread, so opened runs after onOpen returns.
                ThreadUtils.runOnUiThread {
                    this@DatabaseHelper.opened.invoke(db)
                }
            }
        }).build()
    }

    fun close() {
        synchronized(lock) {
            database?.close()
            database = null
            uniqueId = ""
        }
    }

    fun getDatabase(uniqueId: String): T?{
        if (uniqueId.isEmpty()) {
            // Only posts the close, so the database may still be open when this returns.
            closeAsync()
            return null
        }

        if (database == null) {
            synchronized(lock) {
                if (database == null) {
                    database = createDatabase(uniqueId)
                    this.uniqueId = uniqueId
                }
            }
        }

        // A different id means a different database file: reopen it
        if (this.uniqueId != uniqueId) {
            synchronized(lock) {
                if (this.uniqueId != uniqueId) {
                    // Nested synchronized on the same lock is reentrant. close() blanks uniqueId,
                    // which is set again just below.
                    close()
                    database = createDatabase(uniqueId)
                    this.uniqueId = uniqueId
                }
                return database
            }
        }

        return database
    }

    private fun buildFileName(uniqueId: String): String {
        // For example, dbName "hawk_eye_log" and id "abc" give "hawk_eye_log_abc.db".
        return "${dbName}_${uniqueId}.db"
    }

    fun closeAsync() {
        ThreadUtils.runOnUiThread {
            close()
        }
    }
}
