package com.calnevio.base.bean.serialize

import com.dorlarix.basic.bean.serialize.MetaFileInfo
import android.os.Parcel
import android.os.Parcelable

import com.calnevio.base.ext.isNullOrBlank
import com.google.gson.annotations.SerializedName

data class MetaMediaInfo(
    @SerializedName("t")
    val type: Int = 0, //类型
    @SerializedName("w")
    val width: Int = 0, //宽度
    @SerializedName("h")
    val height: Int = 0, //高度
    @SerializedName("d")
    val duration: Int = 0, //多媒体时长
    @SerializedName("th")
    var thumb: String = "", //缩略图.
    @SerializedName("tl")
    var thumbLocal: String = "", //本地缩略图, 若存在, 优先显示
    @SerializedName("m")
    var media: String = "", //多媒体资源
    @SerializedName("ml")
    var mediaLocal: String = "", //本地多媒体, 若存在, 优先播放, 或显示
    @SerializedName("o")
    var original: MetaFileInfo? = null, //多媒体原图
    @SerializedName("ol")
    var originalLocal: MetaFileInfo? = null, //本地原图, 若存在, 优先选择
) : Parcelable {

    /**
     * Must mirror writeToParcel: four ints, four strings, then original and originalLocal. Null
     * strings come back as ""; a null MetaFileInfo is written and read back as null.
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
    )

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

    override fun describeContents(): Int = 0

    /**
     * 当前文件的路径
     */
    val soursePath: String
        get() = when {
            // media wins unless isNullOrBlank is true for it; otherwise original's url, else "".
            // The local fields are never used here. For example, media "" with original url "u"
            // gives "u".
            !media.isNullOrBlank() -> media
            else -> original?.url ?: ""
        }

    companion object CREATOR : Parcelable.Creator<MetaMediaInfo> {
        override fun createFromParcel(parcel: Parcel): MetaMediaInfo = MetaMediaInfo(parcel)

        override fun newArray(size: Int): Array<MetaMediaInfo?> = arrayOfNulls(size)
    }
}
