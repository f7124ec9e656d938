/*
 * Keeps the app's small settings and per-account flags in MMKV storage through MMKVUtils, with one
 * property or getter/setter pair per stored key, so the storage layer never holds them in memory.
 * Most values are written with store id "" and read with get, while the dirty-word entries use
 * store id "dir_wo" and are read with getValue under that same id. Keys that end with
 * SpUserHelper.uid give each account its own value, so a read made after the uid changes sees a
 * different entry. Keys without the uid are shared by every account on the device. A few members
 * hold small structures: a comma-joined id list, a JSON array of ints, a JSON register record and
 * a string set.
 */
package com.dorlarix.basic.utils

import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.common.MMKVUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.RegisterLimitBean
import com.dorlarix.basic.ext.isEmptyString
import org.json.JSONArray

/**
 * 功 能：其他必要相关
 */
object SpHoldHelper {

    /** This object, for callers that write `SpHoldHelper.instance` or `SpHoldHelper.getInstance()`. */
    @JvmField
    val instance: SpHoldHelper = this

    @JvmStatic
    fun getInstance(): SpHoldHelper = this

    /**
     * Per-account flag, false until set; the setter writes under the same uid-suffixed key that
     * the getter reads.
     */
    var isCreatedGuide: Boolean
        get() = MMKVUtils.get("is_created_guide" + SpUserHelper.uid, false)
        set(isRegister) {
            MMKVUtils.encodeWithId(
                "",
                "is_created_guide" + SpUserHelper.uid,
                isRegister
            )
        }

    /**
     * Shared by all accounts because the key has no uid; false until set.
     */
    var isShowAppGuide: Boolean
        get() = MMKVUtils.get("is_show_app_guide", false)
        set(_openAd) {
            MMKVUtils.encodeWithId("", "is_show_app_guide", _openAd)
        }

    /**
     * Per-account choice, false until set.
     */
    var enterKeySendMessage: Boolean
        get() = MMKVUtils.get("enter_key_send_msg" + SpUserHelper.uid, false)
        set(enterKeySendMessage) {
            MMKVUtils.encodeWithId(
                "",
                "enter_key_send_msg" + SpUserHelper.uid,
                enterKeySendMessage
            )
        }

    /**
     * The three dirty-word versions read -1 until one is stored, so any real version compares as
     * different on a first check; the getDirtyWords*Version aliases near the end read and write
     * these same entries.
     */
    var dirWoVersion: Int
        get() = MMKVUtils.getValue("dir_wo", "dir_wo_ver", -1)
        set(dirWoVersion) {
            MMKVUtils.encodeWithId("dir_wo", "dir_wo_ver", dirWoVersion)
        }

    /**
     * Kept in the "dir_wo" store with the other dirty-word entries; -1 until set.
     */
    var dirWoGroupVersion: Int
        get() = MMKVUtils.getValue("dir_wo", "dir_wo_gro_ver", -1)
        set(dirWoVersion) {
            MMKVUtils.encodeWithId("dir_wo", "dir_wo_gro_ver", dirWoVersion)
        }

    /**
     * Same store and -1 default as the two versions above.
     */
    var dirWoSingleVersion: Int
        get() = MMKVUtils.getValue("dir_wo", "dir_wo_sin_ver", -1)
        set(dirWoVersion) {
            MMKVUtils.encodeWithId("dir_wo", "dir_wo_sin_ver", dirWoVersion)
        }


    /**
     * Defaults to true, so the entry counts as open until something stores false; shared by all
     * accounts.
     */
    var tagIsOpenSee: Boolean
        get() = MMKVUtils.get("tag_is_open_see", true)
        set(qaMessages) {
            MMKVUtils.encodeWithId("", "tag_is_open_see", qaMessages)
        }

    /**
     * Defaults to true like tagIsOpenSee, and is shared by all accounts.
     */
    var tagIsOpenDiscover: Boolean
        get() = MMKVUtils.get("tag_is_open_discover", true)
        set(qaMessages) {
            MMKVUtils.encodeWithId("", "tag_is_open_discover", qaMessages)
        }

    /** The stored hashes (SimpleUtils.encryptPwd) of this user's destroy and unlock passwords; "" when unset. */
    fun getDestroyPwd2(): String = MMKVUtils.get("destroy_pwd" + SpUserHelper.uid, "")

    fun getUnlockPwd2(): String = MMKVUtils.get("unlock_pwd" + SpUserHelper.uid, "")

    /** Whether the nearby-location entry shows; on unless stored off, like the tags above. */
    fun isTagIsOpenNearbyLocation(): Boolean = MMKVUtils.get("tag_is_open_nearby_location", true)


    /**
     * On by default for each account until false is stored; isOpenSecretNotify near the end
     * returns this value.
     */
    var isOpenSecretNotification: Boolean
        get() = MMKVUtils.get("is_open_secret_notify" + SpUserHelper.uid, true)
        set(qaMessages) {
            MMKVUtils.encodeWithId(
                "",
                "is_open_secret_notify" + SpUserHelper.uid,
                qaMessages
            )
        }

    /**
     * Per-account, and true until set.
     */
    var isAllowShake: Boolean
        get() = MMKVUtils.get("is_allow_shake" + SpUserHelper.uid, true)
        set(isAllowShake) {
            MMKVUtils.encodeWithId(
                "",
                "is_allow_shake" + SpUserHelper.uid,
                isAllowShake
            )
        }

    /**
     * Per-account, and true until set; isAllowNotice() and setAllowNotice near the end wrap this
     * property.
     */
    var isAllowNotice: Boolean
        get() = MMKVUtils.get("is_allow_notice" + SpUserHelper.uid, true)
        set(isAllowNotice) {
            MMKVUtils.encodeWithId(
                "",
                "is_allow_notice" + SpUserHelper.uid,
                isAllowNotice
            )
        }


    /**
     * Only writes the per-account "is_open_bells" key; no member of this object reads it back.
     */
    fun setOpenBells(isOpenBells: Boolean) {
        MMKVUtils.encodeWithId("", "is_open_bells" + SpUserHelper.uid, isOpenBells)
    }


    /**
     * Shared by all accounts, false until set.
     */
    var isShowProtocolNoticeDialog: Boolean
        get() = MMKVUtils.get("is_show_protocol_notice_dialog", false)
        set(_openAd) {
            MMKVUtils.encodeWithId("", "is_show_protocol_notice_dialog", _openAd)
        }

