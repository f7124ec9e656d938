/*
 * Defines the Room row for the user_info table and the Parcelable form of the same user record,
 * plus helpers that turn its raw fields into display text and status checks. Room reads and writes
 * UserTable objects through the column names below. writeToParcel and the Parcel constructor pass
 * them between Android components, and the constructor must read fields in exactly the order they
 * were written. equals and hashCode are written by hand so that the ByteArray fields compare by
 * content. Several checks pass stored numeric fields on to SpUserHelper and SimpleUtils.
 */
package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.database.DeviceConverter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.DeviceInfo
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbFriend

@Entity(
    tableName = "user_info",
    indices = [
        Index(value = ["uid"], unique = true),
        Index("bat_id")
    ],
)
/**
 * Every property is a var with a default, so code can build a partial row and fill it in later.
 * The nullable ByteArray fields hold encoded blobs: ablePhoneRemark parses links as
 * PbFriend.LinkInfo, and getUserState hands info to SimpleUtils.getUserStatusPair.
 */
data class UserTable(
    @PrimaryKey
    var uid: Long,
    @ColumnInfo("online_flag")
    var onlineFlag: Int = 1,
    @ColumnInfo("abi")
    var abi: Int = 0,
    @ColumnInfo("bai")
    var bai: Int = 0,
    @ColumnInfo("ti")
    var loginInTime: Long = 0,
    @ColumnInfo("to")
    var loginOutTime: Long = 0,
    @ColumnInfo("da")
    var disable: Long = 0,
    @ColumnInfo("abs")
    var abs: String = "",
    @ColumnInfo("bas")
    var bas: String = "",
    @ColumnInfo("bat_id")
    var batId: String = "",
    @ColumnInfo("nick")
    var nickname: String = "",
    @ColumnInfo("npy")
    var nicknamePinyin: String = "",
    @ColumnInfo("alias")
    var alias: String = "",
    @ColumnInfo("apy")
    var aliasPinyin: String = "",
    @ColumnInfo("gender")
    var gender: Int = 0,
    @ColumnInfo("avatar")
    var avatar: String = "",
    @ColumnInfo("top")
    var top: Boolean = false,
    @ColumnInfo("mute")
    var mute: Int = 0,
    @ColumnInfo("burn")
    var burn: Int = 0,
    @ColumnInfo("friend")
    var isFriend: Boolean = false,
    @ColumnInfo("black")
    var isBlack: Boolean = false,
    @ColumnInfo("secret")
    var isSecret: Boolean = false,
    @ColumnInfo("switches")
    var switches: Long = 0L,

    @ColumnInfo("phone")
    var phone: String = "",
    @ColumnInfo("email")
    var email: String = "",
    @ColumnInfo("ctm")
    var createTime: Long = 0,
    @ColumnInfo("mtm")
    var modifyTime: Long = 0,
    var friendTime: Long = 0,

    @ColumnInfo("status")
    var status: Int = 0,
    /**
     * bit16：已忽略的账号
     */
    @ColumnInfo("category")
    var category: Int = 0,
    @ColumnInfo("signature")
    var signature: String = "",
    var background: String = "",

    /**
     * 生日
     */
    var birthday: Long = -1L,
    @ColumnInfo("pretty_etm")
    var prettyExpireTm: Long = 0L,
    var vip: Long = 0L,
    var grade: Int = 0,
    var tags: String = "",
    /**
     * 风险等级
     */
    var riskGrade: Int = 0,
    var region: String = "",
    var sets: ByteArray? = null,

    var sm: ByteArray? = null,
    var labels: ByteArray? = null,
    @ColumnInfo("device")
    @TypeConverters(DeviceConverter::class)
    var lastDevice: DeviceInfo? = null,

    @ColumnInfo("lut")
    var lastUpdateTime: Long = 0L,

    @ColumnInfo("ofc")
    var official: Long = 0,

    @ColumnInfo("frInFlag")
    var friendInfoFlags: Long = 0,

    @ColumnInfo("cirDyBg")
    var circleDynamicBg: String = "",

    var links: ByteArray? = null,

    /**
     * 高危状态展示时间
     */
    @ColumnInfo("rstm")
    var riskShowTm: Long = 0L,

    @ColumnInfo("info")
    var info: ByteArray? = null
) : Parcelable {
    // Room is told to ignore this constructor. It yields a row with uid 0 and every other property
    // at its declared default, such as onlineFlag 1 and birthday -1.
    @Ignore
    constructor() : this(0L)

    // A data class would compare ByteArray properties by reference, so this override lists each
    // property and compares arrays with contentEquals. Any property added to the constructor must
    // also be added here, in hashCode, and in both Parcel methods.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other or an object of a different class is never equal.
        if (javaClass != other?.javaClass) return false

        other as UserTable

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
        if (isSecret != other.isSecret) return false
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
        // Two null arrays count as equal, and one null with one non-null as unequal. Two non-null
        // arrays are equal when they hold the same bytes in the same order. sm, labels, links and
        // info follow the same pattern.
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
        if (lastDevice != other.lastDevice) return false
        if (lastUpdateTime != other.lastUpdateTime) return false
        if (official != other.official) return false
        if (friendInfoFlags != other.friendInfoFlags) return false
        if (circleDynamicBg != other.circleDynamicBg) return false
        if (links != null) {
            if (other.links == null) return false
            if (!links.contentEquals(other.links)) return false
        } else if (other.links != null) return false
        if (riskShowTm != other.riskShowTm) return false
        if (info != null) {
            if (other.info == null) return false
            if (!info.contentEquals(other.info)) return false
        } else if (other.info != null) return false

        return true
    }

    // A lighter comparison for deciding whether the visible parts of a user changed. Only uid,
    // batId, avatar and the derived showName are compared, so an alias change that alters showName
    // counts, but a change of phone or vip does not. A null other gives false.
    fun equalsShow(other: UserTable?): Boolean {
        return other?.run {
            uid == this@UserTable.uid &&
                    batId == this@UserTable.batId &&
                    avatar == this@UserTable.avatar &&
                    showName == this@UserTable.showName
        } ?: false
    }

    /**
     * 好友且联系人数少于5时可备注手机号
     */
    fun ablePhoneRemark(): Boolean {
        // Non-friends can never add a phone remark, whatever links holds.
        if (isFriend.not()) {
            return false
        }
        // With no link data stored there are no contacts to count, so a friend may add a remark.
        if (links.isNullOrEmpty()) {
            return true
        }
        // links is decoded as PbFriend.LinkInfo. If tryOrNull gives null, the fallback of 5 makes
        // the check below fail, so an unreadable blob denies the remark. For example, 4 contacts
        // gives true and 5 gives false.
        val contactsCount = tryOrNull { PbFriend.LinkInfo.parseFrom(links).contactsCount } ?: 5
        return contactsCount < 5
    }

    // Prefers the alias when isEmptyText says it has text. Otherwise it returns nickname even when
    // that is empty, so the result can be an empty string. For example, alias "" and nickname
    // "abc" yield "abc".
    val showName: String
        get() {
            return if (alias.isEmptyText().not()) {
                alias
            } else {
                "$nickname"
            }
        }

    // Same as showName but falls back one step further to batId. Alias "" and nickname "" give
    // batId, so the result has text whenever any of the three does.
    val showNameId: String
        get() {
            return if (alias.isEmptyText().not()) {
                alias
            } else if (nickname.isEmptyText().not()) {
                nickname
            } else {
                "$batId"
            }
        }

    // Checks aliasPinyin itself rather than alias. The pinyin chosen here therefore depends only
    // on which pinyin field has text, independent of the choice showName makes.
    val showPinyin: String
        get() {
            return if (aliasPinyin.isEmptyText().not()) {
                aliasPinyin
            } else {
                nicknamePinyin
            }
        }

    // Uses the usual 31-multiplier scheme over the same properties equals checks. Arrays use
    // contentHashCode, and null arrays and a null lastDevice add 0, so rows that are equal produce
    // the same hash. Int properties are added directly, without hashCode.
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
        result = 31 * result + isSecret.hashCode()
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
        result = 31 * result + (sets?.contentHashCode() ?: 0)
        result = 31 * result + (sm?.contentHashCode() ?: 0)
        result = 31 * result + (labels?.contentHashCode() ?: 0)
        result = 31 * result + (lastDevice?.hashCode() ?: 0)
        result = 31 * result + lastUpdateTime.hashCode()
        result = 31 * result + official.hashCode()
        result = 31 * result + friendInfoFlags.hashCode()
        result = 31 * result + circleDynamicBg.hashCode()
        result = 31 * result + (links?.contentHashCode() ?: 0)
        result = 31 * result + riskShowTm.hashCode()
        result = 31 * result + (info?.contentHashCode() ?: 0)
        return result
    }

    // Returns a theme attribute, not a color, so callers must resolve it against the current
    // theme. The when checks isPretty first, so a user who is both pretty and VIP gets
    // pretty_color. Only users who are neither get title_color.
    @AttrRes
    fun requireNameColorAttr(): Int {
        return when {
            isPretty() -> {
                R.attr.pretty_color
            }

            isVip() -> {
                R.attr.vip_text_color
            }
            else -> {
                R.attr.title_color
            }
        }
    }

