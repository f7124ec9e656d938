/*
 * Holds media metadata that Gson maps from short JSON keys and that Android can carry in a Parcel.
 * Four Int values and four strings travel as primitives, while the two optional MetaFileInfo
 * values travel as nested Parcelables. The Parcel constructor reads everything back in the same
 * order that writeToParcel writes it.
 */
package com.dorlarix.basic.bean.serialize

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.dorlarix.basic.ext.isEmptyText

data class MetaMediaInfo(
    @SerializedName("t") val type: Int = 0,
    @SerializedName("w") val width: Int = 0,
    @SerializedName("h") val height: Int = 0,
    @SerializedName("d") val duration: Int = 0,
    @SerializedName("th") var thumb: String = "",
    @SerializedName("tl") var thumbLocal: String = "",
    @SerializedName("m") var media: String = "",
    @SerializedName("ml") var mediaLocal: String = "",
    @SerializedName("o") var original: MetaFileInfo? = null,
    @SerializedName("ol") var originalLocal: MetaFileInfo? = null
) : Parcelable {
    /**
     * Prefers media when isEmptyText says it has text, otherwise falls back to original's url, and
     * gives an empty string when that chain yields null.
     */
    val soursePath: String
        get() = if (!media.isEmptyText()) media else original?.url ?: ""

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null string comes back as
     * an empty one, so after a round trip none of the string fields is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(MetaFileInfo::class.java.classLoader),
        parcel.readParcelable(MetaFileInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(duration)
        parcel.writeString(thumb)
        parcel.writeString(thumbLocal)
        parcel.writeString(media)
        parcel.writeString(mediaLocal)
        parcel.writeParcelable(original, flags)
        parcel.writeParcelable(originalLocal, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaMediaInfo> {
        override fun createFromParcel(parcel: Parcel): MetaMediaInfo {
            return MetaMediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<MetaMediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
