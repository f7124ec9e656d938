/*
 * Connects the advertising library to the app: it installs a data callback that answers the
 * library from stored preferences, and it passes each per-format observer event on to the
 * registered OnAdListener objects of the matching interface. A caller starts an ad through a show
 * or load method, which first adds its listener to one shared set and then asks a lazily created
 * observer to act. When that observer returns a positive id, a request record is reported.
 * Observer callbacks fan out over the shared set, and closeAd removes the listener and tears down
 * that format's observer. applyAdPercentConfig turns server config items into the percents map and
 * the stored interval and count values that other methods here read later.
 */
package com.calnevio.base.utils.ad

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.bean.serialize.AdPercentConfigBeanItem
import com.calnevio.base.constants.Constants
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.utils.AddressUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.VersionUpdateUtil
import com.calnevio.base.utils.share.WeChatUtils
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.im.PbEncrypt

/**
 * 广告代理类，用于封装广告相关操作
 */
object AdProxy {

    /**
     * Kotlin runs this block on the first access to AdProxy, so the callback is in place before
     * any show or load call made through the proxy reaches the library.
     */
    init {
        AdDataCallback.setListener(object : AdDataCallback.DataCallbackListener{
            override fun getUserLevel(): Int {
                // The stored count is only trusted when its stored date falls on today, so this
                // returns the number of times counted today.
                val isTodayTime = TimeUtils.isToday(SpHoldHelper.getTtRewShoDat())
                val times = if (isTodayTime){
                    SpHoldHelper.getTtRewShoCou() //次数
                } else {
                    //第二天重置
                    SpHoldHelper.setTtRewShoDat(ServerSync.currentServerTime())
                    SpHoldHelper.setTtRewShoCou(0)
                    0
                }
                return times
            }

            // Returns the same date stamp that getUserLevel and onLoginRequired maintain, as
            // server time.
            override fun getLastTime(): Long {
                return SpHoldHelper.getTtRewShoDat()
            }

            override fun isVip(): Boolean {
                return VersionUpdateUtil.isHuaweiChannel()
            }

            // Returns the count limit that applyAdPercentConfig stores from the
            // incentive_video_ads item.
            override fun getCoinBalance(): Int {
                return SpHoldHelper.getTtRewAdMaCo()
            }

            // Increments today's counter, or restarts it at 1 when the stored date is not today,
            // then stamps the date so the next getUserLevel call treats the count as today's. For
            // example, a count of 2 from today becomes 3.
            override fun onLoginRequired() {
                if (TimeUtils.isToday(SpHoldHelper.getTtRewShoDat())){
                    SpHoldHelper.setTtRewShoCou(SpHoldHelper.getTtRewShoCou() + 1)
                } else {
                    SpHoldHelper.setTtRewShoCou(1)
                }
                SpHoldHelper.setTtRewShoDat(ServerSync.currentServerTime())
            }

            // The safe call means nothing happens when WeChatUtils has no instance.
            override fun launchMiniProgram(miniId: String, miniPath: String) {
                WeChatUtils.getInstance()?.launchMiniProgram(miniId, miniPath)
            }

        })
    }
    // 广告监听器集合
    private val adListeners = mutableSetOf<OnAdListener>()

    // 开屏广告观察者
    private val openScreenAdLazy = lazy {
        // Each callback walks the shared set and calls only the listeners of the open-screen
        // interface, so listeners of other formats in the same set are skipped.
        object : OnOpenScreenAdObserver{
            override fun onAdError(code: Int, msg: String) {
                adListeners.forEach {
                    if (it is OnOpenScreenAdListener){
                        it.onAdError(code, msg)
                    }
                }
            }

            override fun onSplashFinish() {
                adListeners.forEach {
                    if (it is OnOpenScreenAdListener){
                        it.onOpenScreenAdShow()
                    }
                }
            }

            override fun onAdChannelChanged(
                adChannel: Int
            ) {
                // The show record is reported once per channel change, before any listener runs.
                AdRecordUtil.reportAdRecord(PbEncrypt.AdvertSource.OpenShow,adChannel)
                // Iterating a copy lets a listener call closeAd from onOpenScreenAdClose. Removing
                // it from the set during a direct iteration would throw
                // ConcurrentModificationException.
                adListeners.toList().forEach {
                    if (it is OnOpenScreenAdListener){
                        it.onOpenScreenAdClose()
                    }
                }
            }
        }
    }
    /**
     * The banner observer has no listener fan-out; showBannerAd and closeAd(null) call it
     * directly.
     */
    private val bannerAdLazy = lazy {
        OnBannerAdObserver()
    }

