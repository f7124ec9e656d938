/*
 * Holds process-wide app state and lookup tables in a single object that extends BasicConstants.
 * Most fields are plain in-memory vars that other code reads and writes. userId2 also writes
 * through to SpUserHelper, and a few fields take their starting value from stored settings. The
 * notification bell list is built when the object first loads, and findBellByTag matches a stored
 * tag against it; the user status map is built only on first access through statusData.
 * isSessionActive compares the persisted background time with the lock-screen delay, and the
 * remaining functions are stateless checks.
 */
package com.calnevio.base.constants

import com.calnevio.base.bean.UserStatusBean
import com.calnevio.base.utils.MapUtil
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.WebOnlineBean
import com.dorlarix.basic.bean.serialize.BellsBean
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.utils.AddressUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbInternal
import com.dorlarix.im.PbUser

/**
 * As a Kotlin object, this is initialised once, the first time any member is touched. Every eager
 * initializer below runs at that moment, including the SpUserHelper, SpHoldHelper and AddressUtils
 * reads and all the UiUtil string lookups for listNoticeBell. Those helpers must therefore be
 * ready before the first access to Constants, or initialisation fails.
 */
object Constants : BasicConstants() {

    /** This object, for callers that write `instance`. */
    val instance get() = this

    /**
     * These fields start at fixed defaults and have no custom accessors or persistence, so they
     * return to these values whenever the process restarts. They are not marked volatile, so
     * writes from one thread have no visibility guarantee for others.
     */
    var enabled: Boolean = false
    /**
     * Null until some caller assigns a response, so every reader of this field, loginStatusInfo
     * and collectConfig has to handle null.
     */
    var adminKickoutQuery: PbInternal.EqIiAdminKickoutQuery? = null
    var lastPollTime: Long = 0L
    var sessionId: Long = 0L
    var ready: Boolean = false
    /**
     * Nullable Boolean, so an unset null stays distinguishable from an explicit false.
     */
    var pendingFlag: Boolean? = null
    var loginStatusInfo: PbUser.UserLoginStatusInfo? = null
    var muted: Boolean = false
    var selectedTag: String = ""
    var collectConfig: PbCollect.CollectConfigQueryResponse? = null
    /** Uid of the user who invited this one, sent with sign-up; 0 when none. */
    var inviterUid: Long = 0L

    /** Whether the group id item of the group setting screen opens the set-id dialog. */
    const val IS_GET_VIRTUAL_GROUP_ID = true

    /** 网页在线 */
    var webOnline: WebOnlineBean = WebOnlineBean(false, "")

    /** 切换后台的时间2 */
    var userId2: Long = SpUserHelper.instance.switchBackgroundTime
        set(value) {
            // The in-memory value is updated first and then stored. Because the initializer above
            // reads the same stored value, it survives a restart, including the Long.MAX_VALUE
            // that isSessionActive writes here.
            field = value
            // 设置到本地
            SpUserHelper.instance.switchBackgroundTime = value
        }

    /** 锁屏时间 */
    var idleThreshold = SpHoldHelper.instance.lockScreenDelay

    /** 消息通知是否打开 */
    var notifyEnabled = true

    /** 通知内容 */
    var lastNotice: Pair<Long, CharSequence> = Pair(0, "")

    /** 是否获取到H5地址 */
    var addressReady = AddressUtils.instance.isAlternateRoute()

    /**
     * A fixed key string, used where the key for the topic picture choose count is needed.
     */
    private val topicPictureMaxChooseKey = "INTENT_TOPIC_PICTURE_MAX_CHOOSE_COUNT"

    private var initialized: Boolean = true

    /**
     * Closed LongRange, so it contains exactly two values, -1 and 0; a `in validRange` check is
     * true only for those two values.
     */
    val validRange = (-1L..0L)

    //可以挑选的范围4-9
    val pageRange = (4..9)

