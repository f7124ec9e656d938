/*
 * Loads ads from the bytedance ad SDK for reward-video, data-stream (native express) and
 * open-screen slots, and keeps native express ads per render tag between loading and display.
 * loadDataStreamAd fills availableAds, and renderDataStreamAd renders the first ad of a tag. When
 * that ad is shown, its onAdShow callback moves it into usedAds through TTAdUsedAction, and
 * destroyAds later destroys both lists of a tag. Both maps are plain HashMaps shared by every
 * caller of this singleton. onOpenChanged pushes the personalised-ads flag into the SDK config.
 */
package com.calnevio.advertising.loader

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calnevio.advertising.AdConstance
import com.calnevio.advertising.listener.AdLoader
import com.calnevio.advertising.listener.OnDataStreamAdObserver
import com.calnevio.advertising.listener.OnDataStreamAdRenderObserver
import com.calnevio.advertising.listener.OnOpenScreenAdObserver
import com.calnevio.advertising.listener.OnRewardAdObserver
import com.calnevio.advertising.utils.AdTools
import com.calnevio.advertising.utils.BarHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTSplashAd
import org.json.JSONObject

object TTAdLoader : AdLoader {

    /**
     * Per render tag, the ads loaded but not yet shown; the first entry is the one
     * renderDataStreamAd uses next. The same list object is handed to observers in
     * loadDataStreamAd.
     */
    private val availableAds = hashMapOf<String, MutableList<TTNativeExpressAd>>()

    /**
     * Per render tag, the ads that have been shown; in this object they are read only by
     * destroyAds.
     */
    private val usedAds = hashMapOf<String, MutableList<TTNativeExpressAd>>()

    fun initAds(application: Context, showPersonalAds: Boolean, latitude: Double, longitude: Double) {
    }

    /**
     * Builds and runs the updater at once, so each call pushes the new choice to the SDK.
     */
    override fun onOpenChanged(isOpen: Boolean) = TTAdConfigUpdater(isOpen).invoke()

    /**
     * Returns a one-entry JSON object: true gives name personal_ads_type with value "1", and false
     * gives value "0".
     */
    private fun buildPersonalAdsJson(hasConsent: Boolean): String {
        val json = JSONObject()
        json.put("name", "personal_ads_type")
        json.put("value", if (hasConsent) "1" else "0")
        return json.toString()
    }

    /**
     * Requests one reward video, and preloadOnly selects the preload code id instead of the
     * regular one. Only the load result and errors reach adObserver; both cached callbacks are
     * ignored.
     */
    fun loadRewardVideoAd(
        adObserver: OnRewardAdObserver,
        activity: Activity,
        rewardName: String,
        amount: Int,
        requestKey: Any?,
        preloadOnly: Boolean,
    ) {
        val ttAdNative = createAdNative(activity)
        val slot = AdSlot.Builder()
            .setCodeId(if (preloadOnly) AdConstance.preloadRewardCodeId() else AdConstance.rewardCodeId())
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(500f, 500f)
            .setUserID("")
            .setOrientation(1)
            .setMediaExtra("media_extra")
            .build()

        val listener = object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // A null SDK message is passed on as an empty string.
                adObserver.loadAdError(code, message ?: "")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                adObserver.onRewardAdLoad(ad)
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            }