    /**
     * Per-account time, 0 when never stored; putIsCirLaTm near the end writes the same entry.
     */
    var circleLastTime: Long
        get() = MMKVUtils.get("is_cir_la_tm" + SpUserHelper.uid, 0L)
        set(circleLastTime) {
            MMKVUtils.encodeWithId("", "is_cir_la_tm" + SpUserHelper.uid, circleLastTime)
        }

    /**
     * Reads the stored set, adds the joined key and writes the whole set back, so callers never
     * save the set themselves.
     */
    fun addCircleNoticeLike(
        feedId: Long,
        uid: Long,
    ) {
        val tmpLikes = getCircleNoticeLikes()
        // The key is the two numbers joined as text: feedId 12 and uid 34 give "1234".
        val key = "" + feedId + uid
        if (tmpLikes.contains(key)) {
            // An existing key returns before any write, so a repeated like costs no storage write.
            return
        }
        tmpLikes.add(key)
        saveCircleNoticeLikes(tmpLikes)
    }

    /**
     * Stores the full set under the current account's key, replacing what getCircleNoticeLikes
     * returned before.
     */
    private fun saveCircleNoticeLikes(tmpLikes: HashSet<String>) {
        MMKVUtils.encodeWithId("", "cir_no_li" + SpUserHelper.uid, tmpLikes)
    }

    /**
     * Shared by all accounts; 0.0 means no stored position, which getRandomLocation treats as
     * missing.
     */
    var userLatitude: Double
        get() = MMKVUtils.get("u_la_loc_lat", 0.0)
        set(latitude) {
            MMKVUtils.encodeWithId("", "u_la_loc_lat", latitude)
        }

    // 将经纬度的末三位替换为随机数（用于服务器上传），无有效位置时返回 (0.0, 0.0)
    fun getRandomLocation(): Pair<Double, Double> {
        // Both coordinates are read once here, so a write made during the call does not mix old
        // and new values.
        val latitude = userLatitude
        val longitude = userLongitude
        // Only a missing location, both values at the stored default of 0.0, makes both values
        // come back as 0.0.
        if (latitude == 0.0 && longitude == 0.0) {
            return 0.0 to 0.0
        }
        try {
            // padDecimals guarantees at least three decimals, so dropping the last three
            // characters removes only decimal digits, never the point or whole-number digits.
            var nLatitude=padDecimals(latitude).let { it.substring(0, it.length - 3) }
            var nLongitude=padDecimals(longitude).let { it.substring(0, it.length - 3) }
            // A random number from 0 to 999 is appended as text: "31.23" plus 789 gives
            // "31.23789".
            nLatitude=nLatitude+(0..999).random()
            nLongitude=nLongitude+(0..999).random()
            // Parsing the joined text back gives the new value; a failed parse lands in the catch
            // below.
            val newLatitude = "${nLatitude}".toDouble()
            val newLongitude ="${nLongitude}".toDouble()
            return newLatitude to newLongitude
        } catch (e: Exception) {
            return 0.0 to 0.0
        }
    }

    // 小数不足三位时补 0，保证截掉的只是小数位
    private fun padDecimals(value: Double): String {
        // Uses the Double's own text form, so the digit count depends on how Kotlin prints the
        // value.
        val text = "$value"
        // Counts the characters after the point: "31.2" has length 4 and the point at index 2,
        // giving 4 - 2 - 1 = 1.
        val decimals = text.length - text.indexOf('.') - 1
        // With 1 decimal, "31.2" is padded by 3 + 0 - 1 = 2 zeros to "31.200"; with three or more
        // decimals the text is returned unchanged.
        return if (decimals < 3) text.padEnd(text.length + 3 - decimals, '0') else text
    }

    /**
     * Shared by all accounts and paired with userLatitude; 0.0 until set.
     */
    var userLongitude: Double
        get() = MMKVUtils.get("u_la_loc_lon", 0.0)
        set(longitude) {
            MMKVUtils.encodeWithId("", "u_la_loc_lon", longitude)
        }

    /**
     * Shared by all accounts, false until set.
     */
    var isOppAdCaBa: Boolean
        get() = MMKVUtils.get("opp_ad_ca_ba", false)
        set(isOppAdCaBa) {
            MMKVUtils.encodeWithId("", "opp_ad_ca_ba", isOppAdCaBa)
        }

    /**
     * Only writes the shared "discover_ad_url" key; this object has no getter for it.
     */
    fun setDiscoverAdUrl(value: String) {
        MMKVUtils.encodeWithId(
            "",
            "discover_ad_url",
            value
        )
    }

    /**
     * Per-account count, 0 until set.
     */
    var circleUnreadCount: Int
        get() = MMKVUtils.get("circle_unread_count" + SpUserHelper.uid, 0)
        set(imUnreadCount) {
            MMKVUtils.encodeWithId(
                "",
                "circle_unread_count" + SpUserHelper.uid,
                imUnreadCount
            )
        }

    /**
     * On by default per account until false is stored.
     */
    var isAdManageOpen: Boolean
        get() = MMKVUtils.get("ad_mana_i_op" + SpUserHelper.uid, true)
        set(publicKey) {
            MMKVUtils.encodeWithId("", "ad_mana_i_op" + SpUserHelper.uid, publicKey)
        }

    /**
     * Read-only here: this object never writes "Customer_service_mute", so the value comes from
     * other writers or stays false.
     */
    val isCustomerServiceMute: Boolean
        get() = MMKVUtils.get("Customer_service_mute" + SpUserHelper.uid, false)

    /** Whether the customer-service conversation is pinned on top, per account. */
    fun isCustomerServiceTop(): Boolean = MMKVUtils.get("Customer_service_top" + SpUserHelper.uid, false)

    /**
     * The key uses only the given id with no uid, so a mark applies to every account on the
     * device.
     */
    fun isTopTrans(id: Long): Boolean {
        return MMKVUtils.get("top_trans_${id}", false)
    }

    /**
     * Can only store true; nothing in this object clears the mark, and markTopTrans near the end
     * calls this.
     */
    fun setTopTrans(id: Long) {
        MMKVUtils.encodeWithId("", "top_trans_${id}", true)
    }


    /**
     * Per-account text, "" until set, kept apart from activeBells.
     */
    var unactiveBells: String
        get() = MMKVUtils.get("unactive_bells" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId(
                "",
                "unactive_bells" + SpUserHelper.uid,
                value
            )
        }

