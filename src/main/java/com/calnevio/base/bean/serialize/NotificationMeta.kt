/*
 * Carries one notification as an integer flag plus its JSON payload, with Parcelable written by
 * hand so the pair can travel in a Parcel. The flag selects the class the payload is parsed into.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

data class NotificationMeta(
    val flag:Int = -1,
    val meta:String
):Parcelable{
    /**
     * Reads fields in the order writeToParcel writes them, int first; a null string becomes an
     * empty meta.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString()?:""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flag)
        parcel.writeString(meta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationMeta> {
        override fun createFromParcel(parcel: Parcel): NotificationMeta {
            return NotificationMeta(parcel)
        }

        override fun newArray(size: Int): Array<NotificationMeta?> {
            return arrayOfNulls(size)
        }
    }
}