//支持 Parcelable 序列化
//#########################################################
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
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.createByteArray(),
        parcel.createByteArray(),
        parcel.createByteArray(),
        parcel.readParcelable(DeviceInfo::class.java.classLoader),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.createByteArray(),
        parcel.readLong(),
        parcel.createByteArray()
    )

    // Writes each property in constructor order, and the Parcel constructor reads them back in
    // exactly this sequence. Reordering, adding or removing a write without the matching read
    // shifts every later value. On reading, null strings become empty strings, while byte arrays
    // written as null come back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeInt(onlineFlag)
        parcel.writeInt(abi)
        parcel.writeInt(bai)
        parcel.writeLong(loginInTime)
        parcel.writeLong(loginOutTime)
        parcel.writeLong(disable)
        parcel.writeString(abs)
        parcel.writeString(bas)
        parcel.writeString(batId)
        parcel.writeString(nickname)
        parcel.writeString(nicknamePinyin)
        parcel.writeString(alias)
        parcel.writeString(aliasPinyin)
        parcel.writeInt(gender)
        parcel.writeString(avatar)
        parcel.writeByte(if (top) 1 else 0)
        parcel.writeInt(mute)
        parcel.writeInt(burn)
        parcel.writeByte(if (isFriend) 1 else 0)
        parcel.writeByte(if (isBlack) 1 else 0)
        parcel.writeByte(if (isSecret) 1 else 0)
        parcel.writeLong(switches)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeLong(createTime)
        parcel.writeLong(modifyTime)
        parcel.writeLong(friendTime)
        parcel.writeInt(status)
        parcel.writeInt(category)
        parcel.writeString(signature)
        parcel.writeString(background)
        parcel.writeLong(birthday)
        parcel.writeLong(prettyExpireTm)
        parcel.writeLong(vip)
        parcel.writeInt(grade)
        parcel.writeString(tags)
        parcel.writeInt(riskGrade)
        parcel.writeString(region)
        parcel.writeByteArray(sets)
        parcel.writeByteArray(sm)
        parcel.writeByteArray(labels)
        // lastDevice is nested as a Parcelable and read back with DeviceInfo's class loader.
        parcel.writeParcelable(lastDevice, flags)
        parcel.writeLong(lastUpdateTime)
        parcel.writeLong(official)
        parcel.writeLong(friendInfoFlags)
        parcel.writeString(circleDynamicBg)
        parcel.writeByteArray(links)
        parcel.writeLong(riskShowTm)
        parcel.writeByteArray(info)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Android looks up a static CREATOR field on Parcelable classes, and naming the companion
    // object CREATOR provides it.
    companion object CREATOR : Parcelable.Creator<UserTable> {
        override fun createFromParcel(parcel: Parcel) = UserTable(parcel)

        /**
         * Gives an array of nulls for the platform to fill when it unparcels an array of users.
         */
        override fun newArray(size: Int): Array<UserTable?> = arrayOfNulls(size)
    }
