/*
 * Fronts an advertising SDK for the app: callers pass a listener and ask for open-screen,
 * reward-video, data-stream, interstitial or banner ads. Lazily created SDK observers forward each
 * callback to every listener in the shared adListeners set that implements the matching interface.
 * When a show call returns a positive platform number, the request is recorded through
 * AdRecordUtil. The init block installs a data callback that keeps a per-day reward count in
 * SpHoldHelper. applyAdPercentConfig turns server config into per-platform weights, and closeAd
 * removes a listener and tears down the matching observer.
 */
package com.dorlarix.basic.utils.ad

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.calnevio.advertising.activity.SeeVideoActivity
import com.calnevio.advertising.listener.OnBannerAdObserver
import com.calnevio.advertising.listener.OnDataStreamAdObserver
import com.calnevio.advertising.listener.OnDataStreamAdRenderObserver
import com.calnevio.advertising.listener.OnInterstitialObserver
import com.calnevio.advertising.listener.OnOpenScreenAdObserver
import com.calnevio.advertising.listener.OnRewardAdObserver
import com.calnevio.advertising.listener.OnVideoDataObserver
import com.calnevio.advertising.utils.AdDataCallback
import com.calnevio.advertising.utils.AdPercentController
import com.calnevio.advertising.utils.AdTools
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.bean.serialize.AdPercentConfigBeanItem
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.interfaces.ad.OnAdListener
import com.dorlarix.basic.interfaces.ad.OnDataStreamAdListener
import com.dorlarix.basic.interfaces.ad.OnDataStreamAdRenderListener
import com.dorlarix.basic.interfaces.ad.OnInterstitialAdListener
import com.dorlarix.basic.interfaces.ad.OnOpenScreenAdListener
import com.dorlarix.basic.interfaces.ad.OnRewardVideoAdListener
import com.dorlarix.basic.utils.AddressUtils
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.share.WeChatUtils
import com.dorlarix.im.PbEncrypt
import com.dorlarix.im.PbEncrypt.AdvertPlatformSource.APS_ChuanShanJia
import com.dorlarix.im.PbEncrypt.AdvertPlatformSource.APS_FN
import com.dorlarix.im.PbEncrypt.AdvertPlatformSource.APS_HY
import com.dorlarix.im.PbEncrypt.AdvertPlatformSource.APS_None
import com.dorlarix.im.PbEncrypt.AdvertPlatformSource.APS_YouLiangHui
import com.dorlarix.im.PbEncrypt.AdvertPlatformSource.APS_ZJ
import com.dorlarix.im.PbEncrypt.AdvertSource.GameRewardReq
import com.dorlarix.im.PbEncrypt.AdvertSource.GameRewardShow
import com.dorlarix.im.PbEncrypt.AdvertSource.InsertScreenReq
import com.dorlarix.im.PbEncrypt.AdvertSource.RewardReq
import com.dorlarix.im.PbEncrypt.AdvertSource.RewardShow

object AdProxy {

    /**
     * One set is shared by every ad kind; each observer picks its targets with an `is` check, so a
     * listener only hears callbacks for the interfaces it implements.
     */
    private val adListeners = mutableSetOf<OnAdListener>()

    /**
     * Converts the SDK's platform number into the record enum, for example 6 gives APS_HY. Any
     * number not listed, such as 0 or 3, gives APS_None.
     */
    private fun toPlatformSource(platform: Int) = when (platform) {
        1 -> APS_ChuanShanJia
        2 -> APS_YouLiangHui
        6 -> APS_HY
        4 -> APS_FN
        5 -> APS_ZJ
        else -> APS_None
    }

    /**
     * Because the collection is a set, registering the same listener twice leaves a single entry,
     * so it is notified once.
     */
    private fun registerAdListener(listener: OnAdListener) {
        if (!adListeners.contains(listener)) {
            adListeners.add(listener)
        }
    }

    /**注销监听*/
    private fun unRegisterAdListener(listener: OnAdListener) {
        // Removal runs inside tryLogOrNull, so a failure during removal is handled there and does
        // not reach closeAd.
        if (adListeners.contains(listener)) {
            tryLogOrNull { adListeners.remove(listener) }
        }
    }