    /**
     * Built eagerly, with each label resolved through UiUtil when the object loads. Labels
     * therefore stay in the language active at that moment. Each entry holds a label, a raw sound
     * resource, a length text and a lowercase tag, and lookups match on the tag. Position 0 is the
     * fallback in findBellByTag, so the list must stay non-empty and the default entry should stay
     * first.
     */
    val listNoticeBell: ArrayList<BellsBean> = arrayListOf(
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_default),
            R.raw.notification_audio,
            "1s",
            "default"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_bird),
            R.raw.bird,
            "4s",
            "bird"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_dingDong),
            R.raw.ding_dong,
            "1s",
            "dingdong"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_kakao),
            R.raw.kakao,
            "1s",
            "kakao"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_knife),
            R.raw.knife,
            "1s",
            "knife"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_magic),
            R.raw.magic,
            "3s",
            "magic"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_notice),
            R.raw.notice,
            "2s",
            "notice"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_notice2),
            R.raw.notice2,
            "1s",
            "notice2"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_positive),
            R.raw.positive,
            "3s",
            "positive"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_robot),
            R.raw.robot,
            "3s",
            "robot"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_sanQuan),
            R.raw.san_quan,
            "1s",
            "sanquan"
        ),
        BellsBean(
            UiUtil.instance.getString2(R.string.audio_yinFu),
            R.raw.yin_fu,
            "2s",
            "yinfu"
        ),

        )

    /**
     * The default argument is evaluated on every call, so each call reads the currently stored
     * active bell and a newly chosen bell takes effect at once. Callers can also pass any tag
     * explicitly.
     */
    fun findBellByTag(bellTag: String = SpHoldHelper.instance.activeBells): BellsBean {
        // Linear scan in list order; if two entries ever shared a tag, the earlier one would win.
        listNoticeBell.forEach {
            // Exact, case-sensitive String equality. For example, "bird" returns the second entry,
            // but "Bird" matches nothing.
            if (bellTag == it.tag) return it
        }
        // Any tag not in the list falls back to the first entry rather than to null, so callers
        // always get a playable bell. This includes a blank tag or one stored by an older list.
        return listNoticeBell[0]
    }

    /**
     * The bell the user chose (findBellByTag with the stored tag), under the names the
     * notification builders call.
     */
    fun getBellConfig(): BellsBean = findBellByTag()

    fun getBellsConfig(): BellsBean = findBellByTag()

    /**
     * 选择的范围0到7
     */
    private val chooseRange = (0..7)

    // 用户可选择的状态，以状态名称为键
    private val userStatusLazy = lazy {
        // Keys are the same localised titles stored in each bean. If two titles ever resolved to
        // the same text, the later put would replace the earlier value while keeping the first
        // key's position, and the map would lose an entry. LinkedHashMap keeps the written order,
        // so entries with the same third constructor argument (1, 2, 3, then 4) stay next to each
        // other when iterated.
        linkedMapOf(
            UiUtil.instance.getString2(R.string.status_1_1) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_1),
                        R.mipmap.zt_1xq,
                        1, false,
                        R.string.status_hint_1_1
                    ),
            UiUtil.instance.getString2(R.string.status_1_2) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_2),
                        R.mipmap.zt_2xq,
                        1, false,
                        R.string.status_hint_1_2
                    ),

            UiUtil.instance.getString2(R.string.status_1_3) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_3),
                        R.mipmap.zt_3xq,
                        1, false,
                        R.string.status_hint_1_3
                    ),

            UiUtil.instance.getString2(R.string.status_1_4) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_4),
                        R.mipmap.xq4,
                        1, false,
                        R.string.status_hint_1_4
                    ),


            UiUtil.instance.getString2(R.string.status_1_5) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_5),
                        R.mipmap.xq5,
                        1, false,
                        R.string.status_hint_1_5
                    ),

            UiUtil.instance.getString2(R.string.status_1_6) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_6),
                        R.mipmap.xq6,
                        1, false,
                        R.string.status_hint_1_6
                    ),

            UiUtil.instance.getString2(R.string.status_1_7) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_7),
                        R.mipmap.zt_7xq,
                        1, false,
                        R.string.status_hint_1_7
                    ),

            UiUtil.instance.getString2(R.string.status_1_8) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_8),
                        R.mipmap.zt_8xq,
                        1, false,
                        R.string.status_hint_1_8
                    ),

            UiUtil.instance.getString2(R.string.status_1_9) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_9),
                        R.mipmap.zt_9xq,
                        1, false,
                        R.string.status_hint_1_9
                    ),

            UiUtil.instance.getString2(R.string.status_1_10) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_10),
                        R.mipmap.zt_10xq,
                        1, false,
                        R.string.status_hint_1_10
                    ),

            UiUtil.instance.getString2(R.string.status_1_11) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_11),
                        R.mipmap.xq11,
                        1, false,
                        R.string.status_hint_1_11
                    ),

            UiUtil.instance.getString2(R.string.status_1_12) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_1_12),
                        R.mipmap.xq12,
                        1, false,
                        R.string.status_hint_1_12
                    ),

            UiUtil.instance.getString2(R.string.status_2_7) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_7),
                        R.mipmap.zt_13xq,
                        2, false,
                        R.string.status_hint_2_7
                    ),

            UiUtil.instance.getString2(R.string.status_2_6) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_6),
                        R.mipmap.zt_14xq,
                        2, false,
                        R.string.status_hint_2_6
                    ),

            UiUtil.instance.getString2(R.string.status_2_3) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_3),
                        R.mipmap.zt_15xq,
                        2, false,
                        R.string.status_hint_2_3
                    ),

            UiUtil.instance.getString2(R.string.status_2_1) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_1),
                        R.mipmap.zt_16xq,
                        2, false,
                        R.string.status_hint_2_1
                    ),

            UiUtil.instance.getString2(R.string.status_2_4) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_4),
                        R.mipmap.zt_17xq,
                        2, false,
                        R.string.status_hint_2_4
                    ),

            UiUtil.instance.getString2(R.string.status_2_5) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_5),
                        R.mipmap.zt_18xq,
                        2, false,
                        R.string.status_hint_2_5
                    ),

            UiUtil.instance.getString2(R.string.status_2_2) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_2),
                        R.mipmap.zt_19xq,
                        2, false,
                        R.string.status_hint_2_2
                    ),

            UiUtil.instance.getString2(R.string.status_2_8) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_8),
                        R.mipmap.zt_20xq,
                        2, false,
                        R.string.status_hint_2_8
                    ),

            UiUtil.instance.getString2(R.string.status_2_9) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_9),
                        R.mipmap.zt_21xq,
                        2, false,
                        R.string.status_hint_2_9
                    ),

            UiUtil.instance.getString2(R.string.status_2_10) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_2_10),
                        R.mipmap.zt_22xq,
                        2, false,
                        R.string.status_hint_2_10
                    ),

            UiUtil.instance.getString2(R.string.status_3_5) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_5),
                        R.mipmap.zt_23xq,
                        3, false,
                        R.string.status_hint_3_5
                    ),

            UiUtil.instance.getString2(R.string.status_3_2) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_2),
                        R.mipmap.zt_24xq,
                        3, false,
                        R.string.status_hint_3_2
                    ),

            UiUtil.instance.getString2(R.string.status_3_4) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_4),
                        R.mipmap.zt_25xq,
                        3, false,
                        R.string.status_hint_3_4
                    ),

            UiUtil.instance.getString2(R.string.status_3_1) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_1),
                        R.mipmap.zt_26xq,
                        3, false,
                        R.string.status_hint_3_1
                    ),

            UiUtil.instance.getString2(R.string.status_3_3) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_3),
                        R.mipmap.zt_27xq,
                        3, false,
                        R.string.status_hint_3_3
                    ),

            UiUtil.instance.getString2(R.string.status_3_9) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_9),
                        R.mipmap.zt_28xq,
                        3, false,
                        R.string.status_hint_3_9
                    ),

            UiUtil.instance.getString2(R.string.status_3_10) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_10),
                        R.mipmap.zt_29xq,
                        3, false,
                        R.string.status_hint_3_10
                    ),

            UiUtil.instance.getString2(R.string.status_3_6) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_6),
                        R.mipmap.zt_30xq,
                        3, false,
                        R.string.status_hint_3_6
                    ),

            UiUtil.instance.getString2(R.string.status_3_8) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_8),
                        R.mipmap.zt_31xq,
                        3, false,
                        R.string.status_hint_3_8
                    ),

            UiUtil.instance.getString2(R.string.status_3_7) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_7),
                        R.mipmap.zt_32xq,
                        3, false,
                        R.string.status_hint_3_7
                    ),

            UiUtil.instance.getString2(R.string.status_3_11) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_3_11),
                        R.mipmap.zt_33xq,
                        3, false,
                        R.string.status_hint_3_11
                    ),

            UiUtil.instance.getString2(R.string.status_4_3) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_3),
                        R.mipmap.zt_34xq,
                        4, false,
                        R.string.status_hint_4_3
                    ),

            UiUtil.instance.getString2(R.string.status_4_5) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_5),
                        R.mipmap.zt_35xq,
                        4, false,
                        R.string.status_hint_4_5
                    ),

            UiUtil.instance.getString2(R.string.status_4_7) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_7),
                        R.mipmap.zt_36xq,
                        4, false,
                        R.string.status_hint_4_7
                    ),

            UiUtil.instance.getString2(R.string.status_4_6) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_6),
                        R.mipmap.zt_37xq,
                        4, false,
                        R.string.status_hint_4_6
                    ),

            UiUtil.instance.getString2(R.string.status_4_2) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_2),
                        R.mipmap.zt_38xq,
                        4, false,
                        R.string.status_hint_4_2
                    ),

            UiUtil.instance.getString2(R.string.status_4_8) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_8),
                        R.mipmap.zt_39xq,
                        4, false,
                        R.string.status_hint_4_8
                    ),

            UiUtil.instance.getString2(R.string.status_4_1) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_1),
                        R.mipmap.zt_40xq,
                        4, false,
                        R.string.status_hint_4_1
                    ),

            UiUtil.instance.getString2(R.string.status_4_4) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_4),
                        R.mipmap.zt_41xq,
                        4, false,
                        R.string.status_hint_4_4
                    ),

            UiUtil.instance.getString2(R.string.status_4_9) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_9),
                        R.mipmap.zt_42xq,
                        4, false,
                        R.string.status_hint_4_9
                    ),

            UiUtil.instance.getString2(R.string.status_4_10) to
                    UserStatusBean(
                        UiUtil.instance.getString2(R.string.status_4_10),
                        R.mipmap.zt_43xq,
                        4, false,
                        R.string.status_hint_4_10
                    ),
        )
    }

    /**
     * Delegating to lazy means the map is built once, on the first read, under Kotlin's default
     * synchronized mode. Concurrent first readers therefore share one instance.
     */
    val statusData: LinkedHashMap<String, UserStatusBean> by userStatusLazy

    /**
     * Returns the same mutable map instance that statusData holds, not a copy, so any change a
     * caller makes is seen by every other user of the map.
     */
    fun getUserStatusMap(): LinkedHashMap<String, UserStatusBean> = statusData

    /**
     * Runs the persisted timestamp and idleThreshold through one subtraction, so both must use the
     * same unit as System.currentTimeMillis, milliseconds. The result also depends on mainFlag,
     * which is defined outside this object.
     */
    fun isSessionActive(): Boolean {
        // Example: userId2 = 10_000 and idleThreshold = 3_000. At now = 14_000 the gap is 4_000,
        // so flag is true. At now = 12_000 the gap is 2_000, so flag is false. A userId2 later
        // than now gives a negative gap and also false.
        val flag = System.currentTimeMillis() - userId2 >= idleThreshold
        // This branch depends only on the time check, so it runs whether or not mainFlag is set.
        if (!flag) {
            // This goes through the setter, so Long.MAX_VALUE is also stored. Afterwards, now -
            // Long.MAX_VALUE is a large negative number (no overflow for a positive now), so every
            // later call returns false until some other code sets userId2 again.
            userId2 = Long.MAX_VALUE
        }
        // Both conditions must hold. A long enough gap with mainFlag false still returns false,
        // and the stored time is left unchanged in that case.
        return flag && mainFlag
    }

    /**
     * Checks for the HTTP 3xx redirection class.
     */
    fun isRedirectCode(i: Int): Boolean {
        // Lower bound inclusive, upper bound exclusive, so 300 through 399 pass. For example, 302
        // is true, while 400 and 299 are false.
        return 300 <= i && i < 400
    }

    /**
     * Checks for the HTTP 1xx informational class.
     */
    fun isProvisionalCode(i: Int): Boolean {
        // Same half-open shape as isRedirectCode: 100 through 199 pass. For example, 101 is true
        // and 200 is false.
        return 100 <= i && i < 200
    }

    /** Whether the device's location service is on. */
    fun isLocationEnabled(): Boolean = MapUtil.isLocationEnabled(UiUtil.context)

}
