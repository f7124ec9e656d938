/*
 * Keeps the signed-in user's profile, feature switches, counters and sync timestamps in persistent
 * key-value storage, and decodes the bit-packed values among them. Most properties go through a
 * Preference delegate keyed by a fixed string, while the server address goes straight to
 * MMKVUtils. The VIP expiry value packs an honor code, a tier and a 48-bit timestamp. The resolve
 * and is-valid methods unpack it and compare against ServerSync.currentServerTime() rather than
 * the device clock. Privacy, category, gender and public-setting values are tested bit by bit in
 * the same way. The accessor block at the end exposes the same properties again under extra names
 * for Java callers.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.utils.Preference
import android.text.TextUtils
import com.calnevio.base.bean.VipHonorStatus
import com.calnevio.base.bean.VipStatus
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.common.MMKVUtils
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbMeta

/**
 * A single Kotlin object, so every caller shares the same persisted values; bubbleInfo is the only
 * var not backed by storage.
 */
object SpUserHelper {


    /** This object, for callers that write `SpUserHelper.instance`. */
    @JvmField
    val instance: SpUserHelper = this

    /**
     * Reads and writes the MMKVUtils entry directly rather than through a Preference delegate; an
     * unset entry reads as the empty default.
     */
    fun getServerAddress(): String = MMKVUtils.get("ser_i_adr", "")
    fun setServerAddress(value: String) {
        MMKVUtils.encode("ser_i_adr", value)
    }

    /**
     * Each delegated property is read and written through Preference under the quoted key, so
     * renaming a key leaves any value already stored under the old key unread.
     */
    var hornTimes by Preference("horn_times", 0) // 喇叭可使用次数
    var secretPsd by Preference("secret_password", "") // 密信密码
    var showAddFriends by Preference("isShowGuideAddFriends", false)
    var showSecretCreate by Preference("isShowGuideSecretCreate", false)

    var batchTimes by Preference("batch_times", 1) // 群发消息可使用次数
    var batchFriends by Preference("batch_friends", 20) // 群发最大群人数

    var isTodaySendBatchMsg by Preference("last_message_batch_msg_time", false) // 缓存今天是否已经发送过群发消息

    var bottleNickname by Preference("BOTTLE_nickname", "")
    var bottleAvatar by Preference("BOTTLE_avatar", "")

    var nearbyCanShow by Preference("Nearby_people_is_show", true) // 附近的人 默认显示
    var rankingHaveSee by Preference("ranking_have_see", false) // 排行榜是否被查看是否有小红点
    var nearbyWarnHaveSee by Preference("nearby_warning_have_see", false) // 附近风险是否被查看是否有小红点
    var scoreRankingHaveSee by Preference("sco_ran_ha_se", false) // 积分排行是否被查看是否有小红点

    var friendCreateMax by Preference("friends_create_max", 1000) // 上限最大好友数量
    var TAG_FRIENDS_CAPS by Preference("friends_Caps", "")

    var isShowedRecommendList by Preference("isShowedRecommendList", true) // 首次进入好友列表只会显示最近联系
    var singleLi by Preference("login_pwd_related_client_Li", "") //单实例长连接——仅缓存使用
    var isSetLoginPwd by Preference("is_set_login_pwd", false) // 是否设置密码
    var isSetUnlockPwd by Preference("is_set_unlock_pwd", false)
    var isSetDestroyPwd by Preference("is_set_destroy_pwd", false)
    var isOpenUnlockPwd by Preference("is_open_unlock_pwd", false)
    var isOpenDestroyPwd by Preference("is_open_destroy_pwd", false)

