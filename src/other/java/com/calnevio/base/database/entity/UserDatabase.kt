/*
 * Holds one user's profile and session record as a Parcelable data class and derives display and
 * state answers from it. Display helpers pick the alias before the nickname, and name colour gives
 * the pretty number precedence over VIP. Ban checks read the disable timestamp, the status and the
 * category bits. The Parcel constructor and writeToParcel must read and write the fields in the
 * same order. The hand-written equals and hashCode compare the byte-array fields by content.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.calnevio.base.R
import com.calnevio.base.bean.serialize.DeviceInfo
import com.calnevio.base.check.AccessChecker
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.socket.client.clock.ServerClock
import com.blankj.utilcode.util.TimeUtils

/**
 * The primary constructor order is what the Parcel constructor passes positionally, so inserting
 * or reordering a property also means editing the secondary constructor, writeToParcel, equals and
 * hashCode together.
 */
data class UserDatabase(
        var uid: Long, // 用户ID
        var onlineFlag: Int = 1, // 在线标识
        var abi: Int = 0, // 客户端唯一id
        var bai: Int = 0, // 浏览器唯一id
        var loginInTime: Long = 0L, // 登录时间
        var loginOutTime: Long = 0L, // 退出时间
        var disable: Long = 0L, // 禁言状态
        var abs: String = "", // 客户端版本号
        var bas: String = "", // 浏览器版本号
        var batId: String = "", // 系统分配的batID
        var nickname: String = "", // 用户昵称
        var nicknamePinyin: String = "", // 用户昵称拼音
        var alias: String = "", // 备注名
        var aliasPinyin: String = "", // 备注名拼音
        var gender: Int = 0, // 性别
        var avatar: String = "", // 头像URL
        var top: Boolean = false, // 是否置顶
        var mute: Int = 0, // 免打扰
        var burn: Int = 0, // 阅后即焚
        var isFriend: Boolean = false, // 是否好友
        var isBlack: Boolean = false, // 是否拉黑
        var switches: Long = 0L, // 开关存储
        var phone: String = "", // 手机号码
        var email: String = "", // 邮箱
        var createTime: Long = 0L, // 创建时间
        var modifyTime: Long = 0L, // 修改时间
        var friendTime: Long = 0L, // 添加好友时间
        var status: Int = 0, // 账号状态(0=正常, >0=禁用)
        var category: Int = 0, // 用户类型
        var signature: String = "", // 个性签名
        var background: String = "", // 背景
        var birthday: Long = -1L, // 生日时间戳
        var prettyExpireTm: Long = 0L, // 靓号过期时间
        var vip: Long = 0L, // Vip到期时间
        var grade: Int = 0, // 等级
        var tags: String = "", // 用户标签
        var riskGrade: Int = 0, // 风控等级
        var region: String = "", // 地区
        var sets: ByteArray? = null,
        var sm: ByteArray? = null,
        var labels: ByteArray? = null,
        var lastDevice: DeviceInfo? = null, // 最近的登录设备
        var lastUpdateTime: Long = 0 // 最近一次更新的时间
) : Parcelable {

    // Parcelable 构造函数
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString() ?: "[]",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.createByteArray() ?: byteArrayOf(),
            parcel.createByteArray() ?: byteArrayOf(),
            parcel.createByteArray() ?: byteArrayOf(),
            parcel.readParcelable(DeviceInfo::class.java.classLoader),
            parcel.readLong()
    )

    /**
     * 靓号是否有效
     */
    fun isPretty() = RandomNameUtils.isPrettyActive(prettyExpireTm)

    // Delegates the expiry check on the vip timestamp to RandomNameUtils, just as isPretty does
    // with prettyExpireTm.
    fun isVip() = RandomNameUtils.isVipActive(vip)

    // Returns RandomNameUtils' normalized form of the raw gender code, so callers should use this
    // rather than the field directly.
    fun userGender() = RandomNameUtils.normalizeGender(gender)

    // Returns a theme attribute id, not a colour, so the caller must resolve it against the
    // current theme. When both a pretty number and VIP are active, isPretty wins and pretty_color
    // is returned.
    fun requireNameColorAttr(): Int {
        return when {
            isPretty()->R.attr.pretty_color
            isVip() -> R.attr.vip_text_color
            else -> R.attr.title_color
        }
    }

    // Compares only the fields that affect how the user is shown: uid, batId, avatar and the
    // resolved display name. An alias change on either side therefore counts as different even
    // when the nicknames match.
    fun equalsShow(data: UserDatabase?): Boolean {
        data?.let { d ->
            return uid == d.uid
                    && batId == d.batId
                    && avatar == d.avatar
                    && getShowName() == d.getShowName()
        }
        // A null argument is never equal.
        return false
    }

    // getTimeSpanByNow with a unit of 86400000 ms gives the days from now until disable, and
    // dividing by 365 gives years. For example, a disable set 60 years ahead gives about 21900
    // days, which is 60 years, so the result is true. A past or near date gives 50 or less, so the
    // result is false.
    fun isAlwaysDisable():Boolean{
        return (TimeUtils.getTimeSpanByNow(disable, 86400000) / 365).toInt()>50
    }

    // Formats the raw disable timestamp with TimeUtils' default pattern and does no check that a
    // ban is actually active.
    fun getOpenTime():String{
        return TimeUtils.millis2String(disable)
    }

    // When both alias and nickname are empty, this returns an empty string. getShowNameId is the
    // variant that never falls through to empty.
    fun getShowName():String{
        if(!AccessChecker.isEmpty(alias)) return alias
        return nickname
    }

    // This is the last fallback when both names are empty. The concatenation returns the batId
    // text unchanged.
    fun getShowNameId():String{
        if(!AccessChecker.isEmpty(alias)) return alias
        if(!AccessChecker.isEmpty(nickname)) return nickname
        return (""+batId)
    }

    // Uses the same alias-first precedence as getShowName, so the pinyin always belongs to the
    // name actually displayed.
    fun getShowPinyin():String{
        if(!AccessChecker.isEmpty(aliasPinyin)) return aliasPinyin
        return nicknamePinyin
    }

    // A ban counts only when disable lies in the future by server time and its top 16 bits are
    // zero. Any value with bits set above bit 47 returns false whatever its time part. When both
    // conditions hold, the real end time is taken from RandomNameUtils.disableEndTime and compared
    // with a fresh clock reading.
    fun isDisable():Boolean{
        val current = ServerClock.now()
        // 仅当高 16 位为 0 时按截止时间判断
        if(disable > current && (disable shr 48).and(0xffff)==0L ){
            val endTime = RandomNameUtils.disableEndTime(disable)
            return ServerClock.now() < endTime
        }
        return false
    }

    // Any positive status means the account is disabled, and 0 means normal.
    fun isKill():Boolean{
        return status>0
    }

    // Tests bit 16 of category. For example, 65536 or 65539 give true, and 3 gives false.
    fun isIgnore() = (category and (1 shl 16)) == (1 shl 16)

    // The write order must match the secondary constructor's read order exactly. A single mismatch
    // shifts every later field and corrupts the unparcelled object.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        dest.writeInt(onlineFlag)
        dest.writeInt(abi)
        dest.writeInt(bai)
        dest.writeLong(loginInTime)
        dest.writeLong(loginOutTime)
        dest.writeLong(disable)
        dest.writeString(abs)
        dest.writeString(bas)
        dest.writeString(batId)
        dest.writeString(nickname)
        dest.writeString(nicknamePinyin)
        dest.writeString(alias)
        dest.writeString(aliasPinyin)
        dest.writeInt(gender)
        dest.writeString(avatar)
        // Booleans travel as one byte, and the constructor treats any non-zero byte as true.
        dest.writeByte(if (top) 1 else 0)
        dest.writeInt(mute)
        dest.writeInt(burn)
        dest.writeByte(if (isFriend) 1 else 0)
        dest.writeByte(if (isBlack) 1 else 0)
        dest.writeLong(switches)
        dest.writeString(phone)
        dest.writeString(email)
        dest.writeLong(createTime)
        dest.writeLong(modifyTime)
        dest.writeLong(friendTime)
        dest.writeInt(status)
        dest.writeInt(category)
        dest.writeString(signature)
        dest.writeString(background)
        dest.writeLong(birthday)
        dest.writeLong(prettyExpireTm)
        dest.writeLong(vip)
        dest.writeInt(grade)
        // A null can't reach here because tags is non-null. The constructor still reads a null
        // string back as "[]" rather than "".
        dest.writeString(tags)
        dest.writeInt(riskGrade)
        dest.writeString(region)
        // writeByteArray accepts null. The constructor turns a null it reads back into an empty
        // array, so a null field comes back as a zero-length array.
        dest.writeByteArray(sets)
        dest.writeByteArray(sm)
        dest.writeByteArray(labels)
        // writeParcelable records the class name, and the constructor reads it back with
        // DeviceInfo's class loader. A null lastDevice round-trips as null.
        dest.writeParcelable(lastDevice, flags)
        dest.writeLong(lastUpdateTime)
    }

    // No file descriptors are carried, so the flags are 0.
    override fun describeContents() = 0

    // Android looks up a static field named CREATOR when unparcelling. Naming the companion object
    // CREATOR is what exposes it under that name.
    companion object CREATOR : Parcelable.Creator<UserDatabase> {
        override fun createFromParcel(parcel: Parcel) = UserDatabase(parcel)

        /**
         * Returns an array of nulls for Parcel to fill when it reads typed arrays.
         */
        override fun newArray(size: Int): Array<UserDatabase?> = arrayOfNulls(size)
    }

    // Written by hand because a data class's generated equals compares ByteArray properties by
    // reference. Here every property is compared, and the arrays are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDatabase) return false

        if (uid != other.uid) return false
        if (onlineFlag != other.onlineFlag) return false
        if (abi != other.abi) return false
        if (bai != other.bai) return false
        if (loginInTime != other.loginInTime) return false
        if (loginOutTime != other.loginOutTime) return false
        if (disable != other.disable) return false
        if (abs != other.abs) return false
        if (bas != other.bas) return false
        if (batId != other.batId) return false
        if (nickname != other.nickname) return false
        if (nicknamePinyin != other.nicknamePinyin) return false
        if (alias != other.alias) return false
        if (aliasPinyin != other.aliasPinyin) return false
        if (gender != other.gender) return false
        if (avatar != other.avatar) return false
        if (top != other.top) return false
        if (mute != other.mute) return false
        if (burn != other.burn) return false
        if (isFriend != other.isFriend) return false
        if (isBlack != other.isBlack) return false
        if (switches != other.switches) return false
        if (phone != other.phone) return false
        if (email != other.email) return false
        if (createTime != other.createTime) return false
        if (modifyTime != other.modifyTime) return false
        if (friendTime != other.friendTime) return false
        if (status != other.status) return false
        if (category != other.category) return false
        if (signature != other.signature) return false
        if (background != other.background) return false
        if (birthday != other.birthday) return false
        if (prettyExpireTm != other.prettyExpireTm) return false
        if (vip != other.vip) return false
        if (grade != other.grade) return false
        if (tags != other.tags) return false
        if (riskGrade != other.riskGrade) return false
        if (region != other.region) return false
        // Two null arrays are equal. Null and an empty array are not equal.
        if (sets != null) {
            if (other.sets == null) return false
            if (!sets.contentEquals(other.sets)) return false
        } else if (other.sets != null) return false
        if (sm != null) {
            if (other.sm == null) return false
            if (!sm.contentEquals(other.sm)) return false
        } else if (other.sm != null) return false
        if (labels != null) {
            if (other.labels == null) return false
            if (!labels.contentEquals(other.labels)) return false
        } else if (other.labels != null) return false
        // Relies on DeviceInfo's own equals.
        if (lastDevice != other.lastDevice) return false
        if (lastUpdateTime != other.lastUpdateTime) return false

        return true
    }

    // Mirrors equals field for field with the usual 31 multiplier, so objects that equals treats
    // as equal get equal hashes. Int fields are added directly, and the other fields are added
    // through their hashCode.
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + onlineFlag
        result = 31 * result + abi
        result = 31 * result + bai
        result = 31 * result + loginInTime.hashCode()
        result = 31 * result + loginOutTime.hashCode()
        result = 31 * result + disable.hashCode()
        result = 31 * result + abs.hashCode()
        result = 31 * result + bas.hashCode()
        result = 31 * result + batId.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + nicknamePinyin.hashCode()
        result = 31 * result + alias.hashCode()
        result = 31 * result + aliasPinyin.hashCode()
        result = 31 * result + gender
        result = 31 * result + avatar.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + mute
        result = 31 * result + burn
        result = 31 * result + isFriend.hashCode()
        result = 31 * result + isBlack.hashCode()
        result = 31 * result + switches.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + modifyTime.hashCode()
        result = 31 * result + friendTime.hashCode()
        result = 31 * result + status
        result = 31 * result + category
        result = 31 * result + signature.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + birthday.hashCode()
        result = 31 * result + prettyExpireTm.hashCode()
        result = 31 * result + vip.hashCode()
        result = 31 * result + grade
        result = 31 * result + tags.hashCode()
        result = 31 * result + riskGrade
        result = 31 * result + region.hashCode()
        // Uses contentHashCode to match the contentEquals comparison in equals. A null array adds
        // 0, so a null array and an empty array hash alike even though equals separates them.
        result = 31 * result + (sets?.contentHashCode() ?: 0)
        result = 31 * result + (sm?.contentHashCode() ?: 0)
        result = 31 * result + (labels?.contentHashCode() ?: 0)
        result = 31 * result + (lastDevice?.hashCode() ?: 0)
        result = 31 * result + lastUpdateTime.hashCode()
        return result
    }

}
