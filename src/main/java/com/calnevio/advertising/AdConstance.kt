/*
 * Holds the ad configuration: fixed constants for AdMob units, ad-kind codes, slot names and
 * platform app ids, plus per-package ids chosen by asking AdTools.instance whether the app is the
 * main or the alternate package. Const members are inlined by the compiler. The computed vals run
 * their AdTools checks once, the first time a non-const member or function of AdConstance is used,
 * and what AdTools reports at that moment stays fixed for the life of the process. The code-id and
 * position-id functions pass these per-package values to the TT and GDT loaders, and getRequest
 * wraps hyAdId in a JSON body for the endpoint held in sspUrl.
 */
package com.calnevio.advertising

import com.calnevio.advertising.utils.AdTools
import java.util.UUID
import org.json.JSONObject

/**
 * 广告相关常数
 */
object AdConstance {
    /**
     * Being const, this default is inlined wherever it is used, and sspUrl starts from it; the mid
     * query parameter is fixed inside the string.
     */
    const val SSP_URL = "http://ssp.example/v2/app/?mid=2075"

    /**
     * Where HY ad requests go; SSP_URL unless a test points it at a local server.
     */
    var sspUrl = SSP_URL

    //默认广告单元  admob
    const val AD_UNIT_G = "YOUR_ADMOB_UNIT_ID_1"
    const val AD_UNIT_H = "YOUR_ADMOB_UNIT_ID_2"
    const val AD_UNIT_I = "YOUR_ADMOB_UNIT_ID_3"
    const val AD_UNIT_J = "YOUR_ADMOB_UNIT_ID_4"
    const val AD_UNIT_K = "YOUR_ADMOB_UNIT_ID_5"
    const val AD_UNIT_L = "YOUR_ADMOB_UNIT_ID_6"
    //广告类型
    const val AD_KIND_M = 0x00
    /**
     * The kind codes run consecutively from AD_KIND_M at 0 to AD_KIND_S at 6, so the seven values
     * are all distinct.
     */
    const val AD_KIND_N = 0x01
    const val AD_KIND_O = 0x02
    const val AD_KIND_P = 0x03
    const val AD_KIND_Q = 0x04
    const val AD_KIND_R = 0x05
    const val AD_KIND_S = 0x06

    /**
     * Every slot value equals its constant name without the SLOT_ prefix except SLOT_INT_TT, whose
     * value is INT_tt; string comparisons are case-sensitive, so match against the constant rather
     * than a retyped literal.
     */
    const val SLOT_OP_TT = "OP_TT"
    const val SLOT_RE_TT = "RE_TT"
    const val SLOT_BA_TT = "BA_TT"
    const val SLOT_DS_TT = "DS_TT"
    const val SLOT_INT_TT = "INT_tt"
    const val SLOT_OP_GDT = "OP_GDT"
    const val SLOT_RE_GDT = "RE_GDT"
    const val SLOT_BA_GDT = "BA_GDT"
    const val SLOT_DS_GDT = "DS_GDT"
    const val SLOT_INT_GDT = "INT_GDT"
    const val SLOT_OP_MS = "OP_MS"
    const val SLOT_RE_MS = "RE_MS"
    const val SLOT_BA_MS = "BA_MS"
    const val SLOT_DS_MS = "DS_MS"
    const val SLOT_INT_MS = "INT_MS"
    const val SLOT_OP_ZJ = "OP_ZJ"
    const val SLOT_RE_ZJ = "RE_ZJ"
    const val SLOT_BA_ZJ = "BA_ZJ"
    const val SLOT_DS_ZJ = "DS_ZJ"
    const val SLOT_INT_JS = "INT_JS"
    //HY 广告 slot id
    const val SLOT_OP_HY = "OP_HY"
    const val SLOT_RE_HY = "RE_HY"
    const val SLOT_BA_HY = "BA_HY"
    const val SLOT_DS_HY = "DS_HY"
    const val SLOT_INT_HY = "INT_HY"

    //广点通appid
    const val GDT_APP_ID_PUBLIC = "YOUR_GDT_APP_ID_PUBLIC"
    const val GDT_APP_ID_ALT = "YOUR_GDT_APP_ID_ALT"

    /**
     * The main package is checked before the alternate one, so if both checks held the main value
     * would win; here the main and fallback branches return the same key, and only the alternate
     * package gets a different one.
     */
    val channelKeyA = if (AdTools.instance.isMainPackage()) {
        "YOUR_CHANNEL_KEY_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_CHANNEL_KEY_2"
    } else {
        "YOUR_CHANNEL_KEY_1"
    }

    /**
     * Unlike its neighbours, this key does not depend on the package, so every build uses the same
     * value.
     */
    val channelKeyB = "YOUR_CHANNEL_KEY_3"

