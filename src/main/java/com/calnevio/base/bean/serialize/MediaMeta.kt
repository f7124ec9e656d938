package com.calnevio.base.bean.serialize

import com.dorlarix.basic.bean.serialize.MetaLocation
import com.dorlarix.basic.bean.serialize.MetaCard
import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

data class MediaMeta(
        @SerializedName("l")
        val location: MetaLocation? = null,

        @SerializedName("m")
        var media: MetaMediaInfo? = null,

        @SerializedName("c")
        val card: MetaCard? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(MetaLocation::class.java.classLoader),
            parcel.readParcelable(MetaMediaInfo::class.java.classLoader),
            parcel.readParcelable(MetaCard::class.java.classLoader)) {
    }

    fun toJson(): String {
        return try {
            GsonUtils.toJson(this)
        } catch (e: Exception) {
            ""
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(media, flags)
        parcel.writeParcelable(card, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaMeta> {
        override fun createFromParcel(parcel: Parcel): MediaMeta {
            return MediaMeta(parcel)
        }

        override fun newArray(size: Int): Array<MediaMeta?> {
            return arrayOfNulls(size)
        }
    }
}
