/*
 * Holds one user or group entry for contact lists, sorts it into pinyin-indexed lists through the
 * BaseIndexPinyinBean overrides, and carries it between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so a field added
 * to one must go in at the same position in the other. The shown name falls back from alias to
 * name to batIdx, and that name is also the text the index sorts on. Entries flagged top skip
 * pinyin conversion and get no suspension header.
 */
package com.calnevio.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean

/**
 * description : 用户、群组数据
 */

class Contacts(
    /**
     * 是否是头像组合
     */
    var imgTag: Int = 0,
    var abi: Int = 0,
    var onlineTimt: String = "", //用户最近在线时间
    var abs: String = "",//用户签名
    var headImg: String = "",//头像url
    var redNum: Int = 0,//未读数
    var name: String = "",//昵称
    var time: String = "",//最近时间
    var index: String = "",//索引
    var top: Boolean = false,//候选词
    var itemType: Int = -1,
    var isChecked: Boolean = false,
    var type: Int = 1,

    /**
     * userId or groupId
     */
    var id: Long = 0L,

    var batIdx: String = "", //自建BatIdx
    var nickNamePinyin: String = "",
    var alias: String = "",
    var aliasPinyin: String = "",
    var gender: Int = 0,
    var keepAbove: Boolean = false,// 聊天沉底
    var mute: Boolean = false,// 屏蔽聊天页消息通知
    var status: Int = 0,//用户账号状态，对应服务器返回的status字段
    var background: String = "",
    var customTag: String = "",
    var searchTag: String = "",
    var group: Boolean = false,
    var prettyExpireTm: Long = 0L,
    var vip: Long = 0,
    var grade: Int = 0, //群组等级
    var tags: String = "",
    var userPubSet: Long = 0, // userPubSet （第1位 是否禁止别人查看你的在线时间)
    var onlineFlag: Int = 0, //在线状态
    var sets: ByteArray? = null, //群组的set

    /**
     * 角标 1:官方认证身份 2:特殊身份_星际会话(最高权限账号)
     */
    var official: Long = 0L,

    /**
     * 群组名称颜色 0:白色, 1:黑色, 2:红色, 3:绿色, 4:蓝色, 5:紫色, 6:橙色, 其他:白色
     */
    var groupNameColor: Int = -1
) : BaseIndexPinyinBean(), Parcelable {

    /** The same flag as [group], as the callers of the model spelling write it. */
    var isGroup: Boolean
        get() = group
        /**
         * Without this name, Kotlin would give the isGroup setter the JVM name setGroup, which
         * clashes with the setter of group.
         */
        @JvmName("setIsGroup")
        set(value) { group = value }

    /** The same flag as [top]. */
    var isTop: Boolean
        get() = top
        /**
         * Without this name, the isTop setter would be named setTop and clash with the setter of
         * top.
         */
        @JvmName("setIsTop")
        set(value) { top = value }

    /** Whether the contact is one of the user's friends, as a contact picked from a search is. */
    var isMyFriend: Boolean = false

    /**
     * Prints top and group under the labels isTop and isGroup, prints sets by its byte contents,
     * and leaves out isMyFriend.
     */
    override fun toString(): String {
        return "Contacts(imgTag=$imgTag, abi=$abi, onlineTimt='$onlineTimt', abs='$abs', headImg='$headImg', redNum=$redNum, name='$name', time='$time', index='$index', isTop=$top, itemType=$itemType, isChecked=$isChecked, type=$type, id=$id, batIdx='$batIdx', nickNamePinyin='$nickNamePinyin', alias='$alias', aliasPinyin='$aliasPinyin', gender=$gender, keepAbove=$keepAbove, mute=$mute, status=$status, background='$background', customTag='$customTag', searchTag='$searchTag', isGroup=$group, prettyExpireTm=$prettyExpireTm, vip=$vip, grade=$grade, tags='$tags', userPubSet=$userPubSet, onlineFlag=$onlineFlag, sets=${sets?.contentToString()})+official=${official}groupNameColor=${groupNameColor}"
    }


    /**
     * Strings come back with null turned into "", and booleans are stored as ints. isMyFriend is
     * not in the parcel, so it always comes back false.
     */
    constructor(source: Parcel) : this() {
        imgTag = source.readInt()
        abi = source.readInt()
        onlineTimt = source.readString() ?: ""
        abs = source.readString() ?: ""
        headImg = source.readString() ?: ""
        redNum = source.readInt()
        name = source.readString() ?: ""
        time = source.readString() ?: ""
        index = source.readString() ?: ""
        // Only 1 reads as true; any other int reads as false.
        top = source.readInt() == 1
        itemType = source.readInt()
        isChecked = source.readInt() == 1
        type = source.readInt()
        id = source.readLong()
        batIdx = source.readString() ?: ""
        nickNamePinyin = source.readString() ?: ""
        alias = source.readString() ?: ""
        aliasPinyin = source.readString() ?: ""
        gender = source.readInt()
        keepAbove = source.readInt() == 1
        mute = source.readInt() == 1
        status = source.readInt()
        background = source.readString() ?: ""
        customTag = source.readString() ?: ""
        searchTag = source.readString() ?: ""
        group = source.readInt() == 1
        prettyExpireTm = source.readLong()
        vip = source.readLong()
        grade = source.readInt()
        tags = source.readString() ?: ""
        userPubSet = source.readLong()
        onlineFlag = source.readInt()
        // Yields null when writeByteArray was given a null sets, so the null survives the round
        // trip.
        sets = source.createByteArray()
        official = source.readLong()
        groupNameColor = source.readInt()
    }

    /**
     * Every field written here must be read at the same position, with the same type, by the
     * Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(imgTag)
        writeInt(abi)
        writeString(onlineTimt)
        writeString(abs)
        writeString(headImg)
        writeInt(redNum)
        writeString(name)
        writeString(time)
        writeString(index)
        writeInt((if (top) 1 else 0))
        writeInt(itemType)
        writeInt((if (isChecked) 1 else 0))
        writeInt(type)
        writeLong(id)
        writeString(batIdx)
        writeString(nickNamePinyin)
        writeString(alias)
        writeString(aliasPinyin)
        writeInt(gender)
        writeInt((if (keepAbove) 1 else 0))
        writeInt((if (mute) 1 else 0))
        writeInt(status)
        writeString(background)
        writeString(customTag)
        writeString(searchTag)
        writeInt((if (group) 1 else 0))
        writeLong(prettyExpireTm)
        writeLong(vip)
        writeInt(grade)
        writeString(tags)
        writeLong(userPubSet)
        writeInt(onlineFlag)
        writeByteArray(sets)
        writeLong(official)
        writeInt(groupNameColor)
        // with returns its last expression, and this Unit matches the Unit return type of the
        // override.
        Unit
    }

    override fun describeContents() = 0

    /**
     * For example, alias "" and name "Amy" give "Amy"; if alias and name are both empty, batIdx is
     * shown.
     */
    fun getShowName() = if (alias.isEmpty()) if (name.isEmpty()) batIdx else name else alias

    /**
     * A non-empty customTag replaces the header the base class would derive.
     */
    override fun getSuspensionTag(): String? =
        if (isEmptyString(customTag)) super.getSuspensionTag() else customTag

    /**
     * The index sorts and groups on the same text the list shows.
     */
    override fun getTarget(): String = getShowName()

    /**
     * Pinned top entries keep their place and are not converted to pinyin.
     */
    override fun isNeedToPinyin(): Boolean = !top

    /**
     * Pinned top entries show no suspension header.
     */
    override fun isShowSuspension(): Boolean = !top

    /**
     * A group is never reported as official; for a user, the answer is SimpleUtils.hasBit1 applied
     * to official.
     */
    val isOfficialSimple: Boolean
        get() = if (group) false else SimpleUtils.hasBit1(official)

    /**
     * Same group rule as isOfficialSimple, but tested through SpUserHelper.isBit2Set.
     */
    val isOfficialSpUser: Boolean
        get() = if (group) false else SpUserHelper.isBit2Set(official)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<Contacts> = object : Parcelable.Creator<Contacts> {
            override fun createFromParcel(source: Parcel): Contacts = Contacts(source)
            override fun newArray(size: Int): Array<Contacts?> = arrayOfNulls(size)
        }
    }

}