    // 用户个人信息
    var uid by Preference("user_bat_id", 0L)
    var lastContactsTime by Preference("get_contacts_time_last", 0L)
    var lastGroupListTime by Preference("get_group_list_time_last", 0L)
    var lastNearbyLocationTime by Preference("update_nearby_location_time_last", 0L)
    var lastPullOnlineTime by Preference("get_contacts_online_time_last", 0L)
    var batIdx by Preference("user_x_id", "")
    var token by Preference("USER_token", "")
    var nickname by Preference("USER_nickname", "")
    var birthday by Preference("USER_birthday", -1L)
    var avatar by Preference("USER_avatar", "")
    var dataModifyTm by Preference("data_m_tm", 0L)
    /**
     * Packs a flag in bit 8 above the gender code in bits 0 to 7; see isGenderFlagSet and
     * getGenderValue.
     */
    var gender by Preference("USER_gender", 0)
    /**
     * Long bit field, tested through SimpleUtils.isBit2Set in isOfficialAccount.
     */
    var official by Preference("USER_official2", 0L)
    var signature by Preference("USER_signature", "")
    var phone by Preference("user_phone", "") // 当前用户绑定的手机号码s
    var phoneZone by Preference("user_phone_zone", 86) // 当前用户绑定的手机的区号
    var inviter by Preference("user_inviter", -1L) // 当前用户邀请人
    var csHelpVersion by Preference("tag_cs_help_version", 0L)
    var csHelpContent by Preference("tag_cs_help_content", "")
    /**
     * Its low 48 bits are the timestamp checked by isPrettyExpireValid.
     */
    var prettyExpireTime by Preference("tag_pretty_expire_time", 0L)
    /**
     * Not a plain timestamp: holds the packed honor, tier and expiry value that getBatHonorCode,
     * getBatTier and isVipValid decode, so always store the full packed Long.
     */
    var vipExpireTime by Preference("tag_vip_expire_time", 0L)

    var areaCode by Preference("tag_area_code", "")
    var isSetSecurityQues by Preference("is_set_secu_ques", false)
    var exp by Preference("tag_user_score", 0f)

    var userTags by Preference("tag_user_tags", "[]")
    /**
     * Int bit field; hasCategoryFlag reads bit 16.
     */
    var category by Preference("tag_user_category", 0)

    var gradeRankingSwitch by Preference("tag_grade_switch", 0)
    /**
     * scoreRankingSwitch is a plain Boolean returned by isScoreRankingOn, while gradeRankingSwitch
     * is an Int bit field tested by the getters further down.
     */
    var scoreRankingSwitch by Preference("tag_sco_swi", true)

    var riskGrade by Preference("tag_risk_grade", 0)
    var colorSetInt by Preference("tag_sets_color", -1)
    var email by Preference("user_email", "")


    var userRegisterTm by Preference("user_create_tm", 0L)

    // 高位存储荣耀码(52~59位)、会员等级(48~51位)，低48位为过期时间
    private fun getBatHonorCode(vipExpireTm: Long): Long {
        // Values of zero or below yield 0, so a negative Long with bit 63 set is never decoded.
        // Otherwise bits 52 to 59 are masked and shifted down: for (3L shl 52) or (2L shl 48) or T
        // the result is 3.
        if (vipExpireTm <= 0L) return 0L
        return (vipExpireTm and (255L shl 52)) shr 52
    }

    /**
     * Returns bits 48 to 51 only when the value is positive and its low 48-bit timestamp is
     * nonzero. With the packed example above this gives 2, while (2L shl 48) alone, whose
     * timestamp is 0, gives 0.
     */
    private fun getBatTier(vipExpireTm: Long): Long {
        if (vipExpireTm > 0L && (vipExpireTm and ((1L shl 48) - 1L)) > 0L) {
            return (vipExpireTm and (15L shl 48)) shr 48
        }
        return 0L
    }

    /**
     * True when the low 48 bits, read as the expiry timestamp, lie after server time. Tier and
     * honor bits are ignored, so a value with an honor code but a past timestamp is not valid
     * here.
     */
    fun isVipValid(vipExpireTm: Long): Boolean {
        if (vipExpireTm <= 0L) return false
        return (vipExpireTm and ((1L shl 48) - 1L)) > ServerSync.currentServerTime()
    }

    /**
     * Maps honor codes 1 to 5 to their statuses; 0 and codes 6 to 255 give NONE.
     */
    fun resolveVipHonorStatus(vipExpireTm: Long): VipHonorStatus {
        return when (getBatHonorCode(vipExpireTm)) {
            1L -> VipHonorStatus.G_VIP
            2L -> VipHonorStatus.P_VIP
            3L -> VipHonorStatus.D_VIP
            4L -> VipHonorStatus.GD_VIP
            5L -> VipHonorStatus.BD_VIP
            else -> VipHonorStatus.NONE
        }
    }

