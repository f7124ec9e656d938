/*
 * Carries a shareable game entry's description, title, url, game id, icon and orientation flag,
 * and implements Parcelable so an Android Parcel can carry it. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareBatGameBean(
    var desc: String,
    var title: String,
    var url: String,
    var gameId: String = "",
    var icon: String = "",
    var isHorizontalScreen : Boolean = false,
) : Parcelable {
    /**
     * A null string read back becomes an empty string, and any nonzero byte restores
     * isHorizontalScreen as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(gameId)
        parcel.writeString(icon)
        parcel.writeByte(if (isHorizontalScreen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareBatGameBean> {
        override fun createFromParcel(parcel: Parcel): ShareBatGameBean {
            return ShareBatGameBean(parcel)
        }

        override fun newArray(size: Int): Array<ShareBatGameBean?> {
            return arrayOfNulls(size)
        }
    }
}
