/*
 * Reads typed values from, and writes Boolean values to, one private shared preferences file that
 * is opened through the application context on each access.
 */
package com.calnevio.socket.direct.kit

import android.content.Context
import android.content.SharedPreferences
import com.calnevio.socket.direct.surface.NApiDelegate

internal object SPSimple {

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String, o: T): T {
        val preference = preferences
        when (o) {
            is Boolean -> return preference.getBoolean(key, o) as T
            is String -> return (preference.getString(key, o)
                ?: o) as T
            is Int -> return preference.getInt(key, o) as T
            is Long -> return preference.getLong(key, o) as T
            is Float -> return preference.getFloat(key, o) as T
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Stores [value] under [key] in the same file get reads.
     */
    operator fun set(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    private val preferences: SharedPreferences
        get() = NApiDelegate.appContext.getSharedPreferences("Client_SP", Context.MODE_PRIVATE)
}