    /**
     * Recomputed from storage on every read, as are vipStatus and vipLevel; nothing is cached.
     */
    val vipHonorStatus: VipHonorStatus get() = resolveVipHonorStatus(vipExpireTime)

    /**
     * Tier 1 gives VIP or VIP_PAST and tier 2 gives SVIP or SVIP_PAST, depending on isVipValid;
     * any other tier gives NONE. For example, (2L shl 48) or T with T already past resolves to
     * SVIP_PAST.
     */
    fun resolveVipStatus(vipExpireTm: Long): VipStatus {
        val vipTier = getBatTier(vipExpireTm)
        val isActive = isVipValid(vipExpireTm)
        return when (vipTier) {
            1L -> if (isActive) VipStatus.VIP else VipStatus.VIP_PAST
            2L -> if (isActive) VipStatus.SVIP else VipStatus.SVIP_PAST
            else -> VipStatus.NONE
        }
    }

    val vipStatus: VipStatus get() = resolveVipStatus(vipExpireTime)

    /**
     * Only active memberships count: VIP_PAST and SVIP_PAST both map to 0, the same as NONE.
     */
    val vipLevel: Int
        get() {
            val vipStatus = resolveVipStatus(vipExpireTime)
            return when (vipStatus) {
                VipStatus.VIP -> 1
                VipStatus.SVIP -> 2
                else -> 0
            }
        }

    var noticeCheckPhoneTM by Preference("notice_check_phone_tm", 0L)
    var switchBackgroundTime by Preference("switchBackgroundTime", 0L)

    // 气泡id、过期时间
    var bubbleId by Preference("bubbleId", 0L)
    /**
     * Written together with bubbleId by saveBubbleInfo and compared against server time in
     * isBubbleValid.
     */
    var bubbleExpireTm by Preference("bubble_exp_tm", 0L)

    var hasAnswer by Preference("ha_aws", -1) // 是否已回复 黑匣子 入口使用
    var redPointWelfare by Preference("rp_welfare", 0L) // 福利模块小红点
    var redPointGameCenter by Preference("rp_game_center", 0L) // 游戏中心模块小红点

    var securityNotice by Preference("notice_security", 0L) // 密信安全提升提醒
    var securityNoticeMe by Preference("notice_security_me", 0L) // 密信安全提升提醒

    /**
     * The default 65535 sets only bits 0 to 15, so every bit tested by the isUserPubSetBit helpers
     * (32 to 42) starts clear.
     */
    var userPubSet by Preference("user_is_add_by_ways", 65535L) // 用户公共设置（用户添加方式、资料设置、关系设置【黑名单/明信片】）
    /**
     * Bit field: bits 1, 2 and 4 are read by isPrivacyFlag1Off, needsUnlockPwdCheck and
     * isPrivacyFlag4On.
     */
    var privacySet by Preference("user_privacy_set", 0L) // 隐私设置

    var momentHintDialogLastShowTime by Preference("moment_hint_dialog_last_show_time", 0L) // 交友动态引入提醒 最后一次显示时间

    var momentLoadTime by Preference("moment_load_time", 0L) // 交友动态获取时间
    var sayHiReadTime by Preference("say_hi_read_time", 0L) // 打招呼已读时间
    var nearbyFilterType by Preference("nearby_filter_type", 0) // 附近的人筛选类型
    var nearbyVisible by Preference("nearby_visible", false) // 附近的人是否可见

    // 动态消息三个标签页的游标和已读时间
    var toMsgLastId by Preference("to_msg_last_id", Long.MAX_VALUE)
    var replyMsgLastId by Preference("reply_msg_last_id", Long.MAX_VALUE)
    var loveMsgLastId by Preference("love_msg_last_id", Long.MAX_VALUE)
    var toMsgReadTime by Preference("to_msg_read_time", 0L)
    var replyMsgReadTime by Preference("reply_msg_read_time", 0L)
    var loveMsgReadTime by Preference("love_msg_read_time", 0L)
    /**
     * Each helper tests one bit of the argument, not of the stored userPubSet unless a default
     * supplies it. Bits 32 to 42 lie below the sign bit, so "> 0" means the bit is set.
     */
    fun isUserPubSetBit36(userPubSet: Long): Boolean {
        return (userPubSet and (1L shl 36)) > 0
    }

