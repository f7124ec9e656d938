/*
 * Database helpers that report every database as writable and reject any SQL execution with
 * UnsupportedOperationException.
 */
package app.db

import android.annotation.SuppressLint

import androidx.sqlite.db.SupportSQLiteDatabase

object DbStubs {
    @JvmStatic
    fun isReadOnly(db: SupportSQLiteDatabase): Boolean = false

    @JvmStatic
    fun execSql(db: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") args: Array<Any?>?) {
        throw UnsupportedOperationException()
    }
}
