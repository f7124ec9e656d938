/*
 * Wraps a notification's metadata together with the display text and span derived from it, and
 * parses it from JSON text or UTF-8 bytes. fromJson returns null for null or empty input. If the
 * metadata cannot be parsed it returns a container whose meta is null. With convertConvert false
 * it skips building the content and span. of decodes meta.meta into the class that MetaFlag picks
 * from meta.flag.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.WorkerThread
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.tryLogOrDefault
import com.dorlarix.basic.ext.tryLogOrNull
import kotlin.text.Charsets

data class NotificationContainer(
    val meta: NotificationMeta?,
    val content: String = "",
    val span: NotificationSpan? = null
) : Parcelable {
    /**
     * The reads follow writeToParcel's order: meta parcelable, content string, span serializable.
     * A null string becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(NotificationMeta::class.java.classLoader),
        parcel.readString() ?: "",
        parcel.readSerializable() as NotificationSpan?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        parcel.writeString(content)
        parcel.writeSerializable(span)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationContainer> {
        @WorkerThread
        fun fromJson(json: String?, convertConvert: Boolean = true): NotificationContainer? {
            if (json.isEmptyOrNull()) return null
            // A parse that throws, or one that yields null, ends in NotificationContainer(null).
            // This differs from empty input, which returns null.
            val meta = tryLogOrDefault({
                GsonUtils.fromJson(json, NotificationMeta::class.java)
            }, { null }) ?: return NotificationContainer(null)
            return when {
                !convertConvert -> NotificationContainer(meta)
                else -> NotificationContainer(
                    meta,
                    meta.toConversationContent(),
                    meta.toConversationSpan()
                )
            }
        }

        @WorkerThread
        fun <T : NotificationConvert> of(meta: NotificationMeta): T? {
            // The target class depends only on meta.flag. The JSON in meta.meta must match that
            // class for the decode to succeed.
            val clazz = MetaFlag.obtainJsonClass(meta.flag)
            return tryLogOrNull {
                GsonUtils.getGson().fromJson(meta.meta, clazz) as? T
            }
        }

        @WorkerThread
        fun fromJson(byteArray: ByteArray?, convertConvert: Boolean = true): NotificationContainer? {
            // Null or zero-length bytes return null before decoding, which matches the string
            // overload's handling of empty input.
            if (byteArray == null || byteArray.isEmpty()) return null
            val json = byteArray.toString(Charsets.UTF_8)
            return fromJson(json, convertConvert)
        }

        override fun createFromParcel(parcel: Parcel): NotificationContainer {
            return NotificationContainer(parcel)
        }

        override fun newArray(size: Int): Array<NotificationContainer?> {
            return arrayOfNulls(size)
        }
    }
}
