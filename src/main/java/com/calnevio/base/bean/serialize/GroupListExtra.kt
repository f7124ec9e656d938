/*
 * Carries a list mode number, a gids string and an optional shared CircleDynamicBean between
 * screens as a Parcelable, and derives list behaviour and a title from the mode. The Parcel
 * constructor and writeToParcel must keep the same field order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable

import com.calnevio.base.bean.CircleDynamicBean
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

/**
 * Description:群聊列表的配置属性，确定列表显示的item不一样；
 */
data class GroupListExtra(var type: Int = 0, var gids: String = "", var shareCircle: CircleDynamicBean? = null) :
    Parcelable {
    /**
     * Reads type, gids, then shareCircle, which is the order writeToParcel writes them; a null
     * gids string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readParcelable(CircleDynamicBean::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(gids)
        parcel.writeParcelable(shareCircle, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Type 5 makes isQueryBan, isDelBoxStyle and isExpandOnly all true; type 8 makes only the last
     * two true.
     */
    fun isQueryBan(): Boolean = type == 5

    fun isDelBoxStyle(): Boolean = type == 5 || type == 8

    fun isOnlyQueryRoot(): Boolean = type == 7

    fun isExpandOnly(): Boolean = type == 8 || type == 5

    /**
     * Types 2, 3 and 8 get their own titles, and every other type falls back to the same string as
     * type 3.
     */
    fun getListTitle(): String {
        return when (type) {
            2 -> UiUtil.instance?.getString(R.string.turn_message_to_group)!!
            3 -> UiUtil.instance?.getString(R.string.check_group_card)!!
            8 -> UiUtil.instance?.getString(R.string.clean_up_group_chats)!!
            else -> UiUtil.instance?.getString(R.string.check_group_card)!!
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupListExtra> {
        override fun createFromParcel(parcel: Parcel): GroupListExtra {
            return GroupListExtra(parcel)
        }

        override fun newArray(size: Int): Array<GroupListExtra?> {
            return arrayOfNulls(size)
        }
    }
}
