/*
 * Holds one group's stored record and carries it between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and the parcel constructor, called through
 * CREATOR, reads them back in that same order. The read-only properties derive flags from bits of
 * seti and from anonymous, or pass joinType, jtv, disable and prettyExpireTm to utility classes.
 * updateGroupName keeps namePinyin in step with groupName.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.R
import com.calnevio.base.utils.ListFilters
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.pinyin.PinyinHelper
import com.blankj.utilcode.util.u

data class GroupInfoDatabase(
    var id: Long = 0,
    var gid: Long = 0,
    var xid: String = "",
    var groupName: String = "",
    var namePinyin: String = "",
    var groupAvatar: String = "",
    var createTime: Long = 0,
    var owner: Long = 0,
    var groupCreator: Long = 0,
    var isTop: Boolean = false,
    var isMute: Int = 0,
    var background: String= "",
    var myNickname: String = "",
    var joinTime: Long = 0,
    var status: Int = 0,
    var cap: Int = 0,
    var joinType: Int = 0,
    var groupType:Int = 0,
    var isMiniGroup: Boolean = true,//判断是否是迷你群
    var mtm: Long = 0,
    var grade: Int = 0,//群等级，缺省 0
    var seti : Long = 0,//各个开关位
    var anonymous: Long = 0,//当前用户是否开启匿名模式
    var labels: String = "",//标签
    var intro: String = "",//简介
    var latitude : Double = 0.0,//纬度
    var longitude : Double = 0.0,//经度
    var loctitle: String= "",//地址标题
    var locaddress: String = "",//地址
    var prettyExpireTm: Long = 0,//美化到期时间
    var jtv: Long = 0,//扩展的加入信息值
    var disable: Long = 0,//群组禁用状态
) : Parcelable {


    /**
     * Reads each field in exactly the order writeToParcel writes it. Adding, removing or
     * reordering a field on only one side shifts every later read. Booleans come back as a byte
     * compared with zero, and a null string becomes an empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
    ) {
    }

    /**
     * Recomputes namePinyin from the new name through PinyinHelper so the two stay consistent;
     * assigning groupName directly leaves namePinyin stale.
     */
    fun updateGroupName(name: String) {
        groupName = name
        namePinyin = PinyinHelper.toPinyin(name, true)
    }

    /**
     * isTop and isMiniGroup are each written as one byte, 1 or 0, to match the byte reads in the
     * parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(gid)
        parcel.writeString(xid)
        parcel.writeString(groupName)
        parcel.writeString(namePinyin)
        parcel.writeString(groupAvatar)
        parcel.writeLong(createTime)
        parcel.writeLong(owner)
        parcel.writeLong(groupCreator)
        parcel.writeByte(if (isTop) 1 else 0)
        parcel.writeInt(isMute)
        parcel.writeString(background)
        parcel.writeString(myNickname)
        parcel.writeLong(joinTime)
        parcel.writeInt(status)
        parcel.writeInt(cap)
        parcel.writeInt(joinType)
        parcel.writeInt(groupType)
        parcel.writeByte(if (isMiniGroup) 1 else 0)

        parcel.writeLong(mtm)
        parcel.writeInt(grade)
        parcel.writeLong(seti)
        parcel.writeLong(anonymous)
        parcel.writeString(labels)
        parcel.writeString(intro)

        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(loctitle)
        parcel.writeString(locaddress)
        parcel.writeLong(prettyExpireTm)
        parcel.writeLong(jtv)
        parcel.writeLong(disable)

    }

    /**
     * Returns 0, so the parcel is declared to hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Chooses a resource string by the label-search bit (8) of seti: set gives seti_group_id,
     * clear gives seti_group_id_or_lables.
     */
    fun getFindStyleStr() : String{
        return if (isSearchByLables) {
            //按标签
            ResourceUtils.getString(R.string.seti_group_id)
        } else {
            ResourceUtils.getString(R.string.seti_group_id_or_lables)
        }
    }

    // seti 开关位：2 禁言，4 成员互助，8 按标签查找，16 可被搜索
    val isBanSpeak: Boolean
        get() {
            // Each flag masks one bit of seti. For example, seti = 10 (binary 1010) makes
            // isBanSpeak and isSearchByLables true, while isGroupMemberHelp and isGroupBeSearch
            // stay false.
            return seti and 2L > 0
        }

    val isGroupMemberHelp: Boolean
        get() {
            return seti and 4L > 0
        }
    val isGroupBeSearch: Boolean
        get() {
            // Masking leaves either 0 or 16, and the property is true only for 16; the value is
            // also passed to u.s before returning.
            val searchBits = seti and 16L
            u.s("\u67e5\u627e\u65b9\u5f0f" + searchBits)
            return searchBits > 0
        }
    val isSearchByLables: Boolean
        get() {
            return seti and 8L > 0
        }
    val isNoNameChat : Boolean //是否开启匿名聊天
        get() {
            // Any non-zero value counts as enabled, not only 1.
            return anonymous != 0L
        }

    val jtStyleStr : String
        get() {
            // The text depends on both joinType and jtv, so changing either one can change the
            // result.
            return  ListFilters.getJoinTypeText(joinType,jtv)
        }

    val isDisable : Boolean
        get() {
            return  ListFilters.isDisabledValue(disable)
        }

    val isPretty :Boolean
        get() {
            return RandomNameUtils.isPrettyExpired(prettyExpireTm)
        }


    /**
     * The Android framework looks up CREATOR to rebuild instances. createFromParcel delegates to
     * the parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<GroupInfoDatabase> {
        override fun createFromParcel(parcel: Parcel): GroupInfoDatabase {
            return GroupInfoDatabase(parcel)
        }

        override fun newArray(size: Int): Array<GroupInfoDatabase?> {
            return arrayOfNulls(size)
        }
    }
}