            override fun onRewardVideoCached() {
            }
        }

        ttAdNative.loadRewardVideoAd(slot, listener)
    }

    /**
     * Each call creates a new TTAdNative from the SDK ad manager.
     */
    private fun createAdNative(activity: Activity): TTAdNative {
        return TTAdSdk.getAdManager().createAdNative(activity)
    }

    /**
     * Serves cached ads of [renderTag] when there are any, otherwise requests [count] new ones.
     */
    fun loadDataStreamAd(
        renderTag: String,
        activity: Activity,
        adObserver: OnDataStreamAdObserver,
        count: Int = 1,
    ) {
        // takeIf delivers the cached list and keeps it only when it is non-empty; a missing or
        // empty list falls through to run and a new request. Example: if two ads are cached for a
        // tag, both reach the observer at once and count is ignored. After both have been shown
        // the list is empty, and count new ads are requested.
        availableAds[renderTag]?.takeIf { cachedAds ->
            if (cachedAds.isEmpty()) {
                false
            } else {
                adObserver.onAdListLoaded(cachedAds)
                true
            }
        } ?: run {
            val ttAdNative = createAdNative(activity)
            val screenWidth = AdTools.getScreenWidth(activity)
            val screenWidthDp = AdTools.dpToPx(screenWidth)
            val slot = AdSlot.Builder().setCodeId(AdConstance.dataStreamCodeId())
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setExpressViewAcceptedSize(
                    screenWidthDp.toFloat(),
                    0f
                ).setAdLoadType(TTAdLoadType.PRELOAD).build()
            ttAdNative.loadNativeExpressAd(
                slot, object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, message: String?) {
                        adObserver.loadAdError(code, message ?: "")
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        // A null or empty result updates neither the cache nor the observer, so
                        // the caller gets no callback in that case.
                        if (ads != null && ads.isNotEmpty()) {
                            // Replaces the tag's entry with the new list, which renders and
                            // TTAdUsedAction then consume from the front.
                            availableAds[renderTag] = ads
                            adObserver.onAdListLoaded(ads)
                        }
                    }

                }
            )
        }
    }

    /**
     * Loads a splash ad sized to the screen width and 80% of the content height (a content height
     * of 2000 px gives 1600) and places its view into fillViewGroup. Apart from errors, every end
     * state is reported through onNoAd.
     */
    fun loadOpenScreenAd(
        activity: Activity,
        fillViewGroup: ViewGroup,
        skipContainer: View?,
        onAdObserver: OnOpenScreenAdObserver
    ) {

        val ttAdNative = createAdNative(activity)
        val screenWidth = AdTools.getScreenWidth(activity)
        val screenHeight = BarHelper.getContentHeight(activity)
        val slot = AdSlot.Builder().setCodeId(AdConstance.openScreenCodeId()).setSupportDeepLink(true)
            .setImageAcceptedSize(screenWidth, (screenHeight * 0.8f).toInt()).build()
        ttAdNative.loadSplashAd(
            slot,
            object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String?) {
                    onAdObserver.loadAdError(code, message ?: "")
                }

                // Timeout, skip and time-over all end in onNoAd, so the observer can close the
                // screen from that one callback.
                override fun onTimeout() {
                    onAdObserver.onTimeout()
                    onAdObserver.onNoAd()
                }

                override fun onSplashAdLoad(ad: TTSplashAd?) {
                    // A null ad ends the load silently, with no observer callback.
                    if (ad == null) return
                    ad.setSplashInteractionListener(object : OpenScreenSplashInteractionListener() {

                        override fun onAdShow(view: View?, type: Int) {
                            onAdObserver.onAdTypeSelected(1)
                        }

                        override fun onAdClicked(view: View?, type: Int) {
                            onAdObserver.onAdClicked(view, type)
                        }

                        override fun onAdSkip() {
                            onAdObserver.onAdSkip()
                            onAdObserver.onNoAd()
                        }

                        override fun onAdTimeOver() {
                            onAdObserver.onNoAd()
                        }
                    })
                    // The splash view replaces whatever fillViewGroup holds; a null view leaves
                    // the container unchanged.
                    ad.getSplashView()?.let {
                        fillViewGroup.removeAllViews()
                        fillViewGroup.addView(it)
                    }
                }

            }, 4000
        )
    }

    /**
     * Destroys every cached and shown ad of the tag before dropping both lists, because after
     * removal no reference to them would be left here. An unknown tag does nothing.
     */
    fun destroyAds(listenerTag: String) {
        availableAds[listenerTag]?.forEach { ad -> ad.destroy() }
        usedAds[listenerTag]?.forEach { ad -> ad.destroy() }
        availableAds.remove(listenerTag)
        usedAds.remove(listenerTag)
    }

    /**
     * Renders the first available ad of the tag without removing it; the ad leaves availableAds
     * only once the SDK reports it shown. With no cached ad, the observer gets a null view and an
     * empty tag at once.
     */
    fun renderDataStreamAd(
        renderTag: String,
        activity: Activity,
        observer: OnDataStreamAdRenderObserver
    ) {
        val firstAd = availableAds[renderTag]?.firstOrNull() ?: return observer.onAdRendered(null, "")
        // The ad's toString result is the tag handed back with the rendered view.
        val tag = firstAd.toString()
        // Listeners are set before render() so that the render result and show events arrive here.
        firstAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
                // Only a shown ad moves to usedAds. A failed render leaves the ad first in
                // availableAds, so the next call renders the same ad again.
                TTAdUsedAction(renderTag, firstAd).invoke()
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                observer.onAdRendered(null, "")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                observer.onAdRendered(view, tag)
            }
        })
        // Dislike events are accepted, but none of them changes the cache.
        firstAd.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            }

            override fun onCancel() {
            }

            override fun onRefuse() {

            }
        })

        firstAd.render()
    }

    /**
     * Pushes the personalised-ads choice into the SDK config.
     */
    private class TTAdConfigUpdater(private val isOpen: Boolean) : () -> Unit {

        override fun invoke() {
            // Only the data field is set, and it carries the JSON from buildPersonalAdsJson.
            val adConfig = TTAdConfig.Builder()
                .data(TTAdLoader.buildPersonalAdsJson(isOpen))
                .build()

            TTAdSdk.updateAdConfig(adConfig)
        }
    }

    /**
     * Moves a shown ad from the available list of its tag to the used list.
     */
    private class TTAdUsedAction(private val renderTag: String, private val ttAd: TTNativeExpressAd) : () -> Any {
        /**
         * Example: available [A, B] and A shown gives available [B] and used [A]; the next render
         * then picks B.
         */
        override fun invoke(): Any {
            // Removal happens only while the ad is still first, so a list replaced by a later load
            // is left untouched.
            if (TTAdLoader.availableAds[renderTag]?.firstOrNull() == ttAd) {
                TTAdLoader.availableAds[renderTag]?.remove(ttAd)
            }

            // let yields the Boolean from add when a list exists; otherwise the elvis branch
            // creates the list. The caller ignores the returned value.
            return TTAdLoader.usedAds[renderTag]?.let { ttAds ->
                ttAds.add(ttAd)
            } ?: kotlin.run {
                TTAdLoader.usedAds[renderTag] = mutableListOf(ttAd)
            }
        }
    }
}