    /**开屏*/
    private val adOpenScreen by lazy {
        // onAdTypeSelected first records an OpenShow for the chosen platform and then tells
        // open-screen listeners the ad loaded. onNoAd reports the ad as closed, so callers can
        // move on as if an ad had finished.
        object : OnOpenScreenAdObserver {
            override fun onAdTypeSelected(type: Int) {
                AdRecordUtil.recordAdvert(PbEncrypt.AdvertSource.OpenShow, toPlatformSource(type))
                adListeners.forEach { if (it is OnOpenScreenAdListener) it.onOpenScreenAdLoaded() }
            }

            override fun onNoAd() {
                adListeners.forEach { if (it is OnOpenScreenAdListener) it.onOpenScreenAdClosed() }
            }

            override fun loadAdError(code: Int, msg: String, data: Any?) {
                adListeners.forEach { if (it is OnOpenScreenAdListener) it.onAdEvent(code, msg, data) }
            }
        }
    }

    /**
     * Ads are suppressed for VIP users. They are also suppressed when the alternate route is
     * active and the user is not valid; the route alone does not suppress them.
     */
    fun isAdSuppressed(): Boolean {
        return BasicInvoke.call.isVip() || (AddressUtils.isAlternateRoute() && !SpUserHelper.isUserValid())
    }

    /**加载开屏*/
    fun showOpenScreenAd(activity: Activity, fillViewGroup: ViewGroup, topCoverView: View, listener: OnOpenScreenAdListener): Int {
        registerAdListener(listener)
        // The listener is registered before showSplash so callbacks fired during the call are
        // delivered. A positive return is the platform that took the request and is recorded as
        // OpenReq; zero or below records nothing but is still returned to the caller.
        val platform = adOpenScreen.showSplash(activity, fillViewGroup, topCoverView)
        if (platform > 0) {
            AdRecordUtil.recordAdvert(PbEncrypt.AdvertSource.OpenReq, toPlatformSource(platform))
        }
        return platform
    }

    /**banner*/
    private val adBanner by lazy {
        OnBannerAdObserver()
    }

    /**加载banner*/
    fun showBannerAd(activity: Activity, fillViewGroup: ViewGroup) {
        adBanner.showBanner(activity, fillViewGroup)
    }


    /**激励*/
    private val adRewardVideoLoad by lazy {
        // Each SDK callback maps to one listener method: onRewardCached goes to onRewardVideoEnd,
        // onRewardLoadFailed to onRewardVideoReward with the reward details, and onRewardVerified
        // to onRewardVideoReady.
        object : OnRewardAdObserver {
            override fun onRewardCached(cached: Boolean) {
                adListeners.forEach { if (it is OnRewardVideoAdListener) it.onRewardVideoEnd() }
            }

            override fun onRewardLoadFailed(isGame: Boolean,
                     type: Int,
                     rewardName: String,
                     awardTriple: Any?,
                     loadFailToCache: Boolean) {
                adListeners.forEach { if (it is OnRewardVideoAdListener) it.onRewardVideoReward(isGame, type, rewardName, awardTriple) }
            }

            override fun loadAdError(code: Int, msg: String, data: Any?) {
                adListeners.forEach { if (it is OnRewardVideoAdListener) it.onAdEvent(code, msg, data) }
            }

            override fun onRewardVerified(isGame: Boolean, platform: Int) {
                // The record type follows isGame, so a game reward is logged as GameRewardShow and
                // any other as RewardShow.
                AdRecordUtil.recordAdvert(if (isGame) GameRewardShow else RewardShow, toPlatformSource(platform))
                adListeners.forEach { if (it is OnRewardVideoAdListener) it.onRewardVideoReady() }
            }

        }
    }

    /**加载激励*/
    fun loadRewardVideoAd(activity: Activity, rewardName: String = "", rewardType: Int = 1, triple: Any? = null, isGame: Boolean = false, listener: OnRewardVideoAdListener) {
        // mainFlag is cleared before the reward ad is requested, on every call, whether or not a
        // platform takes it.
        BasicConstants.mainFlag = false
        registerAdListener(listener)
        val platform = adRewardVideoLoad.showRewardAd(activity, rewardName, rewardType, triple, isGame)
        if (platform > 0) {
            // Request logging uses the same isGame split as the show logging: GameRewardReq or
            // RewardReq.
            AdRecordUtil.recordAdvert(if (isGame) GameRewardReq else RewardReq, toPlatformSource(platform))
        }
    }

    /**信息流*/

    private val adDataStream by lazy {
        object : OnDataStreamAdObserver {
            override fun onNoAd() {
                adListeners.forEach { if (it is OnDataStreamAdListener) it.onDataStreamAdReady() }
            }

            override fun <T> onAdListLoaded(adList: List<T>) {
                adListeners.forEach { if (it is OnDataStreamAdListener) it.onDataStreamAdLoaded(adList) }
            }

            override fun loadAdError(code: Int, msg: String, data: Any?) {
                adListeners.forEach { if (it is OnDataStreamAdListener) it.onAdEvent(code, msg, data) }
            }
        }
    }

