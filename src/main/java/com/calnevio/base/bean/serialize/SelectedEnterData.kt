/*
 * Carries the settings a member-picker screen starts with, and passes them between components as a
 * Parcelable. The integer type is the main switch: the title getter and the boolean helpers each
 * map it to one behaviour. Other code asks for the title, the selection mode, refresh,
 * error-dialog, filtering, group-query and select-all behaviour rather than testing type numbers
 * itself. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.calnevio.base.bean.serialize

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R

data class SelectedEnterData(
    var type: Int = 0,
    var delUidArrStr: String = "",//可删除的成员
    var gid: Long = 0L,//群id
    var sUid: Long = 0L,
    var maxNum: Int = Int.MAX_VALUE,
    var shareCircle: CircleDynamicBean? = null,// 分享的动态
    // 是否显示选中项的分组名称，可以和 [type] 搭配使用
    var showItemGroup: Boolean = false,
    var defaultSelected: LongArray = longArrayOf()// 默认已选中用户列表
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string or long array is
     * replaced with an empty value, so the non-null properties hold.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readParcelable(CircleDynamicBean::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.createLongArray() ?: longArrayOf()
    )

    /**
     * Despite the name, this yields the resolved display string, not a resource id.
     */
    val titleResId: String
        get() {
            val resId = when (type) {
                6 -> R.string.add_group_managers
                5 -> R.string.group_member_del
                // Several unrelated type codes share one title. Any code not listed here, 0
                // included, falls through to add_member.
                3, 12, 9, 25, 26, 27, 30 -> R.string.select_friend
                10 -> R.string.chose_apoint_user
                28 -> R.string.designated_recipient
                29 -> R.string.message_list
                31 -> R.string.friends_management
                32 -> R.string.add_super_administrator
                else -> R.string.add_member
            }
            return UiUtil.instance.getString2(resId)
        }


    /**
     * 选择模式：27、28 返回 0，其余返回 2
     */
    fun selectedType(): Int {
        return when (type) {
            27, 28 -> 0
            else -> 2
        }
    }

    /**
     * 是否需要上拉刷新数据
     */
    fun useRefresh(): Boolean {
        return when (type) {
            // For example, type 4 or 5 is not listed, so it returns true.
            1, 2, 3, 7, 8, 9, 12, 31, 25, 26, 27 -> false
            else -> true
        }
    }

    /**
     * 该类型是否显示错误弹窗
     */
    fun showErrorTipsDialog(): Boolean {
        return type == 4
    }

    /**
     * True for every type except 31.
     */
    fun filterKill(): Boolean {
        return type != 31
    }

    /**
     * The same set as isJumpSearchGroup, plus type 28.
     */
    fun queryGroups(): Boolean {
        return type == 5 || type == 6 || type == 28 || type == 10 || type == 32
    }

    /**
     * Only types 25, 26 and 31 return true; 31 also disables filterKill.
     */
    fun isSelectedAll(): Boolean {
        return type == 25 || type == 26 || type == 31
    }

    fun isJumpSearchGroup(): Boolean {
        return type == 5 || type == 6 || type == 10 || type == 32
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(delUidArrStr)
        parcel.writeLong(gid)
        parcel.writeLong(sUid)
        parcel.writeInt(maxNum)
        parcel.writeParcelable(shareCircle, flags)
        // The Boolean is stored as a byte, 1 or 0, and the parcel constructor reads any nonzero
        // byte back as true.
        parcel.writeByte(if (showItemGroup) 1 else 0)
        parcel.writeLongArray(defaultSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the platform finds it as the class's static CREATOR field when it
     * unparcels.
     */
    companion object CREATOR : Parcelable.Creator<SelectedEnterData> {
        override fun createFromParcel(parcel: Parcel): SelectedEnterData {
            return SelectedEnterData(parcel)
        }

        override fun newArray(size: Int): Array<SelectedEnterData?> {
            return arrayOfNulls(size)
        }
    }
}