    /*激励视频观察者*/
    private val rewardVideoAdLazy = lazy {
        // Each reward event is forwarded to OnRewardVideoAdListener instances only. The isGame
        // flag is used just for the record source in onRewardChannelChanged.
        object : OnRewardAdObserver{

            override fun onRewardVideoShow() {
                adListeners.forEach {
                    if (it is OnRewardVideoAdListener){
                        it.onRewardVideoAdLoad2()
                    }
                }
            }

            override fun onRewardVideoClose() {
                adListeners.forEach {
                    if (it is OnRewardVideoAdListener){
                        it.onRewardVideoAdLoadCached2()
                    }
                }
            }

            override fun onRewardGameChanged(isGame: Boolean) {
                adListeners.forEach {
                    if (it is OnRewardVideoAdListener){
                        it.onRewardVideoPlayStart2()
                    }
                }
            }

            override fun onRewardVideoComplete() {
                adListeners.forEach {
                    if (it is OnRewardVideoAdListener){
                        it.onRewardVideoClose2()
                    }
                }
            }

            override fun onAdError(code: Int, msg: String) {
                adListeners.forEach {
                    if (it is OnRewardVideoAdListener){
                        it.onAdError(code, msg)
                    }
                }
            }

            override fun onRewardVerified(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                customData: Any?,
                isGame: Boolean
            ) {
                adListeners.forEach {
                    if (it is OnRewardVideoAdListener){
                        // Passes the verification values through unchanged; isGame is not
                        // forwarded.
                        it.onRewardVerify(rewardVerify, rewardAmount, rewardName, customData)
                    }
                }
            }

            override fun onRewardChannelChanged(isGame: Boolean, adChannel: Int) {
                // The record source depends on isGame, so game and regular reward shows are
                // counted separately under the channel the observer reports.
                AdRecordUtil.reportAdRecord(if(isGame) PbEncrypt.AdvertSource.GameRewardShow else PbEncrypt.AdvertSource.RewardShow,adChannel)
                adListeners.forEach {
                    if (it is OnRewardVideoAdListener){
                        it.onRewardVideoError2()
                    }
                }
            }

        }
    }

    /**
     * Data-stream events are generic over the ad type T, and the lists are handed to every
     * OnDataStreamAdListener in the set whatever tag loaded them.
     */
    private val dataStreamAdLazy = lazy {
        object : OnDataStreamAdObserver{
            override fun <T : Any> onAdListLoaded(adList: List<T>) {
                adListeners.forEach {
                    if (it is OnDataStreamAdListener){
                        it.onDataStreamAdLoad(adList)
                    }
                }
            }

            override fun onAdError(code: Int, msg: String) {
                adListeners.forEach {
                    if (it is OnDataStreamAdListener){
                        it.onAdError(code, msg)
                    }
                }
            }

            override fun onAdUnavailable() {
                adListeners.forEach {
                    if (it is OnDataStreamAdListener){
                        it.onDataStreamAdRenderFail2()
                    }
                }
            }

            override fun <T : Any> onAdLoaded(ad: T) {
                adListeners.forEach {
                    if (it is OnDataStreamAdListener){
                        it.onDataStreamAdExposure(ad)
                    }
                }
            }

            override fun <T : Any> onAdListRendered(adList: List<T>) {
                adListeners.forEach {
                    if (it is OnDataStreamAdListener){
                        it.onDataStreamAdRenderSuccess(adList)
                    }
                }
            }
        }
    }