    /**
     * Per-account text, "" until set.
     */
    var activeBells: String
        get() = MMKVUtils.get("active_bells" + SpUserHelper.uid, "")

        set(value) {
            MMKVUtils.encodeWithId("", "active_bells" + SpUserHelper.uid, value)
        }

    /**
     * Shared by all accounts, "" until set.
     */
    var iosShaName: String
        get() = MMKVUtils.get("ios_sha_nam", "")
        set(value) {
            MMKVUtils.encodeWithId("", "ios_sha_nam", value)
        }

    /**
     * Shared by all accounts; setServiceTaName and getSerSeTaNa near the end use this property.
     */
    var serviceTaName: String
        get() = MMKVUtils.get("ser_se_ta_na", "")
        set(value) {
            MMKVUtils.encodeWithId("", "ser_se_ta_na", value)
        }

    /**
     * Per-account flag, false until set.
     */
    var isFileCopyNotAgain: Boolean
        get() = MMKVUtils.get("file_copy_not_again" + SpUserHelper.uid, false)
        set(isFileCopyNotAgain) {
            MMKVUtils.encodeWithId(
                "",
                "file_copy_not_again" + SpUserHelper.uid,
                isFileCopyNotAgain
            )

        }

    /**
     * Per-account Long, 0 until set; getPostLocation and setPostLocation near the end wrap it.
     */
    var postLocation: Long
        get() = MMKVUtils.get("post_location" + SpUserHelper.uid, 0L)
        set(isFileCopyNotAgain) {
            MMKVUtils.encodeWithId(
                "",
                "post_location" + SpUserHelper.uid,
                isFileCopyNotAgain
            )

        }

    /**
     * Per-account key text, "" until stored; paired with weTePriKey under a separate key.
     */
    var weTePubKey: String
        get() = MMKVUtils.get("we_te_pu_k" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId(
                "",
                "we_te_pu_k" + SpUserHelper.uid,
                value
            )

        }

    /**
     * Per-account, "" until stored; every uid has its own entry, so a new account starts empty.
     */
    var weTePriKey: String
        get() = MMKVUtils.get("we_te_pri_k" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId(
                "",
                "we_te_pri_k" + SpUserHelper.uid,
                value
            )

        }


    /**
     * Per-account text, "" until stored.
     */
    var serviceSignPubKey: String
        get() = MMKVUtils.get("service_sign_pub_key" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId("", "service_sign_pub_key" + SpUserHelper.uid, value)
        }

    /**
     * Per-account, reads 10 until another value is stored.
     */
    var lockScreenDelay: Long
        get() = MMKVUtils.get("lo_scr_de" + SpUserHelper.uid, 10L)
        set(isTeamNoticePrivateKey) {
            MMKVUtils.encodeWithId(
                "",
                "lo_scr_de" + SpUserHelper.uid,
                isTeamNoticePrivateKey
            )

        }

    /**
     * Shared by all accounts; 0 means no height has been recorded.
     */
    var keyboardHeight: Int
        get() = MMKVUtils.get("keyboard_height", 0)
        set(qaMessages) {
            MMKVUtils.encodeWithId("", "keyboard_height", qaMessages)
        }
    /**
     * Reads 3600 until another value is stored; shared by all accounts and wrapped by
     * getOpScAdInTm/setOpScAdInTm.
     */
    var opScAdInTime: Long
        get() = MMKVUtils.get("op_sc_ad_in_tm", 3600L)
        set(isTeamNoticePrivateKey) {
            MMKVUtils.encodeWithId("", "op_sc_ad_in_tm", isTeamNoticePrivateKey)
        }

    /**
     * Shared time value, 0 until the first write.
     */
    var openScreenAdShowTime: Long
        get() = MMKVUtils.get("open_screen_ad_show_time", 0L)
        set(publicKey) {
            MMKVUtils.encodeWithId("", "open_screen_ad_show_time", publicKey)
        }


    /**
     * Per-account text, "" until stored, kept apart from userPubSha1.
     */
    var devicePubSha1: String
        get() = MMKVUtils.get("d_p_sha1_" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId("", "d_p_sha1_" + SpUserHelper.uid, value)
        }

    /**
     * Per-account text, "" until stored.
     */
    var userPubSha1: String
        get() = MMKVUtils.get("u_p_sha1_" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId("", "u_p_sha1_" + SpUserHelper.uid, value)
        }

    /**
     * Per-account time, 0 until set.
     */
    var noticeSetQuesTime: Long
        get() = MMKVUtils.get("noticeSetQuesTm" + SpUserHelper.uid, 0L)
        set(isRegister) {
            MMKVUtils.encodeWithId(
                "",
                "noticeSetQuesTm" + SpUserHelper.uid,
                isRegister
            )
        }

    /**
     * Shared by all accounts, false until set.
     */
    var isMxSwitch: Boolean
        get() = MMKVUtils.get("mxSwitch", false)
        set(isRegister) {
            MMKVUtils.encodeWithId(
                "",
                "mxSwitch",
                isRegister
            )
        }

    /**
     * The three bull values share no uid, so they apply across accounts; each reads 0 until
     * written.
     */
    var bullShowDate: Long
        get() = MMKVUtils.get("bull_sh_da_tm", 0L)
        set(bullShowDateTmp) {
            MMKVUtils.encodeWithId("", "bull_sh_da_tm", bullShowDateTmp)
        }

    /**
     * Stored as a Long count, 0 until set.
     */
    var bullShowTimes: Long
        get() = MMKVUtils.get("bull_sh_tis", 0L)
        set(bullShowDateTmp) {
            MMKVUtils.encodeWithId("", "bull_sh_tis", bullShowDateTmp)
        }

    /**
     * Shared id, 0 until set.
     */
    var bullShowId: Long
        get() = MMKVUtils.get("bull_sh_id", 0L)
        set(bullId) {
            MMKVUtils.encodeWithId("", "bull_sh_id", bullId)
        }

    /**
     * Its value is also part of appealTextTo's key, so changing it switches which appeal text is
     * read and written.
     */
    var appealTimeUser: Long
        get() = MMKVUtils.get("appeal_te_u", 0L)
        set(appealTime) {
            MMKVUtils.encodeWithId("", "appeal_te_u", appealTime)
        }