    /**
     * Example: in the alternate package isMainPackage is false and isAltPackage is true, so the
     * second branch is taken; a package matching neither check gets the third.
     */
    val ttAppId = if (AdTools.instance.isMainPackage()) {
        "YOUR_TT_APP_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_TT_APP_ID_2"
    } else {
        "YOUR_TT_APP_ID_3"
    }
    val ttRewardId = if (AdTools.instance.isMainPackage()) {
        "YOUR_TT_REWARD_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_TT_REWARD_ID_2"
    } else {
        "YOUR_TT_REWARD_ID_3"
    }
    val ttSplashId = if (AdTools.instance.isMainPackage()) {
        "YOUR_TT_SPLASH_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_TT_SPLASH_ID_2"
    } else {
        "YOUR_TT_SPLASH_ID_3"
    }
    val ttInterstitialId = if (AdTools.instance.isMainPackage()) {
        "YOUR_TT_INTERSTITIAL_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_TT_INTERSTITIAL_ID_2"
    } else {
        "YOUR_TT_REWARD_ID_3"
    }
    val ttAppKey = if (AdTools.instance.isMainPackage()) {
        "YOUR_TT_APP_KEY_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_TT_APP_KEY_2"
    } else {
        ""
    }
    val gdtAppId = if (AdTools.instance.isMainPackage()) {
        "YOUR_GDT_APP_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_GDT_APP_ID_2"
    } else {
        "YOUR_GDT_APP_ID_3"
    }
    val gdtAppKey = if (AdTools.instance.isMainPackage()) {
        "YOUR_GDT_APP_KEY_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_GDT_APP_KEY_2"
    } else {
        "YOUR_GDT_APP_ID_3"
    }
    val msAppId = if (AdTools.instance.isMainPackage()) {
        "YOUR_MS_APP_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_MS_APP_ID_2"
    } else {
        "YOUR_MS_APP_ID_3"
    }
    val zjAppId = if (AdTools.instance.isMainPackage()) {
        "YOUR_ZJ_APP_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_ZJ_APP_ID_2"
    } else {
        "YOUR_ZJ_APP_ID_3"
    }
    val msRewardId = if (AdTools.instance.isMainPackage()) {
        "YOUR_MS_REWARD_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_MS_REWARD_ID_2"
    } else {
        "YOUR_MS_REWARD_ID_3"
    }
    val msSplashId = if (AdTools.instance.isMainPackage()) {
        "YOUR_MS_SPLASH_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_MS_SPLASH_ID_2"
    } else {
        "YOUR_MS_SPLASH_ID_3"
    }
    val msInterstitialId = if (AdTools.instance.isMainPackage()) {
        "YOUR_MS_INTERSTITIAL_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_MS_INTERSTITIAL_ID_2"
    } else {
        ""
    }

    val msNativeId = if (AdTools.instance.isMainPackage()) {
        "YOUR_MS_NATIVE_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_MS_NATIVE_ID_2"
    } else {
        ""
    }

    val msFeedId = if (AdTools.instance.isMainPackage()) {
        "YOUR_MS_FEED_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_MS_FEED_ID_2"
    } else {
        "YOUR_MS_FEED_ID_1"
    }

    val msDrawId = if (AdTools.instance.isMainPackage()) {
        "YOUR_MS_NATIVE_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_MS_DRAW_ID"
    } else {
        "YOUR_MS_NATIVE_ID_1"
    }


    /**
     * The ds ids test only isAltPackage, so the main package and any other package share the else
     * value.
     */
    val dsSplashId = if (AdTools.instance.isAltPackage()) {
        "YOUR_DS_SPLASH_ID_2"
    } else {
        "YOUR_DS_SPLASH_ID_1"
    }
    val dsRewardId = if (AdTools.instance.isAltPackage()) {
        "YOUR_DS_REWARD_ID_2"
    } else {
        "YOUR_DS_REWARD_ID_1"
    }
    val dsBannerId = if (AdTools.instance.isAltPackage()) {
        "YOUR_DS_BANNER_ID_2"
    } else {
        "YOUR_DS_BANNER_ID_1"
    }
    val dsInterstitialId = if (AdTools.instance.isAltPackage()) {
        "YOUR_DS_INTERSTITIAL_ID_2"
    } else {
        "YOUR_DS_INTERSTITIAL_ID_1"
    }
    val dsNativeId = if (AdTools.instance.isAltPackage()) {
        "YOUR_DS_NATIVE_ID_2"
    } else {
        "YOUR_DS_NATIVE_ID_1"
    }

    /**
     * This value becomes the tagid of every body built by getRequest, so it selects which HY slot
     * each SSP request targets.
     */
    val hyAdId = if (AdTools.instance.isMainPackage()) {
        "YOUR_HY_AD_ID_1"
    } else if (AdTools.instance.isAltPackage()) {
        "YOUR_HY_AD_ID_2"
    } else {
        ""
    }

    const val EMPTY_TEXT = ""

    /**
     * These fixed ids are const and do not vary with the package, unlike ttAppId and gdtAppId
     * above.
     */
    const val TT_APP_ID_PUBLIC = "YOUR_TT_APP_ID_PUBLIC"
    const val TT_APP_ID_ALT = "YOUR_TT_APP_ID_ALT"
    const val PACKAGE_NAME = "com.example.messenger"
    const val SITE_HOST = "www.messenger.example"

    /**
     * Platform codes as selectAdPlatform returns them; only GDT's is read by name.
     */
    object Channel {
        const val C_GDT = 2
    }

    /**
     * Code ids the TT loader asks for; the preload request uses the same reward slot.
     */
    fun rewardCodeId() = ttRewardId
    /**
     * Returns the same ttRewardId as rewardCodeId, so changing that val moves the normal and
     * preload requests together.
     */
    fun preloadRewardCodeId() = ttRewardId
    fun openScreenCodeId() = ttSplashId
    /**
     * The data-stream id comes from msFeedId, not from a TT val.
     */
    fun dataStreamCodeId() = msFeedId

    /**
     * Position ids the GDT loader asks for; the secondary reward uses the same reward position.
     */
    fun gdtSplashPosId() = dsSplashId
    fun gdtRewardPosId() = dsRewardId
    /**
     * The GDT splash and both reward position functions read ds vals, so they follow isAltPackage
     * alone.
     */
    fun gdtSecondaryRewardPosId() = dsRewardId

    /**
     * Body of one HY SSP request for this package's hyAdId slot, with a fresh request id.
     */
    fun getRequest(): String = JSONObject().put("id", UUID.randomUUID().toString()).put("tagid", hyAdId).toString()
}