    /**
     * Interstitial events go only to OnInterstitialAdListener instances; a channel change also
     * reports an insert-screen show record first.
     */
    private val interstitialAdLazy = lazy {
        object : OnInterstitialObserver{
            override fun onAdFinish() {
                adListeners.forEach {
                    if (it is OnInterstitialAdListener){
                        it.onInterstitialOpen2()
                    }
                }
            }

            override fun onAdExpose() {
                adListeners.forEach {
                    if (it is OnInterstitialAdListener){
                        it.onInterstitialCached2()
                    }
                }
            }

            override fun onAdChannelChanged(adChannel: Int) {
                AdRecordUtil.reportAdRecord(PbEncrypt.AdvertSource.InsertScreenShow,adChannel)
                adListeners.forEach {
                    if (it is OnInterstitialAdListener){
                        it.onInterstitialExposure2()
                    }
                }
            }

            override fun onAdError(code: Int, msg: String) {
                adListeners.forEach {
                    if (it is OnInterstitialAdListener){
                        it.onAdError(code, msg)
                    }
                }
            }

            override fun onAdShow() {
                adListeners.forEach {
                    if (it is OnInterstitialAdListener){
                        it.onInterstitialClick2()
                    }
                }
            }

            override fun onAdClicked() {
                adListeners.forEach {
                    if (it is OnInterstitialAdListener){
                        it.onInterstitialClose2()
                    }
                }
            }
        }
    }

    /**
     * Errors from the video observer do not go through the listener set; they are shown directly
     * through SimpleUtils.showViewError.
     */
    private val videoDataAdLazy = lazy {
        object : OnVideoDataObserver{
            override fun onAdError(code: Int, msg: String) {
                SimpleUtils.showViewError(
                    ViewError(
                        code = code,
                        msg = msg
                    )
                )
            }

            override fun showVideoFragment(fragment: Fragment) {
            }

        }
    }

    // 懒加载获取观察者
    private fun getOpenScreenObserver() = openScreenAdLazy.value
    /**
     * Each getter forces its lazy value on the first call, so an observer is built only once its
     * format is used, and the same instance is returned afterwards.
     */
    private fun getBannerObserver() = bannerAdLazy.value
    private fun getRewardVideoObserver() = rewardVideoAdLazy.value
    private fun getDataStreamObserver() = dataStreamAdLazy.value
    private fun getInterstitialObserver() = interstitialAdLazy.value
    private fun getVideoDataObserver() = videoDataAdLazy.value

    // 注册/取消注册广告监听器
    private fun registerAdListener(listener: OnAdListener) {
        // Because the set is keyed on equals, registering the same listener again leaves a single
        // entry, and callbacks reach it once.
        if (!adListeners.contains(listener)) {
            adListeners.add(listener)
        }
    }

    /**
     * Listeners stay in the set until closeAd removes them, so a caller that never closes keeps
     * receiving events.
     */
    private fun unRegisterAdListener(listener: OnAdListener) {
        if (adListeners.contains(listener)) {
            tryOrNullLogged { adListeners.remove(listener) }
        }
    }

    // 设置广告开关
    fun setAdEnabled(isOpen: Boolean) {
        // The flag is passed straight to AdTools.initAdManager.
        AdTools.initAdManager(isOpen)
    }
    /*获取广告比例*/
    fun getAdPercent() : Int{
        // Returns the value that applyAdPercentConfig sets from the circle_list_ads item's num
        // field.
        return AdPercentController.getPercent()
    }

    // 获取视频广告Fragment
    fun getVideoFragment(): Fragment {
        // Builds a fragment through the video observer, which creates that observer on first use.
        return getVideoDataObserver().createVideoFragment()
    }

    fun startVideoActivity(activity: Activity){
        activity.startActivity(Intent(activity,SeeVideoActivity::class.java))
    }

    // 是否显示广告
    fun shouldShowAd(): Boolean {
        // Both conditions must hold: the area check must pass and the user must not be ad-free.
        return AddressUtils.isAdAreaEnabled() && !SpUserHelper.isAdFree()
    }

    // 显示横幅广告
    fun showBannerAd(activity: Activity, fillViewGroup: ViewGroup) {
        // The banner is bound into fillViewGroup without any listener registration, so banner
        // events reach no OnAdListener.
        getBannerObserver().bindContainer(activity, fillViewGroup)
    }