    /**
     * The key is "appeal_te_to" plus appealTimeUser: with appealTimeUser 42 the text lives under
     * "appeal_te_to42", so set appealTimeUser before reading or writing the text.
     */
    var appealTextTo: String
        get() = MMKVUtils.get("appeal_te_to" + appealTimeUser, "")
        set(value) {
            MMKVUtils.encodeWithId(
                "",
                "appeal_te_to" + appealTimeUser,
                value
            )
        }


    /**
     * Shared flag, false until set.
     */
    var isFixedPhoneStatePermission: Boolean
        get() = MMKVUtils.get("fixed_phone_state_permission", false)
        set(permission) {
            MMKVUtils.encodeWithId(
                "",
                "fixed_phone_state_permission",
                permission
            )
        }

    /**
     * Per-account text; commitRequirePhoneInfo and getRequirePhoneInfo near the end use it.
     */
    var requirePhoneInfo: String
        get() = MMKVUtils.get("require_phone_info" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId(
                "",
                "require_phone_info" + SpUserHelper.uid,
                value
            )
        }

    /**
     * Per-account flag, false until set; setUploadKeyFailed near the end writes it.
     */
    var isUploadKeyFailed: Boolean
        get() = MMKVUtils.get("upload_key_failed_" + SpUserHelper.uid, false)
        set(publicKey) {
            MMKVUtils.encodeWithId("", "upload_key_failed_" + SpUserHelper.uid, publicKey)
        }

    /**
     * Shared flag, false until set.
     */
    var isRequirePhoneStatePermission: Boolean
        get() = MMKVUtils.get("require_phone_state_permission", false)
        set(permission) {
            MMKVUtils.encodeWithId(
                "",
                "require_phone_state_permission",
                permission
            )
        }

    /**
     * Reads "1.0.0" until another version string is stored.
     */
    var guideVersion: String
        get() = MMKVUtils.get("ent_gud_ves", "1.0.0")
        set(value) {
            MMKVUtils.encodeWithId("", "ent_gud_ves", value)
        }
    /**
     * Reads 1 until another size is stored; shared by all accounts.
     */
    var msgTextSize: Int
        get() = MMKVUtils.get("msg_text_size", 1)
        set(textSize) {
            MMKVUtils.encodeWithId("", "msg_text_size", textSize)
        }

    /**
     * Shared Long, 0 until set.
     */
    var guideShowLabels: Long
        get() = MMKVUtils.get("guide_show_labels", 0L)
        set(guideShowLabels) {
            MMKVUtils.encodeWithId("", "guide_show_labels", guideShowLabels)
        }

    // 逗号分隔的不喜欢用户 id
    private var dislikeUsersRaw: String
        get() = MMKVUtils.getValue("", "dis_lik_uss", "")
        set(users) {
            MMKVUtils.encodeWithId("", "dis_lik_uss", users)
        }

    /**
     * Rebuilt from the stored text on each read: "12,,34" gives [12, 34] because empty pieces are
     * filtered out; a piece that is not a number makes toLong throw NumberFormatException.
     */
    val dislikeUsers: List<Long>
        get() {
            if (isEmptyString(dislikeUsersRaw)) {
                return listOf()
            }
            return dislikeUsersRaw.split(",")
                .filter { !isEmptyString(it) }
                .map { it.toLong() }
        }

    /**
     * Zero ids and ids already listed are ignored, so the stored text holds each id at most once
     * through this method.
     */
    fun addDislikeUser(uid: Long) {
        if (uid == 0L) return
        if (dislikeUsers.contains(uid)) return
        // Adds a comma only when text already exists: "" plus 56 gives "56", and "12,34" plus 56
        // gives "12,34,56".
        dislikeUsersRaw = StringBuilder(dislikeUsersRaw).also {
            if (!isEmptyString(dislikeUsersRaw)) {
                it.append(",")
            }
        }.append(uid.toString()).toString()
    }


    /**
     * Shared Long, 0 until set.
     */
    var guideShowLabelsCreate: Long
        get() = MMKVUtils.get("guide_show_labels_crate", 0L)
        set(guideShowLabels) {
            MMKVUtils.encodeWithId("", "guide_show_labels_crate", guideShowLabels)
        }

    /**
     * Shared Long, 0 until set; getGuideShowDiscoverMoment and setGuideShowDiscoverMoment near the
     * end wrap it.
     */
    var guideShowDiscoverTime: Long
        get() = MMKVUtils.get("guide_show_discover_m", 0L)
        set(guideShowLabels) {
            MMKVUtils.encodeWithId("", "guide_show_discover_m", guideShowLabels)
        }

    /**
     * Reads 5 * 60 * 1000 = 300000 until another value is stored; shared by all accounts.
     */
    var revokeTime: Long
        get() = MMKVUtils.get("revokeTime", 5 * 60 * 1000L)
        set(isRegister) {
            MMKVUtils.encodeWithId(
                "",
                "revokeTime",
                isRegister
            )
        }


    /**
     * Per-account number, 0 until set; the key carries a "2" suffix.
     */
    var destroyAccountDuration: Int
        get() = MMKVUtils.get("destroyAccountDuration2" + SpUserHelper.uid, 0)
        set(isRegister) {
            MMKVUtils.encodeWithId(
                "",
                "destroyAccountDuration2" + SpUserHelper.uid,
                isRegister
            )
        }

    /**
     * On by default and shared by all accounts.
     */
    var isAutoNetwork: Boolean
        get() = MMKVUtils.get("auto_network", true)
        set(isReady) {
            MMKVUtils.encodeWithId(
                "",
                "auto_network" ,
                isReady
            )
        }

    /**
     * Off by default and shared by all accounts.
     */
    var isEarpiecePlay: Boolean
        get() = MMKVUtils.get("earpiece_play", false)
        set(isReady) {
            MMKVUtils.encodeWithId(
                "",
                "earpiece_play" ,
                isReady
            )
        }

    /**
     * The topic values are shared by all accounts and have call-form aliases near the end.
     */
    var topicVersion: Int
        get() = MMKVUtils.get("topicVersion", 0)
        set(hiddenTag) {
            MMKVUtils.encodeWithId("", "topicVersion", hiddenTag)
        }

    /**
     * "" until stored, paired with topicEndColor.
     */
    var topicStartColor: String
        get() = MMKVUtils.get("topicStartColor", "")
        set(value) {
            MMKVUtils.encodeWithId(
                "",
                "topicStartColor",
                value
            )
        }
    /**
     * "" until stored.
     */
    var topicEndColor: String
        get() = MMKVUtils.get("topicEndColor", "")
        set(value) {
            MMKVUtils.encodeWithId(
                "",
                "topicEndColor",
                value
            )
        }


