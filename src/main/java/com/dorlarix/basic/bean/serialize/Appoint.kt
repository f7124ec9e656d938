/*
 * Represents a user reference made of a name, a uid and an anonymous flag, which moves between
 * components in three forms. It can travel as a Parcel, as Gson JSON with short keys n/u/b (or the
 * long names), and as the inline text @at:{...}@ built by toString. The companion builds instances
 * from PbMeta.IdNameGroup messages, wraps lists in AtCollection, and parses the inline text back
 * into an Appoint.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.SerializedName
import com.dorlarix.im.PbMeta

data class Appoint(
    @SerializedName(value = "n", alternate = ["name"])
    val name: String,
    @SerializedName(value = "u", alternate = ["uid"]) val uid: Long,
    @SerializedName("b") var anonymous: Boolean
) : Parcelable {

    /**
     * Field order must match writeToParcel; anonymous travels as one byte, and any nonzero byte
     * means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(uid)
        parcel.writeByte(if (anonymous) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The text form holds only name and uid, so an Appoint parsed back from it has anonymous set
     * to false.
     */
    override fun toString(): String {
        return ("@at:{\"name\":\"" + name + "\",\"uid\":" + uid + "}@")
    }

    companion object CREATOR : Parcelable.Creator<Appoint> {
        const val startStr = "@at:"
        const val at = "@"

        override fun createFromParcel(parcel: Parcel): Appoint {
            return Appoint(parcel)
        }

        override fun newArray(size: Int): Array<Appoint?> {
            return arrayOfNulls(size)
        }

        fun from(idName: PbMeta.IdNameGroup): Appoint {
            return Appoint(
                idName.name,
                idName.id,
                idName.anonymous
            )
        }

        /**
         * Returns null rather than an empty list for null or empty input; forCollection relies on
         * this to return null instead of an empty AtCollection.
         */
        fun from(list: List<PbMeta.IdNameGroup>?): ArrayList<Appoint>? {
            if (list == null || list.isEmpty()) {
                return null
            }
            val res = ArrayList<Appoint>()
            for (idNameGroup: PbMeta.IdNameGroup in list) {
                res.add(CREATOR.from(idNameGroup))
            }
            return res
        }

        fun forCollection(list: List<PbMeta.IdNameGroup>?): AtCollection? {
            val appoints: ArrayList<Appoint>? = from(list)
            return if (appoints == null) null else AtCollection(appoints)
        }

        fun toAppointString(appoint: Appoint): String {
            return appoint.toString()
        }

        fun parseAppoint(atStr: String): Appoint? {
            return try {
                // Accepts only text that starts with @at: and ends with @, the shape toString
                // produces.
                if (!atStr.startsWith(startStr) || !atStr.endsWith(at)) {
                    null
                } else {
                    // Strips the trailing @ and then the @at: prefix, so @at:{"name":"a","uid":1}@
                    // becomes {"name":"a","uid":1}, which Gson reads through the alternate keys
                    // name and uid.
                    var jsonStr: String? = atStr.substring(0, atStr.length - 1)
                    jsonStr = jsonStr!!.substring(startStr.length)
                    GsonUtils.fromJson(
                        jsonStr,
                        Appoint::class.java
                    )
                }
            } catch (e: Exception) {
                // Any parse failure is logged and returned as null instead of being thrown to the
                // caller.
                LogUtils.e(e)
                null
            }
        }
    }

}