    // 加载数据流广告
    fun loadDataStreamAd(activity: Activity, listener: OnDataStreamAdListener) {
        // Registration comes before the load so that callbacks fired during loading already find
        // the listener.
        registerAdListener(listener)
        // The listener's toString() is the tag for this request. renderDataStreamAd and closeAd
        // derive the same tag from the same listener object, so all three calls must use that
        // object.
        getDataStreamObserver().loadDataStreamAd( listener.toString(),activity)
    }
    // 显示插屏广告
    fun showInterstitialAd(activity: Activity, listener: OnInterstitialAdListener) {
        registerAdListener(listener)
        val id = getInterstitialObserver().showInterstitial(activity)
        // A zero or negative id means no request started, so no request record is reported for it.
        if (id > 0){
            AdRecordUtil.reportAdRecord(PbEncrypt.AdvertSource.InsertScreenReq,id)
        }

    }

    // 显示开屏广告
    fun showOpenScreenAd(
        activity: Activity,
        fillViewGroup: ViewGroup,
        topCoverView: View,
        listener: OnOpenScreenAdListener
    ) {
        registerAdListener(listener)
        // The returned id is the channel passed to the open-screen request record; as above, only
        // positive ids are reported.
        val id = getOpenScreenObserver().showSplashAd(activity, fillViewGroup, topCoverView)
        if (id > 0){
            AdRecordUtil.reportAdRecord(PbEncrypt.AdvertSource.OpenReq,id)
        }
    }

    // 显示激励视频广告
    fun showRewardVideoAd(
        activity: Activity,
        rewardName : String = "",
        rewardAmount : Int = 1,
        customData: Any? = null,
        isGame: Boolean = false,
        listener: OnRewardVideoAdListener
    ){
        // This flag is cleared on every reward request, before the listener is registered.
        Constants.setLoggedIn(false)
        registerAdListener(listener)
        // The defaults ask for one unnamed reward with no custom data, outside game mode. isGame
        // also picks the record source below.
        val id = getRewardVideoObserver().showRewardAd(activity,rewardName, rewardAmount, customData,isGame)
        if (id > 0){
            AdRecordUtil.reportAdRecord(if(isGame) PbEncrypt.AdvertSource.GameRewardReq else PbEncrypt.AdvertSource.RewardReq,id)
        }
    }

    // 关闭广告
    fun closeAd(listener: OnAdListener?, list: List<CircleDynamicBean>? = null) {
        // Only the first matching branch runs, so a listener that implements several ad interfaces
        // is treated as open-screen first, then reward, data stream and interstitial. Any other
        // non-null listener type does nothing.
        when (listener) {
            is OnOpenScreenAdListener -> {
                unRegisterAdListener(listener)
                getOpenScreenObserver().onAdDestroy()
            }
            is OnRewardVideoAdListener -> {
                unRegisterAdListener(listener)
                getRewardVideoObserver().onAdDestroy()
            }
            is OnDataStreamAdListener -> {
                unRegisterAdListener(listener)
                // Instead of destroying the data-stream observer, this registers an empty list
                // under the listener's tag.
                getDataStreamObserver().registerListener(listener.toString(), mutableListOf())
            }
            is OnInterstitialAdListener -> {
                unRegisterAdListener(listener)
                getInterstitialObserver().onAdDestroy()
            }
            // A null listener is the only way to tear down the banner observer.
            null -> getBannerObserver().onAdDestroy()
        }
    }

