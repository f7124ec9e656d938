/*
 * Mention record holding a name, a uid and an anonymous flag. Gson reads it from short or long
 * JSON keys, it passes through a Parcel, and it converts to and from an inline marker of the form
 * @at:{json}@. toString writes only name and uid into the marker, so the anonymous flag is not
 * carried in the marker. parse strips the prefix and suffix and hands the rest to Gson, returning
 * null on any mismatch or exception. The companion object also serves as the Parcelable CREATOR
 * and maps IdNameGroup lists to mentions.
 */
package com.fennenex.lib_ganghood.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.jh.PbjhTypes
import com.fennenex.lib_ganghood.conversation.bean.NAtCollection
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.SerializedName

/**
 * name：@人
 */
data class Appoint constructor(@SerializedName(value = "n", alternate = ["name"]) val name: String, @SerializedName(value = "u", alternate = ["uid"]) val uid: Long, @SerializedName("b") var anonymous: Boolean = false) : Parcelable {

    /**
     * Fields are read in the same order that writeToParcel writes them: string, long, then a byte
     * for the flag. A null name becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AT_PREFIX)
        // For example, name x and uid 42 give @at:{"name":"x","uid":42}@.
        builder.append("{\"name\":\"").append(name).append("\"")
        builder.append(",\"uid\":").append(uid).append("}")
        builder.append(AT_SUFFIX)
        return builder.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeLong(uid)
            writeByte((if (anonymous) 1 else 0).toByte())
        }
    }

    /**
     * Two mentions are equal only when all three fields match, so the same uid with a different
     * anonymous flag is a different mention.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Appoint) return false

        if (name != other.name) return false
        if (uid != other.uid) return false
        if (anonymous != other.anonymous) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + uid.hashCode()
        // The flag is folded in as 1 or 0 and kept consistent with equals.
        result = 31 * result + (if (anonymous) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<Appoint> {
        //@at:{"name":"...","uid":...}@
        const val AT_PREFIX = "@at:"
        const val AT_SUFFIX = "@"

        override fun createFromParcel(parcel: Parcel): Appoint {
            return Appoint(parcel)
        }

        override fun newArray(size: Int): Array<Appoint?> {
            return arrayOfNulls(size)
        }

        /**
         * Returns null instead of an empty collection whenever fromIdNameGroups returns null.
         */
        fun toNAtCollection(idNames: List<PbjhTypes.IdNameGroup>?): NAtCollection? {
            val list = fromIdNameGroups(idNames)
            return if (list == null) {
                null
            } else {
                NAtCollection(list)
            }
        }

        fun fromIdNameGroup(idName: PbjhTypes.IdNameGroup): Appoint {
            return Appoint(idName.name, idName.id, idName.anonymous)
        }

        fun fromIdNameGroups(idNames: List<PbjhTypes.IdNameGroup>?): ArrayList<Appoint>? {
            // A null or empty input gives null, not an empty list.
            if (idNames == null || idNames.isEmpty()) return null

            val list = ArrayList<Appoint>()
            idNames.forEach {
                list.add(fromIdNameGroup(it))
            }
            return list
        }

        fun parse(atStr: String): Appoint? {
            return try {
                if (atStr.startsWith(AT_PREFIX) && atStr.endsWith(AT_SUFFIX)) {
                    // The suffix is removed first and then the prefix. For "@at:{...}@", one
                    // trailing character is cut, then the first four, which leaves "{...}".
                    val json = atStr.substring(0, atStr.length - AT_SUFFIX.length).substring(AT_PREFIX.length)
                    GsonUtils.fromJson<Appoint>(json, Appoint::class.java)
                } else null
            } catch (e: Exception) {
                LogUtils.e(e)
                null
            }
        }

        fun toAtString(appoint: Appoint): String {
            return appoint.toString()
        }
    }
}
