/*
 * Holds one capture result (an integer type code, an optional file URL, a width, a height and a
 * duration) and lets it travel between Android components as a Parcelable. The secondary
 * constructor rebuilds an instance from a Parcel in the same field order that writeToParcel uses.
 * equals and hashCode compare all five fields, and copy builds a new instance with any chosen
 * fields replaced. Duration is the only field that can change after construction.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable

class CameraResult(
    private val type: Int,
    private val fileUrl: String? = null,
    private val width: Int = 0,
    private val height: Int = 0,
    private var duration: Int = 0
) : Parcelable {
    /**
     * The companion object is named CREATOR, so it serves as the Parcelable.Creator that Android
     * looks up, and it also holds the type constants.
     */
    companion object CREATOR : Parcelable.Creator<CameraResult> {
        const val TYPE_IMAGE = 1;
        const val TYPE_VIDEO = 2;
        const val TAG = "CameraResult";

        override fun createFromParcel(parcel: Parcel): CameraResult {
            return CameraResult(parcel)
        }

        override fun newArray(size: Int): Array<CameraResult?> {
            return arrayOfNulls(size)
        }
    }

    fun getHeight(): Int {
        return height
    }

    /**
     * The fields must be read in exactly the order writeToParcel writes them; if either side is
     * reordered, values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    fun getWidth(): Int {
        return width
    }

    fun getDuration(): Int {
        return duration
    }

    fun getFileUrl(): String? {
        return fileUrl
    }

    fun getType(): Int {
        return type
    }

    /**
     * Duration takes part in equals and hashCode, so changing it also changes the results of both.
     */
    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun getTypeValue(): Int {
        return type
    }

    fun getFileUrlValue(): String? {
        return fileUrl
    }

    fun getWidthValue(): Int {
        return width
    }

    fun getHeightValue(): Int {
        return height
    }

    fun getDurationValue(): Int {
        return duration
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(fileUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraResult) return false

        if (type != other.type) return false
        if (fileUrl != other.fileUrl) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (duration != other.duration) return false

        return true
    }

    fun copy(
        type: Int = this.type,
        fileUrl: String? = this.fileUrl,
        width: Int = this.width,
        height: Int = this.height,
        duration: Int = this.duration
    ): CameraResult = CameraResult(type, fileUrl, width, height, duration)

    override fun hashCode(): Int {
        var result = type
        // A null fileUrl counts as 0. For example, type 1, null URL, width 2, height 3 and
        // duration 0 give 31, then 963, then 29856, then 925536.
        result = 31 * result + (fileUrl?.hashCode() ?: 0)
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + duration
        return result
    }

    override fun toString(): String {
        return "CameraResult(type=$type, fileUrl=$fileUrl, width=$width, height=$height, duration=$duration)"
    }
}
