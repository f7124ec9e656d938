package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.annotations.SerializedName
import com.dorlarix.im.PbMeta

data class Appoint(
    /**
     * name of sb you want to appoint
     */
    @SerializedName("n")
    val name: String,
    /**
     * uid of sb you want to appoint
     */
    @SerializedName("u")
    val uid: Long,
    @SerializedName("b")
    var anonymous: Boolean,
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them; a null name becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * convert target to unique appoint string
     * @return
     */
    override fun toString(): String {
        // For name x and uid 42 this gives @at:{"name":"x","uid":42}@; anonymous is not included.
        return "$startStr{\"name\":\"${name}\",\"uid\":$uid}$at"
    }

    /**
     * The write order must stay name, uid, then anonymous as one byte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(uid)
        parcel.writeByte(if (anonymous) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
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

        /**
         * Returns null when the list is null or empty, never an empty collection.
         */
        fun forCollection(
            idNames: List<PbMeta.IdNameGroup>?
        ): AtCollection? {
            val atList = Appoint.from(idNames) ?: return null
            return AtCollection(atList)
        }

        fun from(idName: PbMeta.IdNameGroup): Appoint {
            return with(idName) { Appoint(name = name, uid = id, anonymous = anonymous) }
        }

        fun from(
            idNames: List<PbMeta.IdNameGroup>?,
        ): ArrayList<Appoint>? {
            // A null or empty input yields null rather than an empty list.
            if (idNames.isNullOrEmpty()) {
                return null
            }
            val atList = arrayListOf<Appoint>()
            for (appoint in idNames) {
                atList.add(from(appoint))
            }
            return atList
        }

        /**
         * Returns null when the markers are missing or anything in parsing throws.
         */
        fun parseAppoint(atStr: String): Appoint? {
            var appoint: Appoint? = null
            try {
                if (atStr.startsWith(startStr) && atStr.endsWith(at)) {
                    // Drops the trailing "@", then the leading "@at:", leaving the text passed to
                    // GsonUtils.h.
                    val substring = atStr.substring(0, atStr.length - 1)
                    val temp = substring.substring(startStr.length)
                    appoint = GsonUtils.fromJson(temp, Appoint::class.java)
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            return appoint
        }

        fun toAppointString(appoint: Appoint): String {
            return appoint.toString()
        }
    }
}
