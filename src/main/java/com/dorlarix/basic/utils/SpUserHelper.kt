package com.dorlarix.basic.utils

import android.text.TextUtils
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.common.MMKVUtils
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbMeta

object SpUserHelper {

    /** This object, for callers that write `SpUserHelper.instance` or `SpUserHelper.getInstance()`. */
    @JvmField
    val instance: SpUserHelper = this

    @JvmStatic
    fun getInstance(): SpUserHelper = this
    /**
     * Splits on "-": "+86-13800000000" gives ("13800000000", 86), and a bare number gives zone 0.
     * Parts after the second "-" are dropped. A zone that is not a number throws, which yields
     * ("", 0).
     */
    fun parsePhoneAndZone(phoneAndZone: String): Pair<String, Int> {
        return try {
            val phoneArr = phoneAndZone.split("-")
            if (phoneArr.size == 1) {
                phoneArr[0] to 0
            } else if (phoneArr.size >= 2) {
                phoneArr[1] to phoneArr[0].replace("+", "").toInt()
            } else {
                "" to 0
            }
        } catch (e: Exception) {
            "" to 0
        }
    }

    fun applyBubbleMeta(bubble: PbMeta.MsgMetaBubble): Boolean {
        return try {
            // The bubble is stored before parsing, so on a parse failure it holds the new bubble
            // while bubbleId and bubbleExpireTm keep their old values.
            this.bubble = bubble
            val value = PbMeta.MsgMetaBubbleSignInfo.parseFrom(bubble.data)
            bubbleId = value.id
            bubbleExpireTm = value.expire
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Bits 48-51 give the level and the low 48 bits give the expire time. A level other than 1 or
     * 2 is NONE even if the time is still ahead.
     */
    fun getVipStatus(vipExpireTime: Long): VipStatus {
        val level = vipExpireTime.getVipLevel()
        val time = vipExpireTime and 0x0000FFFFFFFFFFFF
        return if (level == 1L) {
            if (ServerSync.getServerTime() < time) {
                VipStatus.VIP
            } else {
                VipStatus.VIP_PAST
            }
        } else if (level == 2L) {
            if (ServerSync.getServerTime() < time) {
                VipStatus.SVIP
            } else {
                VipStatus.SVIP_PAST
            }
        } else {
            VipStatus.NONE
        }
    }

    var isSetLoginPwd: Boolean by Preference("is_set_login_pwd", false)
    var isSetUnlockPwd: Boolean by Preference("is_set_unlock_pwd", false)
    var isSetDestroyPwd: Boolean by Preference("is_set_destroy_pwd", false)
    var isOpenUnlockPwd: Boolean by Preference("is_open_unlock_pwd", false)
    var isOpenDestroyPwd: Boolean by Preference("is_open_destroy_pwd", false)
    var uid: Long by Preference("user_bat_id", 0L)

    /** [uid] under the name some callers use. */
    val userId: Long get() = uid

    var lastContactsTime: Long by Preference("get_contacts_time_last", 0L)
    var lastNearbyLocationTime: Long by Preference("update_nearby_location_time_last", 0L)
    var lastPullOnlineTime: Long by Preference("get_contacts_online_time_last", 0L)
    var batIdx: String by Preference("user_x_id", "")
    var token: String by Preference("USER_token", "")
    var nickname: String by Preference("USER_nickname", "")
    var birthday: Long by Preference("USER_birthday", -1L)
    var avatar: String by Preference("USER_avatar", "")

    var dataModifyTm: Long by Preference("data_m_tm", 0L)
    var gender: Int by Preference("USER_gender", 0)
    var official: Long by Preference("USER_official2", 0L)
    var signature: String by Preference("USER_signature", "")

    var phone: String by Preference("user_phone", "")
    var phoneZone: Int by Preference("user_phone_zone", 86)
    var email: String by Preference("user_email", "")
    var inviter: Long by Preference("user_inviter", -1L)
    var csHelpVersion: Long by Preference("tag_cs_help_version", 0L)

    var csHelpContent: String by Preference("tag_cs_help_content", "")
    var prettyExpireTime: Long by Preference("tag_pretty_expire_time", 0L)
    var vipExpireTime: Long by Preference("tag_vip_expire_time", 0L)

    /** [vipExpireTime] under the name some callers use. */
    fun getVipExpireTime2(): Long = vipExpireTime

    var svipPoint: Long by Preference("vip_up_pint", 0L)
    var areaCode: String by Preference("tag_area_code", "")

    var isSetSecurityQues: Boolean by Preference("is_set_secu_ques", false)
    var exp: Float by Preference("tag_user_score", 0f)

    var userTags: String by Preference("tag_user_tags", "[]")
    var category: Int by Preference("tag_user_category", 0)
    var gradeRankingSwitch: Int by Preference("tag_grade_switch", 0)
    var scoreRankingSwitch: Boolean by Preference("tag_sco_swi", true)
    var riskGrade: Int by Preference("tag_risk_grade", 0)
    var colorSetInt: Int by Preference("tag_sets_color", -1)
    var userRegisterTm: Long by Preference("user_create_tm", 0L)
    var noticeCheckPhoneTM: Long by Preference("notice_check_phone_tm", 0L)

    var switchBackgroundTime: Long by Preference("switchBackgroundTime", 0L)
    var showAddFriends by Preference("isShowGuideAddFriends", false)
    var showSecretCreate by Preference("isShowGuideSecretCreate", false)

    var secretPsd: String by Preference("secret_password", "")

    var rankingHaveSee: Boolean by Preference("ranking_have_see", false)
    var nearbyWarnHaveSee: Boolean by Preference("nearby_warning_have_see", false)
    var scoreRankingHaveSee: Boolean by Preference("sco_ran_ha_se", false)
    var friendCreateMax: Int by Preference("friends_create_max", 1000)
    var VIP_FRIENDS_CAPS: String by Preference("friends_Caps", "")
    var HONOR_FRIENDS_CAPS: String by Preference("HONOR_FRIENDS_CAPS", "")
    var bubbleId: Long by Preference("bubbleId", 0L)
    var bubbleExpireTm: Long by Preference("bubble_exp_tm", 0L)
    var hasAnswer: Int by Preference("ha_aws", -1)
    /**
     * Kept only in memory, unlike the delegated fields, so it is null again after the process
     * restarts.
     */
    var bubble: PbMeta.MsgMetaBubble? = null

    var redPointWelfare: Long by Preference("rp_welfare", 0L)
    var redPointGameCenter: Long by Preference("rp_game_center", 0L)
    var securityNotice: Long by Preference("notice_security", 0L)
    var securityNoticeMe: Long by Preference("notice_security_me", 0L)
    var userPubSet: Long by Preference("user_is_add_by_ways", 0x0000FFFFL)
    var privacySet: Long by Preference("user_privacy_set", 0x00000000L)
    var isTodaySendBatchMsg: Boolean by Preference("last_message_batch_msg_time", false)
    var isShowedRecommendList: Boolean by Preference("isShowedRecommendList", true)

    /**
     * A signed-in user: an id and a session token are both stored.
     */
    fun isUserValid(): Boolean = uid > 0 && token.isNotEmpty()

    /** Whether the local user's VIP time has not run out. */
    fun isVip(): Boolean = isVipValid(vipExpireTime)

    fun isVipValid(vipExpireTime: Long): Boolean {
        // Only the low 48 bits are compared with the server time, and the level bits are ignored,
        // so an unexpired value of any level passes.
        return 0L < vipExpireTime && ServerSync.getServerTime() < vipExpireTime and 0x0000FFFFFFFFFFFF
    }

    /**
     * An honor status counts on its own. A plain VIP without one does not, and only an unexpired
     * SVIP does.
     */
    fun hasVipOrHonor(vipExpireTime: Long = this.vipExpireTime): Boolean {
        return getVipHonorStatus(vipExpireTime) != VipHonorStatus.NONE || getVipStatus(vipExpireTime) == VipStatus.SVIP
    }


    fun getVipHonorStatus(time: Long): VipHonorStatus {
        return UiUtil.instance.getVipHonorStatus(time)
    }

    fun getVipHonorStatus(): VipHonorStatus {
        return UiUtil.instance.getVipHonorStatus(vipExpireTime)
    }

    fun getVipLevel(): Long {
        return vipExpireTime.getVipLevel()
    }

    private fun isVipNotExpired(time: Long): Boolean {
        if (time <= 0L) {
            return false
        }
        val vipExpireTime = time and 0x0000FFFFFFFFFFFF
        return vipExpireTime > ServerSync.getServerTime()
    }

    fun getVipStatus(): VipStatus {
        return getVipStatus(vipExpireTime)
    }

    /**
     * With suffix true the day count is one less than the one UiUtil returns.
     */
    fun getAdjustedVipExpireTime(suffix: Boolean = true): Long {
        return if (suffix) {
            UiUtil.instance.getVipExpireDays(vipExpireTime) - 1
        } else {
            UiUtil.instance.getVipExpireDays(vipExpireTime)
        }
    }

    /**
     * Expired VIP and SVIP fall back to 60, like no VIP.
     */
    fun getVipCreateInterval(): Int {
        return when (getVipStatus(vipExpireTime)) {
            VipStatus.VIP -> 180
            VipStatus.SVIP -> 300
            else -> 60
        }
    }

    fun clearPreference() {
        Preference("", "").clearAll()
    }

    fun hasBit42Set(it: Long): Boolean {
        // Infix "and" binds tighter than ">", so this tests (it and mask) > 0. The same holds for
        // the other bit checks.
        return it and (1L shl 42) > 0
    }

    // The low 48 bits hold the expire time, bits 48-51 the VIP level.
    private fun Long.getVipLevel(): Long {
        // For (2 shl 48) or 1_700_000_000_000 this gives 2. A value that is zero or negative, or
        // has zero low 48 bits, gives level 0.
        if (this > 0 && (this and 0x0000FFFFFFFFFFFF) > 0) {
            return (this and 0x0f000000000000) shr 48
        }
        return 0L
    }

    /**
     * The default tests the inverted set, so it is true when bit 40 of userPubSet is clear.
     */
    fun hasBit40Set(it: Long = userPubSet.inv()): Boolean {
        return it and (1L shl 40) > 0
    }

    fun hasBit41Set(it: Long): Boolean {
        return it and (1L shl 41) > 0
    }

    fun isSvipEligible(): Boolean {
        // 0x80000 is bit 19, checked on the inverted set, so the bit must be clear in userPubSet.
        return hasHonor() && userPubSet.inv() and 0x80000L > 0
    }

    fun Long.toLow48Bits(): Long {
        return this and 0x0000FFFFFFFFFFFF
    }

    fun hasBit43Set(it: Long): Boolean {
        return it and (1L shl 43) > 0
    }

    fun isCollectPwdSet(configRsp: PbCollect.CollectConfigQueryResponse?): Boolean {
        return configRsp?.hasSetPwd ?: false
    }

    fun hasBit39Set(it: Long): Boolean {
        return it and (1L shl 39) > 0
    }

    fun isCategoryBit16Set() = category and 0x10000 == 0x10000

    fun getLowByte(value: Int = gender): Int {
        return value and 0x0000FF
    }

    fun hasBit38Set(userPubSet: Long = this.userPubSet.inv()): Boolean {
        return userPubSet and (1L shl 38) > 0
    }

    fun hasBit37Set(it: Long): Boolean {
        return it and (1L shl 37) > 0
    }

    fun hasGradeBit16(): Boolean {
        return gradeRankingSwitch and 0x00010000 > 0
    }

    fun hasBit36Set(userPubSet: Long): Boolean {
        return userPubSet and (1L shl 36) > 0
    }

    fun hasCsHelpContent(): Boolean {
        return !TextUtils.isEmpty(secretPsd)
    }

    fun getHighNibble(officialData: Long = official): Int {
        // Evaluates left to right as (officialData and mask) shr 56, giving bits 56-59 as 0-15.
        return (officialData and 0x0f00000000000000 shr 56).toInt()
    }

    fun isBit33Set(res: Long): Boolean {
        return res and (1L shl 33) > 0
    }

    fun hasVipAccess(vipExpireTime: Long = this.vipExpireTime): Boolean {
        return getVipHonorStatus(vipExpireTime) != VipHonorStatus.NONE || isVipNotExpired(vipExpireTime)
    }

    fun isTimestampValid(vipExpireTime: Long): Boolean {
        // Unlike getVipStatus, this requires the top 16 bits to be zero, so a value with level
        // bits never passes.
        return vipExpireTime > ServerSync.getServerTime() && (vipExpireTime shr 48) and 0xffff == 0L
    }

    fun getVipLevelCode() = when (getVipStatus(vipExpireTime)) {
        VipStatus.VIP -> 1
        VipStatus.SVIP -> 2
        else -> 0
    }

    fun isPrivacyBit4Set() = privacySet and 16 > 0

    fun isBubbleIdValid(userBubbleId: Long): Boolean {
        return bubbleId == userBubbleId && bubbleExpireTm > ServerSync.getServerTime()
    }

    fun isGradeBit0Clear() = gradeRankingSwitch and 0x1 <= 0

    fun hasUnsetPrivacy(): Boolean {
        // True without VIP access. With access, it is true only while bit 2 of privacySet is
        // clear.
        return !hasVipAccess(vipExpireTime) ||
                hasVipAccess(vipExpireTime) && privacySet and 4L <= 0
    }

    fun isPrivacyBit1Clear() = privacySet and 2 <= 0

    fun isCollectSwitchOn(configRsp: PbCollect.CollectConfigQueryResponse?): Boolean {
        return isCollectPwdSet(configRsp) && configRsp?.switch == PbCollect.CollectSwitch.CollectSwitchOn
    }

    fun Long.maskLow48Bits(): Long {
        return this and 0x0000FFFFFFFFFFFF
    }

    fun Long.getLow48Bits(): Long {
        return this and 0x0000FFFFFFFFFFFF
    }

    fun isAllowedWithVip(privacySet: Long, check: Long): Boolean {
        // 0x100000000 is bit 32 of privacySet. Both that bit and a VIP or honor status are needed.
        return privacySet and 0x100000000L > 0 && hasVipOrHonor(check)
    }

    fun isBit2Set(officialData: Long = official) = officialData and 4L > 0

    fun isBit6Set() = official and 0x40L > 0

    fun saveServerAddress(value: String) {
        MMKVUtils.encodeWithId("", "ser_i_adr", value)
    }

    /**
     * On the default inverted set this is true only when bit 17 of userPubSet is set.
     */
    fun isBit17Clear(userPubSet: Long = this.userPubSet.inv()) = userPubSet and 0x20000L <= 0

    fun hasHonor(vipExpireTime: Long = this.vipExpireTime): Boolean {
        return getVipHonorStatus(vipExpireTime) != VipHonorStatus.NONE
    }

    /*
     * Call forms of the properties above, as callers write them. Those whose JVM name is taken
     * by the property's own accessor carry another JVM name.
     */
    @JvmName("uidOf") fun getUid() = uid
    @JvmName("nicknameOf") fun getNickname() = nickname
    @JvmName("tokenOf") fun getToken() = token
    @JvmName("userIdOf") fun getUserId() = userId
    @JvmName("nickname2Of") fun getNickname2() = nickname
    val nickname2 get() = nickname
    val avatar2 get() = avatar
    val myUid get() = uid
    @JvmName("secretPsdTo") fun setSecretPsd(value: String) { secretPsd = value }
    @JvmName("userRegisterTmTo") fun setUserRegisterTm(value: Long) { userRegisterTm = value }
    @JvmName("showedRecommendListTo") fun setShowedRecommendList(value: Boolean) { isShowedRecommendList = value }
    val isShowedRecommendList2: Boolean get() = isShowedRecommendList
    fun getBit6Set() = isBit6Set()

    /*
     * Per-user settings read only through the calls below; each keeps its default until stored.
     */
    private var hornAllowedFlag: Boolean by Preference("horn_allowed", true)
    private var readReceiptFlag: Boolean by Preference("read_receipt_enabled", true)
    private var burnEnabledFlag: Boolean by Preference("burn_enabled", true)
    private var svipPromptSeenFlag: Boolean by Preference("svip_prompt_seen", false)
    private var saltValue: String by Preference("user_salt", "")
    private var loginStatisticIdValue: String by Preference("login_statistic_id", "")
    private var loginStatisticTypeValue: Int by Preference("login_statistic_type", 0)
    private var ridMassMsgFlag: Boolean by Preference("rid_mass_msg_enabled", false)

    /** Whether this user may send horn messages; true unless the server forbade it. */
    fun isHornAllowed(): Boolean = hornAllowedFlag

    /** The user's read-receipt setting. */
    fun isReadReceiptEnabled(): Boolean = readReceiptFlag

    /** Whether burn-after-reading is allowed for this account. */
    fun isBurnEnabled(): Boolean = burnEnabledFlag

    /** Whether the SVIP upgrade prompt for group capacity has been shown already. */
    fun hasSeenSvipPrompt(): Boolean = svipPromptSeenFlag

    /** The per-user salt of the secret-chat password hash. */
    fun getSalt(): String = saltValue

    /** The statistic id and type stored for the last login. */
    fun getLoginStatisticId(): String = loginStatisticIdValue

    fun getLoginStatisticType(): Int = loginStatisticTypeValue

    /** Whether the rid-mass (mass-message marking) feature is switched on for this user; off by default. */
    fun isRidMassMsgEnabled(): Boolean = ridMassMsgFlag
}