    // 检查广告显示时间间隔
    fun isAdIntervalElapsed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The stored interval is multiplied by 1000 to compare it against milliseconds. For
        // example, with an interval of 30, a last show at 1,000,000 ms and a current time of
        // 1,025,000 ms, the difference of 25,000 is below 30,000, so this returns false.
        return currentTime - SpHoldHelper.openScreenAdShowTime >= SpHoldHelper.getOpScAdInTm() * 1000
    }

    // 渲染数据流广告
    fun renderDataStreamAd(
        activity: Activity,
        listener: OnDataStreamAdRenderListener,
        loadListener : OnDataStreamAdListener
    ) {
        // The tag from loadListener must match the one used in loadDataStreamAd. Each render
        // callback is passed to the given render listener together with its tag.
        getDataStreamObserver().showDataStreamAd(loadListener.toString(),activity,object : OnDataStreamAdRenderObserver{
            override fun onAdRendered(adTag: String) {
                listener.onDataStreamAdRenderError(adTag)
            }

            override fun onAdViewRendered(view: View?, adTag: String) {
                listener.onDataStreamAdRenderSuccess(view, adTag)
            }

        })
    }
        /*刷新广告渠道*/
         fun applyAdPercentConfig(listAdPercent: List<AdPercentConfigBeanItem>){
             // Defaults are written first, so keys that no config item covers are still saved. The
             // key strings here and in the branches below are used exactly as written, so a key
             // changed in one place writes a separate entry.
             val map : MutableMap<String,Int> = HashMap()
             map["OP_TT"] = 1
             map["RE_TT"] = 1
             map["BA_TT"] = 1
             map["DS_TT"] = 1
             map["INT_tt"] = 0

             map["OP_GDT"] = 1
             map["RE_GDT"] = 1
             map["BA_GDT"] = 1
             map["DS_GDT"] = 1
             map["INT_GDT"] = 0

             map["OP_MS"] = 1
             map["RE_MS"] = 1
             map["BA_MS"] = 1
             map["DS_MS"] = 1
             map["INT_MS"] = 0

             map["OP_ZJ"] = 1
             map["RE_ZJ"] = 1
             map["BA_ZJ"] = 1
             map["DS_ZJ"] = 1
             map["INT_JS"] = 1

             map["OP_HY"] = 0
             map["RE_HY"] = 0
             map["BA_HY"] = 0
             map["DS_HY"] = 0
             map["INT_HY"] = 0
             // Items are applied in list order, so when two items share a type, the later one
             // wins. Items whose type matches no branch are ignored.
             for(item in listAdPercent){
                 // Each known type overwrites the five keys of one prefix group with the item's
                 // five fields. For example, a banner_ads item with CSJ 3 and YLH 0 sets BA_TT to
                 // 3 and BA_GDT to 0.
                 when(item.type){
                     "welfare_center_ads" ->{
                         map["INT_tt"] = item.CSJ
                         map["INT_GDT"] = item.YLH
                         map["INT_MS"] = item.FN
                         map["INT_JS"] = item.ZJ
                         map["INT_HY"] = item.HY
                     }
                     "banner_ads" ->{
                         map["BA_TT"] = item.CSJ
                         map["BA_GDT"] = item.YLH
                         map["BA_MS"] = item.FN
                         map["BA_ZJ"] = item.ZJ
                         map["BA_HY"] = item.HY
                     }
                     "open_app_ads" ->{
                         map["OP_TT"] = item.CSJ
                         map["OP_GDT"] = item.YLH
                         map["OP_MS"] = item.FN
                         map["OP_ZJ"] = item.ZJ
                         map["OP_HY"] = item.HY
                         // The TM value stored here is the interval that isAdIntervalElapsed
                         // multiplies by 1000.
                         SpHoldHelper.setOpScAdInTm(item.TM)
                     }
                     "incentive_video_ads" ->{
                         map["RE_TT"] = item.CSJ
                         map["RE_GDT"] = item.YLH
                         map["RE_MS"] = item.FN
                         map["RE_ZJ"] = item.ZJ
                         map["RE_HY"] = item.HY
                         // This limit is what the data callback's getCoinBalance returns to the
                         // library.
                         SpHoldHelper.setTtRewAdMaCo(item.ttGameRewardMaxCount)
                     }
                     "circle_list_ads" ->{
                         map["DS_TT"] = item.CSJ
                         map["DS_GDT"] = item.YLH
                         map["DS_MS"] = item.FN
                         map["DS_ZJ"] = item.ZJ
                         map["DS_HY"] = item.HY
                         /*设置广告渠道*/
                         AdPercentController.setPercent(item.num)
                     }
                 }
             }
             // The whole map is saved once, after all items are applied, so defaults and overrides
             // are stored together.
             AdPercentController.savePercents(percents = map)
         }


}
