/*
 * Carries a group id, a type and a mute state into the group permission settings as a Parcelable,
 * and picks that screen's title from the type.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.dorlarix.basic.R

/**
 * 进入群设置权限
 */

data class EnterSingle(
    var type: Int = 1,
    var gid: Long = 0,
    var muteState: Int = 0
) :
    Parcelable {
    /**
     * Reads type, gid and muteState in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    )

    /**
     * Type 2 selects the circle permission title; any other value, including the default 1,
     * selects the mute setting title.
     */
    val titleResId: Int
        @StringRes
        get() = if (this.type == 2) R.string.group_circle_setting_permission_title else R.string.group_mute_setting

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeLong(gid)
        parcel.writeInt(muteState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnterSingle> {
        override fun createFromParcel(parcel: Parcel): EnterSingle {
            return EnterSingle(parcel)
        }

        override fun newArray(size: Int): Array<EnterSingle?> {
            return arrayOfNulls(size)
        }
    }
}