    /**
     * Shared Long, 0 until set.
     */
    var topicDeadline: Long
        get() = MMKVUtils.get("topicDeadline", 0L)
        set(hiddenTag) {
            MMKVUtils.encodeWithId("", "topicDeadline", hiddenTag)
        }


    /**
     * Shared flag, false until set.
     */
    var isTopicShow: Boolean
        get() = MMKVUtils.get("topicShow", false)
        set(isReady) {
            MMKVUtils.encodeWithId(
                "",
                "topicShow",
                isReady
            )
        }

    /**
     * Per-account position, 0 until stored, paired with floatViewY.
     */
    var floatViewX: Int
        get() = MMKVUtils.get("float_view_x" + SpUserHelper.uid, 0)
        set(authStatus) {
            MMKVUtils.encodeWithId(
                "",
                "float_view_x" + SpUserHelper.uid,
                authStatus
            )
        }


    /**
     * Per-account position, 0 until stored.
     */
    var floatViewY: Int
        get() = MMKVUtils.get("float_view_y" + SpUserHelper.uid, 0)
        set(authStatus) {
            MMKVUtils.encodeWithId(
                "",
                "float_view_y" + SpUserHelper.uid,
                authStatus
            )
        }


    /**
     * Per-account time, 0 until set.
     */
    var friendApplyLimitTime: Long
        get() = MMKVUtils.get("friend_apply_lmtm" + SpUserHelper.uid, 0L)
        set(authStatus) {
            MMKVUtils.encodeWithId(
                "",
                "friend_apply_lmtm" + SpUserHelper.uid,
                authStatus
            )
        }

    /**
     * Only writes "imUnreadCount" for the current account; this object has no getter for it.
     */
    fun setImUnreadCount(
        imUnreadCount: Int
    ) {
        MMKVUtils.encodeWithId(
            "",
            "imUnreadCount" + SpUserHelper.uid,
            imUnreadCount
        )
    }

    /**
     * Per-account text, "" until set.
     */
    var tagUserBg: String
        get() = MMKVUtils.get("tag_user_bg" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId(
                "",
                "tag_user_bg" + SpUserHelper.uid,
                value
            )
        }

    /**
     * Shared by all accounts; "" until a language is chosen, and isChinese reads this value.
     */
    var tagLanguage: String
        get() = MMKVUtils.get("tag_language", "")
        set(value) {
            MMKVUtils.encodeWithId("", "tag_language", value)
        }

    /** Whether the app's chosen language (tagLanguage, else the system's) is Chinese. */
    val isChinese: Boolean
        get() = LanguageUtils.isChinese(tagLanguage)

    /**
     * With nothing stored, each read returns the current server time, and that default is never
     * written back, so the value keeps moving until something stores a time.
     */
    val firstLoginTime: Long
        get() = MMKVUtils.get(
            "first_login_time" + SpUserHelper.uid,
            ServerSync.getServerTime()
        )

    /**
     * The lastLogin* strings are shared by all accounts; clearLastLoginInfo resets them together.
     */
    var lastLoginIndex: String
        get() = MMKVUtils.get("las_lo_idx", "")
        set(value) {
            MMKVUtils.encodeWithId("", "las_lo_idx", value)
        }


    // 键名以当前用户 id 开头
    fun setLastLoginTime(userId: Long) {
        MMKVUtils.encodeWithId("", "${SpUserHelper.uid}las_lo_tm", userId)
    }

    /**
     * Shared text, "" until set or cleared.
     */
    var lastLoginPhone: String
        get() = MMKVUtils.get("las_lo_ph", "")
        set(value) {
            MMKVUtils.encodeWithId("", "las_lo_ph", value)
        }

    /**
     * Shared text, "" until set.
     */
    var personalDisAdd: String
        get() = MMKVUtils.get("dn_pers_dis_add", "")
        set(value) {
            MMKVUtils.encodeWithId("", "dn_pers_dis_add", value)
        }



    /**
     * Shared text, "" until set or cleared.
     */
    var lastLoginEmail: String
        get() = MMKVUtils.get("las_lo_ema", "")
        set(value) {
            MMKVUtils.encodeWithId("", "las_lo_ema", value)
        }

    /**
     * Shared text, "" until set or cleared.
     */
    var lastLoginName: String
        get() = MMKVUtils.get("las_lo_nam", "")
        set(value) {
            MMKVUtils.encodeWithId("", "las_lo_nam", value)
        }

    /**
     * Shared text, "" until set or cleared.
     */
    var lastLoginAvatar: String
        get() = MMKVUtils.get("las_lo_ava", "")
        set(value) {
            MMKVUtils.encodeWithId("", "las_lo_ava", value)
        }


    /**
     * Shared flag, false until set.
     */
    var isKeepAlive: Boolean
        get() = MMKVUtils.get("keep_alive", false)
        set(isKeepAlive) {
            MMKVUtils.encodeWithId("", "keep_alive", isKeepAlive)
        }

    /**
     * Writes "" to the five lastLogin strings one after another; the value stored by
     * setLastLoginTime is left untouched.
     */
    fun clearLastLoginInfo() {
        lastLoginIndex = ""
        lastLoginPhone = ""
        lastLoginEmail = ""
        lastLoginAvatar = ""
        lastLoginName = ""
    }

    // 写入失败次数的同时记录失败时间
    var quesVeriFailCount: Int
        get() = MMKVUtils.get("ques_veri_fail_count" + SpUserHelper.uid, 0)
        set(count) {
            MMKVUtils.encodeWithId("", "ques_veri_fail_count" + SpUserHelper.uid, count)
            // Runs after the count is written, so storing 0 to reset the count also stamps a new
            // fail time.
            quesVeriFailTime = ServerSync.getServerTime()

        }

    /**
     * Per-account time, 0 until the first count write stamps it.
     */
    var quesVeriFailTime: Long
        get() = MMKVUtils.get("ques_veri_fail_tm" + SpUserHelper.uid, 0L)
        set(time) {
            MMKVUtils.encodeWithId("", "ques_veri_fail_tm" + SpUserHelper.uid, time)
        }

