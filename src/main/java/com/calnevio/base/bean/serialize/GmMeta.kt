/*
 * Wraps a type code and a JSON content string for group messages. fromJson parses this outer
 * layer. unSerializeConverter asks GMValue for the class that matches type and parses content into
 * it. serializeUiFromJson chains both steps to get display text and returns an empty string on any
 * failure.
 */
package com.calnevio.base.bean.serialize

import android.text.TextUtils
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.GsonUtils

/**
 *
 *     group message serialization data
 */
data class GmMeta(
        val type: Int,//type
        val content: String
) {

    /**
     * Returns null when GMValue has no class for type. The cast throws if that class is not a
     * GmMeteConverter.
     */
    fun unSerializeConverter(): GmMeteConverter? = GMValue.obtainConverterClassFor(type)?.run {
        GsonUtils.fromJson(content, this) as GmMeteConverter
    }

    fun serialize(): String = GsonUtils.toJson(this)

    companion object {
        fun fromJson(json: String): GmMeta? {
            // Empty input returns null without calling Gson, and parse errors are logged and give
            // null.
            if (TextUtils.isEmpty(json)) return null
            return try {
                GsonUtils.fromJson(json, GmMeta::class.java)
            } catch (e: Exception) {
                LogUtil.e(e)
                null
            }
        }

        fun serializeUiFromJson(json: String): String {
            return try {
                fromJson(json)?.run { unSerializeConverter()?.formatUiContent() } ?: ""
            } catch (e: Exception) {
                LogUtil.e(e)
                ""
            }
        }
    }
}