    /**加载list流*/
    fun loadDataStreamAd(activity: Activity, listener: OnDataStreamAdListener) {
        registerAdListener(listener)
        // The listener's toString() is the key the SDK uses for this load. renderDataStreamAd and
        // closeAd derive the same key from the listener, so the same listener instance must be
        // passed to all three calls.
        adDataStream.loadDataStream(listener.toString(), activity)
    }

    /**数据流初次加载完后 渲染ad*/
    fun renderDataStreamAd(activity: Activity, listener: OnDataStreamAdRenderListener, loadListener: OnDataStreamAdListener) = adDataStream.renderDataStream(loadListener.toString(), activity, object : OnDataStreamAdRenderObserver {
        override fun onAdRendered(view: View?, adTag: String) {
            listener.onDataStreamAdRendered(view, adTag)
        }
    })

    /**插屏*/
    private val adInterstitial by lazy {
        object : OnInterstitialObserver {
            override fun loadAdError(code: Int, msg: String, data: Any?) {
                adListeners.forEach { if (it is OnInterstitialAdListener) it.onAdEvent(code, msg, data) }
            }

            /**
             * The SDK's fallback callback is reported to interstitial listeners as
             * onInterstitialReady.
             */
            override fun onAdFallback() {
                adListeners.forEach { if (it is OnInterstitialAdListener) it.onInterstitialReady() }
            }
        }
    }

    fun loadInterstitialAd(activity: Activity, listener: OnInterstitialAdListener) {
        registerAdListener(listener)
        // Like the other show calls, a positive platform return is logged as InsertScreenReq, and
        // nothing is logged otherwise.
        val platform = adInterstitial.showInterstitial(activity)
        if (platform > 0) {
            AdRecordUtil.recordAdvert(InsertScreenReq, toPlatformSource(platform))
        }
    }

    private val adVideoData by lazy {
        object : OnVideoDataObserver {
            override fun loadAdError(code: Int, msg: String, data: Any?) {
                // Errors from this observer are shown to the user as a toast, with the code
                // widened to Long for formatRequestError.
                UiUtil.instance.showToast(UiUtil.instance.formatRequestError(code.toLong(), msg))
            }
        }
    }

    /**
     * Runs once, when AdProxy is first accessed. From then on the SDK reads the daily reward count
     * and limit through this callback.
     */
    init {
        AdDataCallback.setListener(object : AdDataCallback.DataCallbackListener {
            // This getter has side effects. If the stored date is not today, it sets the date to
            // the server time and the count to 0 and returns 0. For example, a date from yesterday
            // with a count of 5 reads as 0 and resets the stored values.
            override val adCount: Int
                get() = if (TimeUtils.isToday(SpHoldHelper.rewardShowDate)) {
                    SpHoldHelper.rewardShowCount
                } else {
                    SpHoldHelper.rewardShowDate = ServerSync.getServerTime()
                    SpHoldHelper.rewardShowCount = 0
                    0
                }

            override val maxAdCount: Int
                get() = SpHoldHelper.rewardAdCount

            // A completed ad adds one to today's count, or starts at 1 on a new day. The date is
            // then set to the server time in both cases, so the next isToday check passes.
            override fun onComplete() {
                if (TimeUtils.isToday(SpHoldHelper.rewardShowDate)) {
                    SpHoldHelper.rewardShowCount += 1
                } else {
                    SpHoldHelper.rewardShowCount = 1
                }
                SpHoldHelper.rewardShowDate = ServerSync.getServerTime()
            }

            // The SDK's event is passed on as a mini-program launch. If WeChatUtils.instance is
            // null, nothing happens.
            override fun onEvent(miniId: String, miniPath: String) {
                WeChatUtils.instance?.launchMiniProgram(miniId, miniPath)
            }
        })
    }

    val adPercent get() = AdPercentController.percent

    /**关闭广告*/
    fun closeAd(listener: OnAdListener?, list: List<Long>? = null) {
        // Only the first matching branch runs, so a listener that implements several interfaces is
        // removed and torn down for only one ad kind. Passing null is how the banner is destroyed.
        when (listener) {
            is OnOpenScreenAdListener -> {
                unRegisterAdListener(listener)
                adOpenScreen.onDestroy()
            }

            is OnRewardVideoAdListener -> {
                unRegisterAdListener(listener)
                adRewardVideoLoad.onDestroy()
            }

            is OnDataStreamAdListener -> {
                unRegisterAdListener(listener)
                // The data-stream observer is not destroyed. Only this listener's key is
                // unregistered, and an empty list is passed.
                adDataStream.unregisterListener(listener.toString(), ArrayList())
            }

            is OnInterstitialAdListener -> {
                unRegisterAdListener(listener)
                adInterstitial.onDestroy()
            }

            null -> {
                adBanner.destroy()
            }
        }
    }