    fun isUserPubSetBit37(userPubSet: Long): Boolean {
        return (userPubSet and (1L shl 37)) > 0
    }

    /**
     * With no argument this tests the bitwise complement of the stored userPubSet, so it returns
     * true when bit 38 is clear in storage; with the default 65535 a no-argument call returns
     * true. An explicit argument is tested as passed.
     */
    fun isUserPubSetBit38(userPubSet: Long = this.userPubSet.inv()): Boolean {
        return (userPubSet and (1L shl 38)) > 0
    }

    fun isUserPubSetBit39(userPubSet: Long): Boolean {
        return (userPubSet and (1L shl 39)) > 0
    }

    /**
     * Applies the same inversion as isUserPubSetBit38 to bit 40 when called without an argument.
     */
    fun isUserPubSetBit40(userPubSet: Long = this.userPubSet.inv()): Boolean {
        return (userPubSet and (1L shl 40)) > 0
    }

    fun isUserPubSetBit41(userPubSet: Long): Boolean {
        return (userPubSet and (1L shl 41)) > 0
    }

    fun isUserPubSetBit42(userPubSet: Long): Boolean {
        return (userPubSet and (1L shl 42)) > 0
    }

    fun isUserPubSetBit33(userPubSet: Long): Boolean {
        return (userPubSet and (1L shl 33)) > 0
    }

    /**
     * Needs both bit 32 of userPubSet and isVipPrivileged on the separate packed value vip, so an
     * active plain VIP tier alone does not pass.
     */
    fun isUserPubSetBit32AndVip(userPubSet: Long, vip: Long): Boolean {
        return (userPubSet and (1L shl 32)) > 0 && isVipPrivileged(vip)
    }

    /**
     *  是否屏蔽功能相关入口
     */
    fun isNearbyShieldedFunction(): Boolean {
        return false
    }

    /**
     *  是我们官方账号
     *  Y 是官方号
     */
    fun isOfficialAccount(): Boolean {
        return SimpleUtils.isBit2Set(official)
    }

    /**
     * Both getters re-read privacySet on each access: the first is true when bit 1 is clear, the
     * second when bit 4 is set.
     */
    val isPrivacyFlag1Off get() = (privacySet and (1L shl 1)) <= 0
    val isPrivacyFlag4On get() = (privacySet and (1L shl 4)) > 0

    /**
     * hasCategoryFlag and hasGradeRankingFlag test bit 16. isGradeRankingOff is true when bit 0 of
     * gradeRankingSwitch is clear, whatever bit 16 holds.
     */
    val hasCategoryFlag get() = (category and (1 shl 16)) == (1 shl 16)
    val hasGradeRankingFlag get() = (gradeRankingSwitch and (1 shl 16)) > 0
    val isGradeRankingOff get() = (gradeRankingSwitch and 1) <= 0

    fun isScoreRankingOn(): Boolean {
        return scoreRankingSwitch
    }

    /**
     * Returns only the low 48 bits of its argument, the same masking as getVipExpireTimestamp and
     * getPrettyExpireTimestamp.
     */
    fun getVipExpireTimestampLow(disableTm: Long):Long{
        return disableTm and ((1L shl 48) - 1L)
    }

    fun isDisabled(disableTm:Long): Boolean {
        val nowTm = ServerSync.currentServerTime()
        // Counts as disabled only when bits 48 to 63 are all zero and the whole value is later
        // than server time. A value carrying any upper bits returns false, even if its timestamp
        // is in the future.
        return disableTm > nowTm && ((disableTm shr 48) and ((1L shl 16) - 1)) == 0L
    }

    // 是否显示资料
    fun isGenderFlagSet(gender: Int = this.gender): Boolean {
        // Bit 8 is a flag kept apart from the code in bits 0 to 7. For gender 257 (256 + 1) this
        // returns true and getGenderValue returns 1.
        return (gender and (1 shl 8)) > 0
    }

    fun getGenderValue(gender: Int = this.gender): Int {
        return gender and ((1 shl 8) - 1)
    }

    // 是否需要输入解锁密码
    fun needsUnlockPwdCheck(): Boolean {
        // Members (an honor code or an unexpired timestamp) need the check only while bit 2 of
        // privacySet is clear, and non-members always need it. The infix and binds tighter than
        // <=, so the mask is applied before the comparison.
        return if (hasVipOrHonor()) {
            privacySet and (1L shl 2) <= 0
        } else {
            (!hasVipOrHonor())
        }
    }

