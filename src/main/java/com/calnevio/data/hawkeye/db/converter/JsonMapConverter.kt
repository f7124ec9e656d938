/*
 * Room type converter that stores a String-to-String map as JSON text. It uses one lazily built
 * Gson that keeps null values and does not HTML-escape characters.
 */
package com.calnevio.data.hawkeye.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class JsonMapConverter {

    companion object {
        private val gson: Gson by lazy {
            GsonBuilder()
                .serializeNulls()
                .disableHtmlEscaping()
                .create()
        }
    }

    @TypeConverter
    fun mapToString(map: Map<String, String>?): String {
        // A null map and a failed serialization both store empty text, so the two cannot be told
        // apart later.
        if (map == null) return ""
        return try {
            gson.toJson(map)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun stringToMap(value: String): Map<String, String>{
        val type = object : TypeToken<Map<String, String>>(){}.type
        return try {
            // Malformed JSON or a null parse result gives an empty map instead of throwing.
            gson.fromJson<Map<String, String>>(value, type) ?: mapOf()
        } catch (e: Exception) {
            return mapOf()
        }
    }
}