    /**
     * Per-account time, 0 until set; nothing here links it to the fail count.
     */
    var quesVeriNextTime: Long
        get() = MMKVUtils.get("ques_veri_next_tm" + SpUserHelper.uid, 0L)
        set(time) {
            MMKVUtils.encodeWithId("", "ques_veri_next_tm" + SpUserHelper.uid, time)
        }

    /**
     * Shared Long, 0 until set.
     */
    var firstRecordTime: Long
        get() = MMKVUtils.get("fir_dp_rcd", 0L)
        set(time) {
            MMKVUtils.encodeWithId("", "fir_dp_rcd", time)
        }


    /**
     * Per-account count, 0 until set.
     */
    var searchTimes: Int
        get() = MMKVUtils.get("searchTimes" + SpUserHelper.uid, 0)
        set(searchTimes) {
            MMKVUtils.encodeWithId("", "searchTimes" + SpUserHelper.uid, searchTimes)
        }

    /**
     * True only for a stored count above zero, so a new account reads false.
     */
    fun hasSearchTimes() = searchTimes > 0


    var rewardAdCount: Int
        get() = MMKVUtils.get("tt_rew_ad_ma_co", 0)
        set(authStatus) {
            MMKVUtils.encodeWithId("", "tt_rew_ad_ma_co", authStatus)
        }


    /**
     * Shared count, 0 until set.
     */
    var rewardShowCount: Int
        get() = MMKVUtils.get("tt_rew_sho_cou", 0)
        set(authStatus) {
            MMKVUtils.encodeWithId("", "tt_rew_sho_cou", authStatus)
        }

    /**
     * Shared Long, 0 until set.
     */
    var rewardShowDate: Long
        get() = MMKVUtils.get("tt_rew_sho_dat", 0L)
        set(authStatus) {
            MMKVUtils.encodeWithId("", "tt_rew_sho_dat", authStatus)
        }

    /**
     * Per-account time, 0 until set.
     */
    var announcementTime: Long
        get() = MMKVUtils.get("announcement_time" + SpUserHelper.uid, 0L)
        set(time) {
            MMKVUtils.encodeWithId(
                "",
                "announcement_time" + SpUserHelper.uid,
                time
            )
        }

    /**
     * Shared text, "" until set.
     */
    var lastUseChallenge: String
        get() = MMKVUtils.get("las_use_chal", "")
        set(value) {
            MMKVUtils.encodeWithId("", "las_use_chal", value)
        }

    /**
     * Only writes the per-account key; this object has no getter for it.
     */
    fun setModifyGenderTime(value: Long) {
        MMKVUtils.encodeWithId("", "modify_gender_" + SpUserHelper.uid, value)
    }

    /**
     * Stores the list's toString text: [1, 2, 3] becomes "[1, 2, 3]", which getIntList parses back
     * as a JSON array.
     */
    fun setScoreGradeRankShow(value: List<Int>) {
        MMKVUtils.encodeWithId("", "sc_gra_rank_sho", value.toString())
    }

    /**
     * Same text form as setScoreGradeRankShow, under its own key.
     */
    fun setGradeRankingShow(value: List<Int>) {
        MMKVUtils.encodeWithId("", "grade_ranking_show", value.toString())
    }

    fun getScoreGradeRankShow(): List<Int> = getIntList("sc_gra_rank_sho")

    fun getGradeRankingShow(): List<Int> = getIntList("grade_ranking_show")

    /**
     * Shared by both getters above, which differ only in the key.
     */
    private fun getIntList(key: String): List<Int> {
        return try {
            // With nothing stored, the default "[0]" gives the one-item list [0], not an empty
            // list.
            val arr = JSONArray(MMKVUtils.get(key, "[0]"))
            val back = ArrayList<Int>()
            for (index in 0 until arr.length()) {
                // optInt turns an entry that is not a number into 0 instead of throwing.
                back.add(arr.optInt(index))
            }
            back
        } catch (e: Exception) {
            // Text that is not a JSON array gives an empty list.
            ArrayList()
        }
    }

    /**
     * Returns the per-account string set, or a new empty set when none is stored;
     * addCircleNoticeLike changes the returned set and saves it back.
     */
    fun getCircleNoticeLikes(): HashSet<String> {
        return MMKVUtils.get(
            "cir_no_li" + SpUserHelper.uid,
            HashSet<String>()
        )
    }

    /**
     * The three circle-notice times share one pattern: the first read with nothing stored saves
     * the current server time, so later reads return that same moment.
     */
    var seeCircleNoticeTimesLike: Long
        get() {
            var time = MMKVUtils.get(
                "seeCircleNoticeTimesLike" + SpUserHelper.uid,
                0L
            )
            // Zero or negative counts as unset, so storing 0 makes the next read restart the time
            // from now.
            if (time <= 0) {
                time = ServerSync.getServerTime()
                // Goes through the setter, which writes under the same uid-suffixed key the getter
                // reads.
                seeCircleNoticeTimesLike = time
            }
            return time
        }
        set(value) {
            MMKVUtils.encodeWithId("", "seeCircleNoticeTimesLike" + SpUserHelper.uid, value)
        }
    /**
     * Same first-read rule as seeCircleNoticeTimesLike, under its own key.
     */
    var seeCircleNoticeTimesCom: Long
        get() {
            var time = MMKVUtils.get(
                "seeCircleNoticeTimesCom" + SpUserHelper.uid,
                0L
            )
            if (time <= 0) {
                time = ServerSync.getServerTime()
                seeCircleNoticeTimesCom = time
            }
            return time
        }
        set(value) {
            MMKVUtils.encodeWithId("", "seeCircleNoticeTimesCom" + SpUserHelper.uid, value)
        }
    /**
     * Same first-read rule, under its own key.
     */
    var seeCircleNoticeTimesSys: Long
        get() {
            var time = MMKVUtils.get(
                "seeCircleNoticeTimesSys" + SpUserHelper.uid,
                0L
            )
            if (time <= 0) {
                time = ServerSync.getServerTime()
                seeCircleNoticeTimesSys = time
            }
            return time
        }
        set(value) {
            MMKVUtils.encodeWithId("", "seeCircleNoticeTimesSys" + SpUserHelper.uid, value)
        }

