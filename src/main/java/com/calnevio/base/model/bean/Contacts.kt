package com.calnevio.base.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

class Contacts(
    var imgTag: Int = 0,
    var abi: Int = 0,
    var onlineTimt: String = "",
    var abs: String = "",
    var headImg: String = "",
    var redNum: Int = 0,
    var name: String = "",
    var time: String = "",
    var index: String = "",//索引标签
    var isTop: Boolean = false,
    var itemType: Int = -1,

    var isChecked: Boolean = false,
    var type: Int = 1,
    var id: Long = 0L,
    var batIdx: String = "",
    var nickNamePinyin: String = "",
    var alias: String = "",
    var aliasPinyin: String = "",
    var gender: Int = 0,

    var keepAbove: Boolean = false,
    var mute: Boolean = false,
    var status: Int = 0,
    var background: String = "",
    var customTag: String = "",
    var searchTag: String = "",
    //群组
    var isGroup: Boolean = false,
    var prettyExpireTm: Long = 0,
    var vip: Long = 0,
    var grade: Int = 0,
    var tags: String = "",

    var userPubSet: Long = 0,
    var onlineFlag: Int = 0,

    var sets: ByteArray? = null,
    var official: Long = 0
) : BaseIndexPinyinBean(), Parcelable {

    /**
     * Only groups can be official here, and only bit 0 of official counts. For example, official =
     * 3 gives true, and official = 2 gives false.
     */
    val isGroupOfficial: Boolean
        get() {
            return isGroup && official and 1L > 0
        }

    /**
     * Always false for groups. The flag check applies only to non-group contacts.
     */
    val isPrivateFlagG1: Boolean
        get() = if (!isGroup) {
            SimpleUtils.instance.isBit1Set(official)
        } else {
            false
        }

    val isPrivateFlagJ1: Boolean
        get() = if (!isGroup) {
            SimpleUtils.instance.isBit2Set(official)
        } else {
            false
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one of the two shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        imgTag = parcel.readInt()
        abi = parcel.readInt()
        // Parcel.readString() is nullable, so a null read becomes "" to keep these properties
        // non-null.
        onlineTimt = parcel.readString().orEmpty()
        abs = parcel.readString().orEmpty()
        headImg = parcel.readString().orEmpty()
        redNum = parcel.readInt()
        name = parcel.readString().orEmpty()
        time = parcel.readString().orEmpty()
        index = parcel.readString().orEmpty()
        // Booleans travel as ints: 1 is true, and any other value reads back as false.
        isTop = parcel.readInt() == 1
        itemType = parcel.readInt()
        isChecked = parcel.readInt() == 1
        type = parcel.readInt()
        id = parcel.readLong()
        batIdx = parcel.readString().orEmpty()
        nickNamePinyin = parcel.readString().orEmpty()
        alias = parcel.readString().orEmpty()
        aliasPinyin = parcel.readString().orEmpty()
        gender = parcel.readInt()
        keepAbove = parcel.readInt() == 1
        mute = parcel.readInt() == 1
        status = parcel.readInt()
        background = parcel.readString().orEmpty()
        customTag = parcel.readString().orEmpty()
        searchTag = parcel.readString().orEmpty()
        isGroup = parcel.readInt() == 1
        prettyExpireTm = parcel.readLong()
        vip = parcel.readLong()
        grade = parcel.readInt()
        tags = parcel.readString().orEmpty()
        userPubSet = parcel.readLong()
        onlineFlag = parcel.readInt()
        // A null array written by writeByteArray reads back as null here, so sets stays nullable.
        sets = parcel.createByteArray()
        official = parcel.readLong()
    }

    /**
     * Top items get no floating index header and are not converted to pinyin.
     */
    override fun isShowSuspension(): Boolean {
        return !isTop
    }

    /**
     * A non-blank customTag replaces the pinyin-derived header tag.
     */
    override fun getSuspensionTag(): String? {
        return if (customTag.isNullOrBlank()) super.getSuspensionTag() else customTag
    }

    override fun isNeedToPinyin(): Boolean {
        return !isTop
    }


    override fun getTarget() = getShowName()

    /**
     * Uses alias, then name, then batIdx. Only empty strings are skipped, so a whitespace-only
     * alias still wins. With alias "" and name "Tom", this gives "Tom".
     */
    fun getShowName(): String {
        return if (alias.isEmpty()) (if (name.isEmpty()) batIdx else name) else alias
    }

    override fun toString(): String {
        return "Contacts(imgTag=$imgTag, abi=$abi, onlineTimt='$onlineTimt', abs='$abs', headImg='$headImg', redNum=$redNum, name='$name', time='$time', index='$index', isTop=$isTop, itemType=$itemType, isChecked=$isChecked, type=$type, id=$id, batIdx='$batIdx', nickNamePinyin='$nickNamePinyin', alias='$alias', aliasPinyin='$aliasPinyin', gender=$gender, keepAbove=$keepAbove, mute=$mute, status=$status, background='$background', customTag='$customTag', searchTag='$searchTag', isGroup=$isGroup, prettyExpireTm=$prettyExpireTm, vip=$vip, grade=$grade, tags='$tags', userPubSet=$userPubSet, onlineFlag=$onlineFlag, sets=${sets?.contentToString()})+official=$official"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imgTag)
        parcel.writeInt(abi)
        parcel.writeString(onlineTimt)
        parcel.writeString(abs)
        parcel.writeString(headImg)
        parcel.writeInt(redNum)
        parcel.writeString(name)
        parcel.writeString(time)
        parcel.writeString(index)
        parcel.writeInt(if (isTop) 1 else 0)
        parcel.writeInt(itemType)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(type)
        parcel.writeLong(id)
        parcel.writeString(batIdx)
        parcel.writeString(nickNamePinyin)
        parcel.writeString(alias)
        parcel.writeString(aliasPinyin)
        parcel.writeInt(gender)
        parcel.writeInt(if (keepAbove) 1 else 0)
        parcel.writeInt(if (mute) 1 else 0)
        parcel.writeInt(status)
        parcel.writeString(background)
        parcel.writeString(customTag)
        parcel.writeString(searchTag)
        parcel.writeInt(if (isGroup) 1 else 0)
        parcel.writeLong(prettyExpireTm)
        parcel.writeLong(vip)
        parcel.writeInt(grade)
        parcel.writeString(tags)
        parcel.writeLong(userPubSet)
        parcel.writeInt(onlineFlag)
        parcel.writeByteArray(sets)
        parcel.writeLong(official)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contacts> = object : Parcelable.Creator<Contacts> {
            override fun createFromParcel(parcel: Parcel): Contacts {
                return Contacts(parcel)
            }

            override fun newArray(size: Int): Array<Contacts?> {
                return arrayOfNulls(size)
            }
        }
    }

}
