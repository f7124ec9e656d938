/*
 * Stores objects of type T in Room as JSON text through GsonUtils; clazz is the type rebuilt on
 * read.
 */
package com.calnevio.base.database

import androidx.room.TypeConverter
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.GsonUtils

abstract class RoomTypeConverter<T : Any>(val clazz: Class<T>) {
    @TypeConverter
    fun toData(data: T?): String? {
        if (data == null) {
            return null
        }

        return try {
            GsonUtils.toJson(data)
        } catch (e: Exception) {
            // A serialization failure returns null without logging, unlike fromData.
            null
        }
    }

    @TypeConverter
    fun fromData(data: String?): T? {
        // Null text, empty text and unparsable JSON all read back as null.
        if (data.isNullOrEmpty()) {
            return null
        }

        return try {
            GsonUtils.fromJson(data, clazz)
        } catch (e: Exception) {
            LogUtil.e(e)

            null
        }
    }
}