    /**
     * Unlike the three above, the server-time default is not saved, so before a set each read
     * returns the current time.
     */
    var seeFriendNoticeTimes: Long
        get() {
            return MMKVUtils.get(
                "seeFriendNoticeTimes" + SpUserHelper.uid,
                ServerSync.getServerTime()
            )
        }
        set(value) {
            MMKVUtils.encodeWithId("", "seeFriendNoticeTimes" + SpUserHelper.uid, value)
        }
    /**
     * Written into the "dir_wo" store beside the dirty-word versions; setDirtyWordsText near the
     * end calls this.
     */
    fun setDirWoString(value: String) {
        MMKVUtils.encodeWithId("dir_wo", "dir_wo_str", value)
    }

    /**
     * Reads from the same "dir_wo" store, "" until set.
     */
    fun getDirWoString(): String {
        return MMKVUtils.getValue("dir_wo", "dir_wo_str", "")
    }

    /**
     * Per-account Long, 0 until set.
     */
    var favoriteEmotion: Long
        get() = MMKVUtils.get("favorite_emotion" + SpUserHelper.uid, 0L)
        set(value) {
            MMKVUtils.encodeWithId("", "favorite_emotion" + SpUserHelper.uid, value)
        }

    /**
     * Per-account bytes, empty until stored; getFiReKe and setFiReKe near the end wrap it.
     */
    var fiReKey: ByteArray
        get() = MMKVUtils.get("fi_re_ke" + SpUserHelper.uid, ByteArray(0))
        set(value) {
            MMKVUtils.encodeWithId("", "fi_re_ke" + SpUserHelper.uid, value)
        }

    /**
     * Per-account, reads 1 until another version is stored.
     */
    var fiReKeyVersion: Long
        get() = MMKVUtils.get("fi_re_ke_ver" + SpUserHelper.uid, 1L)
        set(value) {
            MMKVUtils.encodeWithId("", "fi_re_ke_ver" + SpUserHelper.uid, value)
        }

    /**
     * Per-account, reads 1 until another count is stored.
     */
    var fiReSaCount: Int
        get() = MMKVUtils.get("fi_re_sa_cou" + SpUserHelper.uid, 1)
        set(value) {
            MMKVUtils.encodeWithId("", "fi_re_sa_cou" + SpUserHelper.uid, value)
        }

    /**
     * Shared Long, 0 until set; putRePoSecSch near the end writes it.
     */
    var rePoSecSch: Long
        get() = MMKVUtils.get("re_po_sec_sch", 0L)
        set(value) {
            MMKVUtils.encodeWithId("", "re_po_sec_sch", value)
        }

    /**
     * Per-account count, 0 until set.
     */
    var friendUnreadCount: Int
        get() = MMKVUtils.get("friendUnreadCount" + SpUserHelper.uid, 0)
        set(value) {
            MMKVUtils.encodeWithId("", "friendUnreadCount" + SpUserHelper.uid, value)
        }

    /**
     * Per-account number, 0 until set; setGroupSystemMuteState near the end writes it.
     */
    var groupSystemMuteState: Int
        get() = MMKVUtils.get("isGroupSystemMuteState" + SpUserHelper.uid, 0)
        set(value) {
            MMKVUtils.encodeWithId("", "isGroupSystemMuteState" + SpUserHelper.uid, value)
        }

    /**
     * Per-account text, "" until set.
     */
    var issueSign: String
        get() = MMKVUtils.get("issueSign" + SpUserHelper.uid, "")
        set(value) {
            MMKVUtils.encodeWithId("", "issueSign" + SpUserHelper.uid, value)
        }

    /**
     * Shared time, 0 until set.
     */
    var lastNotificationTime: Long
        get() = MMKVUtils.get("last_notification_time", 0L)
        set(value) {
            MMKVUtils.encodeWithId("", "last_notification_time", value)
        }

    /**
     * Shared mode number, 0 until set.
     */
    var applyDarkMode: Int
        get() = MMKVUtils.get("apply_dark_mode", 0)
        set(value) {
            MMKVUtils.encodeWithId("", "apply_dark_mode", value)
        }

    /** Version of the key BatFileLogger encrypts with; 0 until a key is obtained. */
    var fileKeyVersion: Long
        get() = MMKVUtils.get("file_key_version", 0L)
        set(value) {
            MMKVUtils.encodeWithId("", "file_key_version", value)
        }

    /** Number of the BatFileLogger file being written, raised when one grows past 100 MiB. */
    var fileSaveCount: Int
        get() = MMKVUtils.get("file_save_count", 0)
        set(value) {
            MMKVUtils.encodeWithId("", "file_save_count", value)
        }

    // 当天注册记录（RegisterLimitBean 的 JSON）
    var oneDayRegister: String
        get() = MMKVUtils.get("one_day_register", GsonUtils.toJson(RegisterLimitBean(0L, 0)))
        set(value) {
            MMKVUtils.encodeWithId("", "one_day_register", value)
        }

    // 当天注册次数达到 3 次即受限
    fun isRegisterLimit(): Boolean {
        // Parses the stored record on every call and throws nothing-caught errors back to the
        // caller if the text is not valid JSON.
        val bean = GsonUtils.fromJson(oneDayRegister, RegisterLimitBean::class.java)
        // Both parts must hold: a count of 3 from an earlier day returns false, and a count of 2
        // today also returns false.
        return TimeUtils.isToday(bean.time) && bean.count >= 3
    }

    fun addRegisterCount() {
        // The result of the try or the catch is stored as the new record in one write.
        oneDayRegister = try {
            // Each call adds one to the stored count, or restarts it at 1 when the stored time is
            // not today, and stamps the current server time. If the
            // stored JSON can't be parsed, the record restarts at count 1 with the current server
            // time.
            val limitBean = GsonUtils.fromJson(oneDayRegister, RegisterLimitBean::class.java)
            // Example: a record from today with count 2 becomes 3, which makes isRegisterLimit
            // true; a record from an earlier day becomes 1.
            limitBean.count = if (TimeUtils.isToday(limitBean.time)) limitBean.count + 1 else 1
            // Stamping the time on every call keeps the record counted as today for the next
            // check.
            limitBean.time = ServerSync.getServerTime()
            GsonUtils.toJson(limitBean)
        } catch (e: Exception) {
            GsonUtils.toJson(RegisterLimitBean(ServerSync.getServerTime(), 1))
        }
    }

    /** The stored nearby-chat-room GroupNBInfo bytes of this user; empty when none. */
    fun getNcrGrIn(): ByteArray = MMKVUtils.get("ncr_gr_in" + SpUserHelper.uid, ByteArray(0))

