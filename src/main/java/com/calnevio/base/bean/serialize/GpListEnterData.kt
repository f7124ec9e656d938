/*
 * Carries a group-list entry mode, a group ids string and an optional shared circle item between
 * Android components as a Parcelable. The mode, a GpEnterType value, picks the list title and
 * flags delete-box styling and root-only queries.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.R
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.UiUtil

data class GpListEnterData(var type: Int = 0, var gids: String = "", var shareCircle: CircleDynamicBean? = null) : Parcelable {
    /**
     * Reads type, gids and shareCircle in the same order writeToParcel writes them; a null gids
     * string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readParcelable(CircleDynamicBean::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(gids)
        parcel.writeParcelable(shareCircle, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GpListEnterData> {
        override fun createFromParcel(parcel: Parcel): GpListEnterData {
            return GpListEnterData(parcel)
        }

        override fun newArray(size: Int): Array<GpListEnterData?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Forward gets its own title; card and every other type, including NONE, show the card title.
     */
    fun getListTitle(): String {
        return when (type) {
            GpEnterType.CARD -> UiUtil.getString2(R.string.check_group_card)
            GpEnterType.FORWARD -> UiUtil.getString2(R.string.turn_message_to_group)
            else -> UiUtil.getString2(R.string.check_group_card)
        }
    }

    fun isDelBoxStyle(): Boolean = type == GpEnterType.GROUP_BAN
    fun isOnlyQueryRoot(): Boolean = type == GpEnterType.BUY
}