    // 按照输入的手机号计算区号
    fun splitPhoneAndZone(phoneAndZone: String): Pair<String, Int> {
        // Returns (phone, zone). A string without "-" becomes the phone with zone 0. Otherwise the
        // first part, minus "+", is parsed as the zone and the second part becomes the phone, and
        // any further parts are dropped: "+44-12345" gives ("12345", 44). A non-integer zone
        // throws before phone is set, so "ab-12345" yields ("", 0), as does an empty string.
        var zone = 0
        var phone = ""
        try {
            val phoneZoneSplit = phoneAndZone.split("-")
            if (phoneZoneSplit.size == 1) {
                phone = phoneZoneSplit[0]
            } else if (phoneZoneSplit.size >= 2) {
                zone = phoneZoneSplit[0].replace("+", "").toInt()
                phone = phoneZoneSplit[1]
            }
        } catch (e: Exception) {
        }
        return Pair(phone, zone)
    }

    /**
     * Raw decoded fields of the stored packed value, before they are mapped to status enums.
     */
    val vipHonorCode
        get() = getBatHonorCode(vipExpireTime)

    val vipTier
        get() = getBatTier(vipExpireTime)

    fun hasVipHonor(): Boolean {
        return vipHonorStatus != VipHonorStatus.NONE
    }

    // 是否是会员
    fun hasVipOrHonor(vipExpireTm: Long = vipExpireTime): Boolean {
        // An honor code from 1 to 5 qualifies even when the timestamp has passed. Without one,
        // only an unexpired timestamp qualifies, whatever the tier bits say.
        return resolveVipHonorStatus(vipExpireTm) != VipHonorStatus.NONE || isVipValid(vipExpireTm)
    }

    // 是否是超级会员 超级会员荣耀
    fun isVipPrivileged(vipExpireTime: Long = this.vipExpireTime): Boolean {
        // True for an honor code from 1 to 5 or for tier 2 with an unexpired timestamp; tier 1
        // never qualifies.
        return resolveVipHonorStatus(vipExpireTime) != VipHonorStatus.NONE || resolveVipStatus(vipExpireTime) == VipStatus.SVIP
    }

    // 刷新间隔
    fun getVipRefreshInterval(): Int {
        // Chosen from the stored status: 300 for active SVIP, 180 for active VIP and 60 otherwise,
        // including both expired states.
        return when (vipStatus) {
            VipStatus.SVIP -> 5 * 60 // 5分钟
            VipStatus.VIP -> 3 * 60 // 3分钟
            else -> 1 * 60  // 1分钟
        }
    }

    fun isCollectSwitchOn(config: PbCollect.CollectConfigQueryResponse?): Boolean {
        // A null config, or one whose hasSetPwd is false, yields false before the switch is
        // examined.
        return hasSetCollectPwd(config) && config?.`switch` == PbCollect.CollectSwitch.CollectSwitchOn
    }

    fun hasSetCollectPwd(config: PbCollect.CollectConfigQueryResponse?): Boolean {
        return config?.hasSetPwd ?: false
    }

    fun clearPreferenceCache() {
        // Calls clearAll through a throwaway Preference instance. Which stored entries it clears
        // is decided inside Preference, and the in-memory bubbleInfo is not touched here.
        Preference("", "").clearAll()
    }

    /**
     *  加密的密信密码是否正确
     */
    fun isSecretPsdMatch(keywords:String): Boolean {
        // Hashes the input with FriendsHelper.hashKeywords and compares the result to secretPsd as
        // stored, so secretPsd must hold that hashed form for a match.
        return FriendsHelper.hashKeywords(keywords) == secretPsd
    }

    /**
     * Any non-empty stored value counts; its content is not checked.
     */
    fun hasSecretPsd(): Boolean = TextUtils.isEmpty(secretPsd).not()

    fun getPrettyExpireTimestamp(prettyExpireTm: Long): Long {
        return prettyExpireTm and ((1L shl 48) - 1L)
    }

    fun isPrettyExpireValid(prettyExpireTm: Long): Boolean {
        // Needs a positive value whose low 48-bit timestamp is after server time; bits 48 and
        // above play no part in the comparison.
        return (0L < prettyExpireTm) && (getPrettyExpireTimestamp(prettyExpireTm)) > ServerSync.currentServerTime()
    }

