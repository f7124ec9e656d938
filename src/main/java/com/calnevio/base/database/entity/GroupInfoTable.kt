package com.calnevio.base.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.calnevio.base.utils.GroupHelpUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.GroupSilentHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.language.PinYinUtil

/**
 * The unique index on gid means a second row with the same gid conflicts with the first, while id
 * stays the local key that Room assigns when id is 0.
 */
@Entity(tableName = "group_info", indices = [Index("gid", unique = true)])
data class GroupInfoTable(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var gid: Long = 0L,
    var xid: String = "",
    @ColumnInfo(name = "name") var groupName: String = "", //群名称
    @ColumnInfo(name = "pinyin") var namePinyin: String = "",//拼音
    @ColumnInfo(name = "avatar") var groupAvatar: String = "",
    @ColumnInfo(name = "time") var createTime: Long = 0L,
    var owner: Long = 0L, //群主id
    @ColumnInfo(name = "creator") var groupCreator: Long = 0L, // 群创建者
    @ColumnInfo(name = "top") var isTop: Boolean = false,
    @ColumnInfo(name = "mute") var isMute: Int = 0,
    var background: String = "",
    var myNickname:String = "",//自己的昵称
    var joinTime: Long = 0L,//加入群的时间
    var status: Int = 0,//群状态 1 正常 2 用户被踢或主动退出群聊 3 群主或管理员解散群聊 4 禁止发言 5 封杀退群 6 封杀仅自己解散 7 封杀散群 8 封杀群里提前解群
    var cap: Int = 0,//1 普通 2 百人 3 千人

    @ColumnInfo(name = "jt") var joinType: Int = 0,  //加群方式 1不允许任何人加群 2允许有审核加群 3允许无需审核加群
    @ColumnInfo(name = "gt") var groupType: Int = 0,//群类型 0集团通知群 1普通群,2用户互传群
    /**是否小邻居*/
    @ColumnInfo(name = "mini") var isMiniGroup: Boolean = true,
    /**我的allow，当前用户在群内的操作权限*/
    var mtm: Long = 0L,
    var grade: Int = 0,//用户等级偏高
    var seti:Long = 0L,//群设置信息，启动隐藏提示信息

    var anonymous: Long = 0L,// 匿名聊天 1开启 2关闭 0查询X群X用户

    /**群标签id*/
    var labels: String = "", // ","分割 群标签
    var intro: String = "", //群简介

    //地理位置
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var loctitle: String = "", //地理位置标题
    var locaddress: String = "", //详细地址
    @ColumnInfo(name = "preExTm") var prettyExpireTm: Long = 0L,//皇冠vip过期时间
    @ColumnInfo(name = "jtv")  var jtv:Long=0L,// 加群验证方式 bit0：回答问题 bit1：群组ai验证 bit2：账号安全检测
    @ColumnInfo(name = "da")  var disable: Long = 0,//群封杀时间
    @ColumnInfo(name = "thousand")  var isTenThousand: Boolean = false,//是否千人群
    var nameColor: Int = 0,//群名颜色,
    var colorModify: Int = 0,//颜色修改权限
    @ColumnInfo(name = "ofc") var official: Long = 0,//是否官方
    @ColumnInfo(name = "count") var count: Int = 0,//群人数
    @ColumnInfo(name = "report") var report: Long = 0,//群举报权限
    @ColumnInfo(name = "rt") var riskLastTime: Long = 0L,//群提示风险最后浏览时间
    @ColumnInfo(name = "silent") var silent: Long = 0L,//群自动禁言配置
    var level: Long = -1L,//群等级
) : Parcelable {
    // Reads values positionally in constructor-parameter order, mirroring writeToParcel; a null
    // string comes back as an empty string through orEmpty, and a boolean is restored as true for
    // any nonzero byte. Adding or reordering a field means changing this list and writeToParcel
    // together.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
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
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    /**
     * true:自己被禁言
     * false:判断群是否开启禁言
     */
    fun isBanSpeak(self: Boolean = false): Boolean {
        //1未禁言 2禁言
        val seti1 = seti and 2L > 0
        // With self true only the seti bit with value 2 decides; for example seti 3 gives 3 and 2
        // = 2, so true, while seti 1 gives false. With self false the same bit or an active
        // auto-silence setting makes it true.
        return if (self) {
            seti1
        } else {
            seti1 ||
                    //开启了自动禁言，也做禁言状态显示
                    isAutoBanSpeak()
        }
    }

    // 群员加入提示
    fun isMemberJoinNotice(): Boolean = seti and 32L  <= 0
    // The seti bit masks used here are 4, 8, 16, 32 and 64. isMemberJoinNotice is the inverted
    // one: it returns true while bit 32 is clear, so seti 32 gives false.
    fun isSearchByLables(): Boolean = seti and 8L > 0
    fun isGroupBeSearch(): Boolean {
        val find=seti and 16L
        LogUtils.d("查找方式"+find)
        return  find>0
    }
    fun isHideGroupMemberCount(): Boolean = seti and 64L > 0
    fun isGroupMemberHelp(): Boolean = seti and 4L > 0
    // Any nonzero anonymous value returns true.
    fun isNoNameChat(): Boolean = anonymous != 0L
    fun isOfficial(): Boolean = SimpleUtils.hasBit0Value(official)
    fun isAlwaysDisable() = SimpleUtils.isAccountOlderThanYears(disable)
    fun isDisable() = SimpleUtils.isTimeInValidRange(disable)
    // Only status 8 counts here; the other status codes return false.
    fun isKill() = status == 8
    fun isPretty(): Boolean = SpUserHelper.isVipValid(prettyExpireTm)
    // True only when riskState is exactly 1 and the last risk view is either unrecorded
    // (riskLastTime 0) or not today. For example, riskState 1 with riskLastTime 0 returns true
    // before the date is ever checked.
    fun isNeedShowRisk(riskState: Long): Boolean {
        // 检查风险状态是否为1
        if (riskState != 1L) {
            return false
        }
        if (riskLastTime == 0L) return true
        return TimeUtils.isToday(riskLastTime).not()
    }
    // Recomputed from joinType and jtv on every read, so it has no value of its own to keep in
    // step.
    val jtStyleStr  : String
        get() = SimpleUtils.getJoinTypeText(joinType, jtv)

    // 获取群查找方式
    fun getFindStyleStr(): String {
        // With the label-search bit 8 set this picks seti_group_id, otherwise
        // seti_group_id_or_lables.
        val findStyleRes = if (this.isSearchByLables()) {
            R.string.seti_group_id
        } else {
            R.string.seti_group_id_or_lables
        }
        return UiUtil.getString(findStyleRes)

    }
    /** true:开启自动禁言*/
    fun isAutoBanSpeak(): Boolean {
        // A null result from tryOrNull becomes false, so the group is then shown as not
        // auto-silenced.
        return tryOrNull { GroupSilentHelper.isInSilence(silent) } ?: false
    }
    /*获取群名称颜色*/
    fun getGroupNameColor(nameColor: Int = this.nameColor, colorModify: Int = this.colorModify): Int {
        // Defaults to this group's own nameColor and colorModify, and callers can pass other
        // values to get a result for them instead.
        return GroupHelpUtils.getUserIdIfValid(nameColor, colorModify)
    }

    // Sets the name and its pinyin together so that namePinyin stays in step with groupName;
    // assigning groupName directly leaves the old pinyin in place.
    fun updateGroupName(name:String){
        this.groupName = name
        this.namePinyin=PinYinUtil.toPinyin(name,true) //群名称
    }

    // Writes in the same order the Parcel constructor reads, and booleans are stored as 1 or 0
    // bytes.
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
        parcel.writeByte(if (isTenThousand) 1 else 0)
        parcel.writeInt(nameColor)
        parcel.writeInt(colorModify)
        parcel.writeLong(official)
        parcel.writeInt(count)
        parcel.writeLong(report)
        parcel.writeLong(riskLastTime)
        parcel.writeLong(silent)
        parcel.writeLong(level)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
    // rebuild parcelled objects.
    companion object CREATOR : Parcelable.Creator<GroupInfoTable> {
        override fun createFromParcel(parcel: Parcel): GroupInfoTable {
            return GroupInfoTable(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the caller fills.
         */
        override fun newArray(size: Int): Array<GroupInfoTable?> {
            return arrayOfNulls(size)
        }
    }

}