//#########################################################

    /**
     * 获取lv显示
     */
    fun getLvGrade(@ColorInt color: Int): CharSequence {
        // Grades of 1 or below, including 0 and negatives, show as Lv.1, while grade 7 shows as
        // Lv.7. The whole text is one span colored with the given color int.
        val lv = if (grade <= 1) 1 else grade
        return SpanUtils()
            .append("Lv.$lv")
            .setForegroundColor(color)
            .create()
    }

    fun getOpenTime(): String {
        // disable is treated as a time in milliseconds and formatted with TimeUtils' default
        // pattern.
        return TimeUtils.millis2String(disable)
    }

    fun getUserState(): Pair<String, Int?> {
        // The status text and optional int both come from the info blob, decoded by SimpleUtils.
        return SimpleUtils.getUserStatusPair(info)
    }

    fun isAlwaysDisable(): Boolean {
        // getTimeSpanByNow returns disable minus now in whole days, so a time in the past gives a
        // negative span and false. Integer division by 365 then requires more than 50 years ahead.
        // For example, 18,615 days gives 51 and true, while 18,250 days gives 50 and false.
        val daysDiff = TimeUtils.getTimeSpanByNow(disable, 24 * 60 * 60 * 1000)
        return (daysDiff / 365).toInt() > 50
    }

    fun isCloaking(): Boolean {
        // Both conditions must hold: hasHonor must accept vip, and bai must be exactly 1.
        return SpUserHelper.instance.hasHonor(vip) && bai == 1;
    }

    fun isDisable(): Boolean {
        return SimpleUtils.isTimeInValidRange(disable)
    }

    fun isIgnore(): Boolean {
        // Bit 16 of category (value 65536) marks an ignored account, per the category comment.
        // Category 65537 has it set, while category 1 does not.
        return category and (1 shl 16) == (1 shl 16)
    }

    fun isKill(): Boolean {
        // Any positive status counts; zero and negative values do not.
        return status > 0
    }

    fun isOfficial(): Boolean {
        // official is shared with isUni and isVefSfz below, each of which passes it to a different
        // helper. One stored number therefore drives several independent checks.
        return SimpleUtils.hasBit0Value(official)
    }

    fun isPretty(): Boolean {
        // Pretty status depends only on isVipValid accepting prettyExpireTm. The same check
        // decides the first branch of requireNameColorAttr.
        return SpUserHelper.instance.isVipValid(prettyExpireTm)
    }

    val isUni: Boolean
        get() = SimpleUtils.hasBit1(official)

    val isVefSfz: Boolean
        get() = SpUserHelper.instance.isBit2Set(official)

    fun isVip(): Boolean {
        return SpUserHelper.instance.hasVipAccess(vip)
    }

    fun userGender(): Int {
        // gender goes through getLowByte before it is returned, so this value can differ from the
        // raw stored field.
        return SpUserHelper.instance.getLowByte(gender)
    }
}