    fun getVipExpireTimestamp(vipExpireTm: Long): Long {
        return vipExpireTm and ((1L shl 48) - 1L)
    }

    // 气泡的消息
    var bubbleInfo: PbMeta.MsgMetaBubble? = null

    /**
     * Matches the id against the persisted bubbleId and requires the persisted expiry to be after
     * server time. It does not consult the in-memory bubbleInfo, which starts null in every new
     * process.
     */
    fun isBubbleValid(id: Long): Boolean {
        return bubbleId == id && bubbleExpireTm > ServerSync.currentServerTime()
    }

    /**
     * bubbleInfo is replaced before bubble.data is parsed. When parsing throws, the method returns
     * false with the new bubble held in memory, while bubbleId and bubbleExpireTm keep their
     * earlier values.
     */
    fun saveBubbleInfo(bubble: PbMeta.MsgMetaBubble): Boolean {
        try {
            bubbleInfo = bubble
            val signInfo = PbMeta.MsgMetaBubbleSignInfo.parseFrom(bubble.data)
            bubbleId = signInfo.id
            bubbleExpireTm = signInfo.expire
            return true
        } catch (e: Exception) {
        }
        return false
    }

    /* Accessor forms the callers use for the preferences above. */
    val areaCode2 get() = areaCode
    val avatar2 get() = avatar
    val batIdx2 get() = batIdx
    val birthday2 get() = birthday
    val bottleAvatar2 get() = bottleAvatar
    val bottleNickname2 get() = bottleNickname
    val colorSetInt2 get() = colorSetInt
    val email2 get() = email
    val exp2 get() = exp
    val isOpenDestroyPwd2 get() = isOpenDestroyPwd
    val isOpenUnlockPwd2 get() = isOpenUnlockPwd
    val isSetDestroyPwd2 get() = isSetDestroyPwd
    val isSetLoginPwd2 get() = isSetLoginPwd
    val isSetSecurityQues2 get() = isSetSecurityQues
    val isSetUnlockPwd2 get() = isSetUnlockPwd
    val isShowedRecommendList2 get() = isShowedRecommendList
    val nickname2 get() = nickname
    val official2 get() = official
    val phone2 get() = phone
    val phoneZone2 get() = phoneZone
    val prettyExpireTime2 get() = prettyExpireTime
    val privacySet2 get() = privacySet
    val secretPsd2 get() = secretPsd
    val securityNotice2 get() = securityNotice
    val signature2 get() = signature
    val switchBackgroundTime2 get() = switchBackgroundTime
    val uid2 get() = uid
    val userPubSet2 get() = userPubSet
    val userTags2 get() = userTags
    val vipExpireTime2 get() = vipExpireTime
    @JvmName("getAreaCode2Value") fun getAreaCode2() = areaCode
    @JvmName("getAvatarValue") fun getAvatar() = avatar
    @JvmName("getAvatar2Value") fun getAvatar2() = avatar
    @JvmName("getBatIdxValue") fun getBatIdx() = batIdx
    @JvmName("getBatIdx2Value") fun getBatIdx2() = batIdx
    @JvmName("getBirthday2Value") fun getBirthday2() = birthday
    @JvmName("getBubbleIdValue") fun getBubbleId() = bubbleId
    @JvmName("getColorSetInt2Value") fun getColorSetInt2() = colorSetInt
    @JvmName("getCsHelpVersionValue") fun getCsHelpVersion() = csHelpVersion
    @JvmName("getEmail2Value") fun getEmail2() = email
    @JvmName("getExp2Value") fun getExp2() = exp
    @JvmName("getFriendCreateMax2Value") fun getFriendCreateMax2() = friendCreateMax
    @JvmName("getGenderValue") fun getGender() = gender
    @JvmName("getGender2Value") fun getGender2() = gender
    @JvmName("getHasAnswer2Value") fun getHasAnswer2() = hasAnswer
    @JvmName("getInviter2Value") fun getInviter2() = inviter
    @JvmName("getLastContactsTime2Value") fun getLastContactsTime2() = lastContactsTime
    @JvmName("getLastGroupListTime2Value") fun getLastGroupListTime2() = lastGroupListTime
    @JvmName("getLastPullOnlineTime2Value") fun getLastPullOnlineTime2() = lastPullOnlineTime
    @JvmName("getNicknameValue") fun getNickname() = nickname
    @JvmName("getNickname2Value") fun getNickname2() = nickname
    @JvmName("getOfficialValue") fun getOfficial() = official
    @JvmName("getOfficial2Value") fun getOfficial2() = official
    @JvmName("getPhoneValue") fun getPhone() = phone
    @JvmName("getPhone2Value") fun getPhone2() = phone
    @JvmName("getPhoneZone2Value") fun getPhoneZone2() = phoneZone
    @JvmName("getPrettyExpireTime2Value") fun getPrettyExpireTime2() = prettyExpireTime
    @JvmName("getRedPointWelfareValue") fun getRedPointWelfare() = redPointWelfare
    @JvmName("getSecurityNoticeMe2Value") fun getSecurityNoticeMe2() = securityNoticeMe
    @JvmName("getTokenValue") fun getToken() = token
    @JvmName("getToken2Value") fun getToken2() = token
    @JvmName("getUidValue") fun getUid() = uid
    /**
     * Returns the same value as getUid, under another name.
     */
    @JvmName("getUserIdValue") fun getUserId() = uid
    @JvmName("getUid2Value") fun getUid2() = uid
    @JvmName("getUserPubSetValue") fun getUserPubSet() = userPubSet
    @JvmName("getUserRegisterTmValue") fun getUserRegisterTm() = userRegisterTm
    @JvmName("getUserTags2Value") fun getUserTags2() = userTags
    @JvmName("getVipExpireTime2Value") fun getVipExpireTime2() = vipExpireTime
    @JvmName("isNearbyWarnHaveSeeValue") fun isNearbyWarnHaveSee() = nearbyWarnHaveSee
    @JvmName("isOpenDestroyPwd2Value") fun isOpenDestroyPwd2() = isOpenDestroyPwd
    @JvmName("isRankingHaveSeeValue") fun isRankingHaveSee() = rankingHaveSee
    @JvmName("isScoreRankingHaveSeeValue") fun isScoreRankingHaveSee() = scoreRankingHaveSee
    @JvmName("isSetLoginPwd2Value") fun isSetLoginPwd2() = isSetLoginPwd
    @JvmName("isSetSecurityQues2Value") fun isSetSecurityQues2() = isSetSecurityQues
    @JvmName("isSetUnlockPwd2Value") fun isSetUnlockPwd2() = isSetUnlockPwd
    @JvmName("isShowAddFriendsValue") fun isShowAddFriends() = showAddFriends
    @JvmName("isShowSecretCreateValue") fun isShowSecretCreate() = showSecretCreate
    @JvmName("putAreaCode") fun setAreaCode(value: String) { areaCode = value }
    @JvmName("putAvatar") fun setAvatar(value: String) { avatar = value }
    @JvmName("putBatIdx") fun setBatIdx(value: String) { batIdx = value }
    @JvmName("putBirthday") fun setBirthday(value: Long) { birthday = value }
    @JvmName("putBottleAvatar") fun setBottleAvatar(value: String) { bottleAvatar = value }
    @JvmName("putBottleNickname") fun setBottleNickname(value: String) { bottleNickname = value }
    @JvmName("putDataModifyTm") fun setDataModifyTm(value: Long) { dataModifyTm = value }
    @JvmName("putEmail") fun setEmail(value: String) { email = value }
    @JvmName("putExp") fun setExp(value: Float) { exp = value }
    @JvmName("putGender") fun setGender(value: Int) { gender = value }
    @JvmName("putGradeRankingSwitch") fun setGradeRankingSwitch(value: Int) { gradeRankingSwitch = value }
    @JvmName("putInviter2") fun setInviter2(value: Long) { inviter = value }
    @JvmName("putLastContactsTime") fun setLastContactsTime(value: Long) { lastContactsTime = value }
    @JvmName("putLastGroupListTime") fun setLastGroupListTime(value: Long) { lastGroupListTime = value }
    @JvmName("putNearbyWarnHaveSee") fun setNearbyWarnHaveSee(value: Boolean) { nearbyWarnHaveSee = value }
    @JvmName("putNickname") fun setNickname(value: String) { nickname = value }
    @JvmName("putOfficial") fun setOfficial(value: Long) { official = value }
    @JvmName("putOpenDestroyPwd") fun setOpenDestroyPwd(value: Boolean) { isOpenDestroyPwd = value }
    @JvmName("putOpenUnlockPwd") fun setOpenUnlockPwd(value: Boolean) { isOpenUnlockPwd = value }
    @JvmName("putPhone") fun setPhone(value: String) { phone = value }
    @JvmName("putPhoneZone") fun setPhoneZone(value: Int) { phoneZone = value }
    /**
     * setVipTime and setVipExpireTime both overwrite the packed vipExpireTime. Passing a bare
     * timestamp clears the honor and tier bits, so resolveVipStatus would then return NONE.
     */
    @JvmName("putVipTime") fun setVipTime(value: Long) { vipExpireTime = value }
    @JvmName("putPrettyExpireTime") fun setPrettyExpireTime(value: Long) { prettyExpireTime = value }
    @JvmName("putPrivacySet") fun setPrivacySet(value: Long) { privacySet = value }
    @JvmName("putRankingHaveSee") fun setRankingHaveSee(value: Boolean) { rankingHaveSee = value }
    @JvmName("putScoreRankingHaveSee") fun setScoreRankingHaveSee(value: Boolean) { scoreRankingHaveSee = value }
    @JvmName("putScoreRankingSwitch") fun setScoreRankingSwitch(value: Boolean) { scoreRankingSwitch = value }
    @JvmName("putSecretPsd") fun setSecretPsd(value: String) { secretPsd = value }
    @JvmName("putSecurityNotice") fun setSecurityNotice(value: Long) { securityNotice = value }
    @JvmName("putSecurityNoticeMe") fun setSecurityNoticeMe(value: Long) { securityNoticeMe = value }
    @JvmName("putSetDestroyPwd") fun setSetDestroyPwd(value: Boolean) { isSetDestroyPwd = value }
    @JvmName("putSetLoginPwd") fun setSetLoginPwd(value: Boolean) { isSetLoginPwd = value }
    @JvmName("putSetSecurityQues") fun setSetSecurityQues(value: Boolean) { isSetSecurityQues = value }
    @JvmName("putSetUnlockPwd") fun setSetUnlockPwd(value: Boolean) { isSetUnlockPwd = value }
    @JvmName("putShowAddFriends") fun setShowAddFriends(value: Boolean) { showAddFriends = value }
    @JvmName("putShowSecretCreate") fun setShowSecretCreate(value: Boolean) { showSecretCreate = value }
    @JvmName("putShowedRecommendList") fun setShowedRecommendList(value: Boolean) { isShowedRecommendList = value }
    @JvmName("putSignature") fun setSignature(value: String) { signature = value }
    @JvmName("putSingleLi") fun setSingleLi(value: String) { singleLi = value }
    @JvmName("putTodaySendBatchMsg") fun setTodaySendBatchMsg(value: Boolean) { isTodaySendBatchMsg = value }
    @JvmName("putToken") fun setToken(value: String) { token = value }
    @JvmName("putUid") fun setUid(value: Long) { uid = value }
    @JvmName("putUserPubSet") fun setUserPubSet(value: Long) { userPubSet = value }
    @JvmName("putUserRegisterTm") fun setUserRegisterTm(value: Long) { userRegisterTm = value }
    @JvmName("putVipExpireTime") fun setVipExpireTime(value: Long) { vipExpireTime = value }
    /**
     * Kotlin callers use getInstance(); Java sees it as getInstanceValue, alongside the static
     * instance field.
     */
    @JvmName("getInstanceValue") fun getInstance(): SpUserHelper = this
    /**
     * Both functions default to the stored vipExpireTime and otherwise decode the value passed;
     * Java sees them as getVipStatusOf and getVipHonorStatusOf.
     */
    @JvmName("getVipStatusOf") fun getVipStatus(vipExpireTm: Long = vipExpireTime): VipStatus = resolveVipStatus(vipExpireTm)
    @JvmName("getVipHonorStatusOf") fun getVipHonorStatus(vipExpireTm: Long = vipExpireTime): VipHonorStatus = resolveVipHonorStatus(vipExpireTm)
}