    /**
    每次调用开屏广告要查看距离上次的时间是否大于设置的间隔查看广告
     */
    fun isAdIntervalElapsed(): Boolean {
        // VIP users always pass. For others, opScAdInTime is in seconds and is scaled to
        // milliseconds. For example, with 30 and a last show 20000 ms ago, 20000 >= 30000 is
        // false, so the check fails.
        return if (BasicInvoke.call.isVip()) {
            true
        } else
            System.currentTimeMillis() - SpHoldHelper.openScreenAdShowTime >= SpHoldHelper.opScAdInTime * 1000
    }

    /**显示激励引导页*/
    @Suppress("unused")
    fun startSeeVideoActivity(activity: Activity) = activity.startActivity(Intent(activity, SeeVideoActivity::class.java))

    /**根据广告数据设置各平台广告配置*/
    fun applyAdPercentConfig(listAdPercent: MutableList<AdPercentConfigBeanItem>) {
//      Specify all platform type order
        val map = HashMap<String, Int>()
        // Defaults apply before any config. Each key is an ad-kind prefix (OP, RE, BA, DS, INT)
        // plus a platform suffix, and the value is that platform's weight for that kind. Zero
        // marks a disabled entry.
        map["OP_TT"] = 1//开屏
        map["RE_TT"] = 1//激励
        map["BA_TT"] = 1//banner
        map["DS_TT"] = 1//信息流
        map["INT_tt"] = 0//插屏（禁用）

        map["OP_GDT"] = 1
        map["RE_GDT"] = 1
        map["BA_GDT"] = 1
        map["DS_GDT"] = 1
        map["INT_GDT"] = 0//（禁用）

        map["OP_MS"] = 1
        map["RE_MS"] = 1
        map["BA_MS"] = 1
        map["DS_MS"] = 1
        map["INT_MS"] = 0//（禁用）

        map["OP_ZJ"] = 1
        map["RE_ZJ"] = 1
        map["BA_ZJ"] = 1
        map["DS_ZJ"] = 1
        map["INT_JS"] = 1

        map["OP_HY"] = 0
        map["RE_HY"] = 0
        map["BA_HY"] = 0
        map["DS_HY"] = 0
        map["INT_HY"] = 0//插屏


        // Each config item overwrites the five platform weights for its ad kind. Types not listed
        // are ignored, and a later item of the same type overwrites an earlier one. Some types
        // also store extra settings: the reward count limit, the open-screen interval, or the
        // data-stream percent.
        listAdPercent.forEach {
            when (it.type) {
                //激励
                "incentive_video_ads" -> {
                    map["RE_TT"] = it.CSJ
                    map["RE_GDT"] = it.YLH
                    map["RE_MS"] = it.FN
                    map["RE_ZJ"] = it.ZJ
                    map["RE_HY"] = it.HY
                    SpHoldHelper.rewardAdCount = it.ttGameRewardMaxCount
                }
                //开屏
                "open_app_ads" -> {
                    map["OP_TT"] = it.CSJ
                    map["OP_GDT"] = it.YLH
                    map["OP_MS"] = it.FN
                    map["OP_ZJ"] = it.ZJ
                    map["OP_HY"] = it.HY
                    SpHoldHelper.opScAdInTime = it.TM
                }
                //banner
                "banner_ads" -> {
                    map["BA_TT"] = it.CSJ
                    map["BA_GDT"] = it.YLH
                    map["BA_MS"] = it.FN
                    map["BA_ZJ"] = it.ZJ
                    map["BA_HY"] = it.HY
                }
                //数据流
                "circle_list_ads" -> {
                    map["DS_TT"] = it.CSJ
                    map["DS_GDT"] = it.YLH
                    map["DS_MS"] = it.FN
                    map["DS_ZJ"] = it.ZJ
                    map["DS_HY"] = it.HY
                    AdPercentController.setPercent(it.num)
                }

                "welfare_center_ads" -> {
                    map["INT_tt"] = it.CSJ
                    map["INT_GDT"] = it.YLH
                    map["INT_MS"] = it.FN
                    map["INT_JS"] = it.ZJ
                    map["INT_HY"] = it.HY
                }
            }
        }

        // The whole map is saved in one call after all items are applied. Any kind with no config
        // item keeps its defaults.
        AdPercentController.savePercents(map)
    }

    /**是否启用广告**/
    fun setAdEnabled(value: Boolean) {
        // The flag goes straight to the SDK's ad manager; this object keeps no enabled state of
        // its own.
        AdTools.initAdManager(value)
    }

}