    /**
     * Per-account write under the key that getNcrGrIn reads.
     */
    fun setNcrGrIn(value: ByteArray) {
        MMKVUtils.encodeWithId("", "ncr_gr_in" + SpUserHelper.uid, value)
    }

    /** The cached nearby room left for exceeding the distance, stored like [getNcrGrIn]; empty when none. */
    fun getNcrDisExGrIn(): ByteArray = MMKVUtils.get("ncr_dis_ex_gr_in" + SpUserHelper.uid, ByteArray(0))

    /**
     * Per-account write under the key that getNcrDisExGrIn reads.
     */
    fun setNcrDisExGrIn(value: ByteArray) {
        MMKVUtils.encodeWithId("", "ncr_dis_ex_gr_in" + SpUserHelper.uid, value)
    }

    /** Whether the drift-bottle notice was read. */
    fun isTagIsReadNotice(): Boolean = MMKVUtils.get("tag_is_read_notice" + SpUserHelper.uid, false)

    /**
     * Per-account write under the key that isTagIsReadNotice reads.
     */
    fun setTagIsReadNotice(value: Boolean) {
        MMKVUtils.encodeWithId("", "tag_is_read_notice" + SpUserHelper.uid, value)
    }

    /** The public key BatFileLogger encrypts with; empty until one is obtained. */
    fun getFileKey(): ByteArray = MMKVUtils.get("file_key", ByteArray(0))

    /**
     * Shared write; the key has no uid, so every account uses the same bytes.
     */
    fun setFileKey(value: ByteArray) {
        MMKVUtils.encodeWithId("", "file_key", value)
    }

    /*
     * Call forms of the properties above, as callers write them. Those whose JVM name is taken
     * by the property's own accessor carry another JVM name.
     */
    @JvmName("fileKeyVersionOf") fun getFileKeyVersion() = fileKeyVersion
    @JvmName("fileKeyVersionTo") fun setFileKeyVersion(value: Long) { fileKeyVersion = value }
    /**
     * Reads the same "dir_wo" entry as dirWoVersion, so it is -1 until a version is stored.
     */
    fun getDirtyWordsVersion() = dirWoVersion
    fun setDirtyWordsVersion(value: Int) { dirWoVersion = value }
    fun getDirtyWordsGroupVersion() = dirWoGroupVersion
    fun setDirtyWordsGroupVersion(value: Int) { dirWoGroupVersion = value }
    fun getDirtyWordsSingleVersion() = dirWoSingleVersion
    fun setDirtyWordsSingleVersion(value: Int) { dirWoSingleVersion = value }
    /**
     * Writes the same entry that getDirWoString reads.
     */
    fun setDirtyWordsText(value: String) = setDirWoString(value)
    @JvmName("tagLanguageOf") fun getTagLanguage() = tagLanguage
    @JvmName("isAllowNoticeOf") fun isAllowNotice() = isAllowNotice
    @JvmName("allowNoticeTo") fun setAllowNotice(value: Boolean) { isAllowNotice = value }
    @JvmName("isAllowShakeOf") fun isAllowShake() = isAllowShake
    @JvmName("isShowAppGuideOf") fun isShowAppGuide() = isShowAppGuide
    /**
     * Same value as isOpenSecretNotification, true until false is stored.
     */
    fun isOpenSecretNotify() = isOpenSecretNotification
    @JvmName("groupSystemMuteStateTo") fun setGroupSystemMuteState(value: Int) { groupSystemMuteState = value }
    @JvmName("serviceTaNameTo") fun setServiceTaName(value: String) { serviceTaName = value }
    fun getSerSeTaNa() = serviceTaName
    @JvmName("uploadKeyFailedTo") fun setUploadKeyFailed(value: Boolean) { isUploadKeyFailed = value }
    fun getFiReKe() = fiReKey
    fun setFiReKe(value: ByteArray) { fiReKey = value }
    fun getFiReKeVer() = fiReKeyVersion
    fun setFiReKeVer(value: Long) { fiReKeyVersion = value }
    fun getFiReSaCou() = fiReSaCount
    fun setFiReSaCou(value: Int) { fiReSaCount = value }
    fun getGuideShowDiscoverMoment() = guideShowDiscoverTime
    fun setGuideShowDiscoverMoment(value: Long) { guideShowDiscoverTime = value }
    /**
     * Writes circleLastTime for the current account.
     */
    fun putIsCirLaTm(value: Long) { circleLastTime = value }
    fun putRePoSecSch(value: Long) { rePoSecSch = value }
    fun getOpScAdInTm() = opScAdInTime
    fun setOpScAdInTm(value: Long) { opScAdInTime = value }
    fun getTtRewAdMaCo() = rewardAdCount
    fun setTtRewAdMaCo(value: Int) { rewardAdCount = value }
    fun getTtRewShoCou() = rewardShowCount
    fun setTtRewShoCou(value: Int) { rewardShowCount = value }
    fun getTtRewShoDat() = rewardShowDate
    fun setTtRewShoDat(value: Long) { rewardShowDate = value }
    /**
     * Can only set the mark to true, exactly like setTopTrans.
     */
    fun markTopTrans(id: Long) = setTopTrans(id)
    @JvmName("requirePhoneInfoOf") fun getRequirePhoneInfo() = requirePhoneInfo
    /**
     * Writes the per-account requirePhoneInfo text.
     */
    fun commitRequirePhoneInfo(value: String) { requirePhoneInfo = value }
    @JvmName("postLocationOf") fun getPostLocation() = postLocation
    @JvmName("postLocationTo") fun setPostLocation(value: Long) { postLocation = value }
    @JvmName("topicVersionTo") fun setTopicVersion(value: Int) { topicVersion = value }
    @JvmName("topicStartColorOf") fun getTopicStartColor() = topicStartColor
    @JvmName("topicStartColorTo") fun setTopicStartColor(value: String) { topicStartColor = value }
    @JvmName("topicEndColorOf") fun getTopicEndColor() = topicEndColor
    @JvmName("topicEndColorTo") fun setTopicEndColor(value: String) { topicEndColor = value }
    @JvmName("topicDeadlineOf") fun getTopicDeadline() = topicDeadline
    @JvmName("topicDeadlineTo") fun setTopicDeadline(value: Long) { topicDeadline = value }
    @JvmName("isTopicShowOf") fun isTopicShow() = isTopicShow
    /**
     * Writes the shared topicShow flag.
     */
    @JvmName("topicShowTo") fun setTopicShow(value: Boolean) { isTopicShow = value }
}
