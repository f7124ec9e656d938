/*
 * Provides a property delegate that keeps one value in the app's default SharedPreferences under a
 * fixed key, plus the shared key names. setAppContext must run before any read or write, since
 * prefs is built from the lateinit appContext on every access and throws
 * UninitializedPropertyAccessException otherwise. The runtime type of the default or new value
 * picks the typed getter or putter; any other type is Java-serialized into a string. Writes go
 * through apply, so they reach disk asynchronously.
 */
package com.dorlarix.basic.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Shared preferences properties.
 *
 * This property delegate can be called on any type property that is supported as value of shared preference.
 * This delegate currently supports string, int, long, boolean, float out of the box.
 * Other types can be used, but they are treated as [Serializable] objects and are serialized with [ObjectOutputStream].
 *
 * Usage:
 * ```
 * var property by Preference("property_name", default_value)
 * ```
 */

open class Preference<T>(private val name: String, private val value: T) :
    ReadWriteProperty<Any?, T> {

    companion object CONSTANTS {

        /**
         * One context shared by every instance; calling setAppContext again replaces it for all
         * later reads and writes.
         */
        private lateinit var appContext: Context

        fun setAppContext(context: Context) {
            appContext = context
        }

        /**
         * The string values, not the constant names, are the stored keys, so changing a string
         * leaves data saved under the old one unreachable.
         */
        const val groupListTimeLast = "get_group_list_time_last" // 上一次获取群列表成功的时间
        const val contactsTimeLast = "get_contacts_time_last" // 上一次获取好友列表成功的时间
        const val contactsOnlineTimeLast =
            "get_contacts_online_time_last" // 上一次刷新好友列表在线状态成功的时间

        const val tagUserCategory = "tag_user_category" // 用户类型

        const val tagUserScore = "tag_user_score" // 用户信用分

        const val tagGradeSwitch = "tag_grade_switch" // 显示信用分开关
        const val tagScoSwi = "tag_sco_swi" // 信用分轮船显示开关

        const val tagVipExpireTime = "tag_vip_expire_time" //VIP会员到期时间

        const val tagUserTags = "tag_user_tags" // TA的印记标签

        const val tagPrettyExpireTime = "tag_pretty_expire_time" // 小靓到期时间

        const val tagCsHelpContent = "tag_cs_help_content" // 客服-帮助和常见问题 内容json

        const val tagCsHelpVersion = "tag_cs_help_version" // 客服-帮助和常见问题 版本号

        const val userPrivacySet = "user_privacy_set" // 隐私设置

        const val userIsAddByWays = "user_is_add_by_ways" // 是否允许所有人通过所有方式找到我

        const val userInviter = "user_inviter" // 我的邀请人

        const val userEmail = "user_email" //用户的邮箱

        const val userPhoneZone = "user_phone_zone" // 用户手机号区号

        const val userPhone = "user_phone" // 用户手机号无区号

        const val userSignature = "USER_signature"

        const val userOfficial2 = "USER_official2"

        const val userGender = "USER_gender"

        const val dataMTm = "data_m_tm" // 可能交友人最大时间戳

        const val userAvatar = "USER_avatar"

        const val userBirthday = "USER_birthday"

        const val bottleAvatar = "BOTTLE_avatar"

        const val scoRanHaSe = "sco_ran_ha_se" // 排行榜小红点是否可见

        const val nearbyWarningHaveSee = "nearby_warning_have_see" // 危险提醒小红点是否可见

        const val rankingHaveSee = "ranking_have_see" // 排行榜小红点是否可见

        const val bottleNickname = "BOTTLE_nickname"

        const val nearbyPeopleIsShow = "Nearby_people_is_show" // 在附近页面显示"附近的人"

        const val userNickname = "USER_nickname"

        const val shownGuideSecretCreate = "isShowGuideSecretCreate"

        const val userToken = "USER_token"

        const val shownGuideAddFriends = "isShowGuideAddFriends"

        const val userXId = "user_x_id"

        const val secretPassword = "secret_password"

        const val userBatId = "user_bat_id"

        const val batchFriends = "batch_friends"

        const val hornTimes = "horn_times"

        const val destroyClientLs = "destroy_client_Ls"

        const val unlockClientLs = "unlock_client_Ls"

        const val batchTimes = "batch_times"

        const val loginPwdRelatedClientLs = "login_pwd_related_client_Ls"

        const val loginPwdRelatedClientLi = "login_pwd_related_client_Li"

        const val isOpenDestroyPwd = "is_open_destroy_pwd"

        const val isOpenUnlockPwd = "is_open_unlock_pwd"

        const val isSetDestroyPwd = "is_set_destroy_pwd"

        const val isSetUnlockPwd = "is_set_unlock_pwd"

        const val isSetLoginPwd = "is_set_login_pwd"

        const val nearbyLocationTimeLast = "update_nearby_location_time_last" //本地坐标上一次更新成功的时间

        const val tagArea = "tag_area" //最后的地区

        const val tagAreaCode = "tag_area_code" //最后的地区编码

        const val isSetSecuQues = "is_set_secu_ques" //是否已设置安全问题和答案

        const val tagUserVip = "tag_user_Vip" //用户是否是VIP会员

        const val tagRiskGrade = "tag_risk_grade" //风险等级

        const val momentHintLastShowTime = "moment_hint_last_show_time" // 圈子发送成功的上一次提示时间

        const val tagSetsColor = "tag_sets_color"

        const val momentHintDialogLastShowTime = "moment_hint_dialog_last_show_time" // 圈子发送成功的上一次弹窗提示时间

        const val userCreateTm = "user_create_tm" // 用户注册时间

        const val momentLoadTime = "moment_load_time" // 上次瓶中信加载时间

        const val userPhoneCheckTm = "user_phone_check_tm"

        const val webTempMsgPubKey = "web_temp_msg_pub_key" // 临时消息的公钥

        const val noticeCheckPhoneTm = "notice_check_phone_tm" // 检查手机号提醒

        const val webTempMsgPriKey = "web_temp_msg_pri_key" // 临时消息的私钥

        const val switchBackgroundTime = "switchBackgroundTime" // 切换到后台的时间

        const val lastMessageBatchMsgTime = "last_message_batch_msg_time" // 批量消息时间

        const val bubbleId = "bubbleId" // 新的气泡样式id

        const val batchMessageTime =
            "batch_message_time" // 批量消息时间

        const val bubbleExpTm = "bubble_exp_tm" // 新的气泡过期时间

        const val showedRecommendList = "isShowedRecommendList" // 是否已经看到过推荐列表

        const val buBbSi = "bu_bb_si" // 默认的聊天气泡样式

        const val needShowRecommendList =
            "is_need_show_recommend_list" // 是否需要显示推荐列表

        const val haAws = "ha_aws"

        const val friendsCreateMax = "friends_create_max"

        const val rpWelfare = "rp_welfare"

        const val friendsPullMtm = "friends_pull_mtm"

        const val rpGameCenter = "rp_game_center"

        const val friendsCaps = "friends_Caps"

        const val noticeSecurity = "notice_security"

        const val noticeSecurityMe = "notice_security_me"
    }

    /**
     * The key is the constructor's name, not the property's name. Every read goes to storage, and
     * the constructor value serves both as fallback and as the type selector.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        getPreferenceValue(name, value)

    /**
     * The new value's runtime type picks the putter, so it has to match the default's type. E.g.
     * an Int stored under a key later read with a Long default makes getLong throw
     * ClassCastException.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        saveValue(name, value)
    }

    /**
     * Takes any key in the same preferences file, not only this delegate's name, and applies
     * asynchronously like every write here.
     */
    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * Returns every entry of the default preferences file, with serialized objects as their
     * encoded strings; the map must not be modified.
     */
    fun getAll(): MutableMap<String, *> {
        return prefs.all
    }

    /**
     * Open so subclasses can point the delegate at another SharedPreferences.
     */
    protected open val prefs: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(
            appContext
        )

    fun <T> getPreferenceValue(name: String, default: T): T =
        with(prefs) {
            // Matching is by exact runtime type: a default of 0 reads with getInt while 0L reads
            // with getLong. A null default falls into the serialized branch.
            val res: Any? = when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default)
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> {
                    // The serialized default is getString's fallback, so a missing key decodes a
                    // copy of the default. A default that is not Serializable therefore throws
                    // even when the key is absent.
                    val tmp = getString(name, serialize(default))
                    if (tmp != null) deserialize(tmp) else null
                }
            }
            // The cast is unchecked, so a deserialized object of another class fails only where
            // the caller uses it; a null res falls back to the default.
            @Suppress("UNCHECKED_CAST")
            (res ?: default) as T
        }

    @SuppressLint("CommitPrefEdits")
    private fun <T> saveValue(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> {
                putString(name, serialize(value))
            }
        }.apply()
    }

    /**
     * ISO-8859-1 maps each of the 256 byte values to exactly one char, and URL encoding then turns
     * that into plain ASCII. E.g. byte 0xFF becomes U+00FF, encoded as %C3%BF.
     */
    private fun <OBJ> serialize(obj: OBJ): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        val result = URLEncoder.encode(
            byteArrayOutputStream.toString(StandardCharsets.ISO_8859_1.name()),
            StandardCharsets.UTF_8.name()
        )
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun <OBJ : Any> deserialize(str: String): OBJ {
        val byteArrayInputStream = ByteArrayInputStream(
            URLDecoder.decode(str, StandardCharsets.UTF_8.name())
                .toByteArray(Charset.forName(StandardCharsets.ISO_8859_1.name()))
        )
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val result = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return result as OBJ
    }

    /**
     * Clears every key in the default preferences file, not only this delegate's key.
     */
    fun clearAll() {
        val editor = prefs.edit().clear()
        editor.apply()
    }
}
