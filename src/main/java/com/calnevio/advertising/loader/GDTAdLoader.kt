/*
 * Wraps the com.qq.e ad SDK to request reward video, splash and native express ads, and turns its
 * listener callbacks into calls on the app's observer interfaces. Each load method builds an SDK
 * object with an anonymous listener and starts loading at once, and results arrive later through
 * that listener. A reward video is shown as soon as it loads, and the splash is fetched and shown
 * into the caller's container in a single call. The reward and splash paths catch exceptions from
 * the SDK and report them through loadAdError with code -91. That is the same code they use when
 * the SDK hands back a null error.
 */
package com.calnevio.advertising.loader

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.calnevio.advertising.AdConstance
import com.calnevio.advertising.listener.AdLoader
import com.calnevio.advertising.listener.OnDataStreamAdObserver
import com.calnevio.advertising.listener.OnOpenScreenAdObserver
import com.calnevio.advertising.listener.OnRewardAdObserver
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import java.lang.ref.SoftReference

object GDTAdLoader : AdLoader {

    /**
     * Load 广点通 reward video ad.
     */
    fun loadRewardAd(
        activity: Activity?,
        listener: OnRewardAdObserver,
        rewardName: String = "",
        rewardType: Int = 1,
        extra: Any? = null,
        isSecondary: Boolean = false
    ) {
        // A missing, finishing or destroyed activity ends the request with no observer callback at
        // all.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        try {
            // The listener reads the activity only through this reference. If get() returns null,
            // the comparisons with false below fail, so showing and rewarding are skipped.
            val activityRef = SoftReference(activity)
            // It is declared as a nullable var first so the listener, which is built inside the
            // constructor call, can reach the ad object and call showAD once loading finishes.
            var rewardVideoAD: RewardVideoAD? = null
            // isSecondary picks the secondary reward position id, and the same flag is passed back
            // in every observer callback.
            rewardVideoAD = RewardVideoAD(
                activity,
                if (isSecondary) AdConstance.gdtSecondaryRewardPosId() else AdConstance.gdtRewardPosId(),
                object : RewardVideoADListener {
                    override fun onADLoad() {
                        listener?.onRewardLoadSuccess(isSecondary)
                        // showAD runs only while the activity is still referenced and not
                        // finishing, but onRewardLoadSuccess has already been sent either way.
                        if (activityRef.get()?.isFinishing == false) {
                            @Suppress("DEPRECATION")
                            rewardVideoAD?.showAD()

                        }
                    }

                    override fun onVideoCached() {
                        listener?.onRewardCached(isSecondary)

                        // Caching is reported as verification for the GDT channel right after
                        // onRewardCached. This happens before the video has been shown.
                        listener?.onRewardVerified(isSecondary, AdConstance.Channel.C_GDT)
                    }

                    override fun onADShow() {
                        listener?.onRewardOpen(isSecondary)
                    }

                    override fun onADExpose() {
                        listener?.onRewardExposure(isSecondary)
                    }

                    override fun onReward(map: MutableMap<String, Any>?) {
                        // The reward is granted only while the activity is still present. It
                        // carries the request's rewardType, rewardName and extra, as GGAdLoader's.
                        if (activityRef.get()?.isFinishing == false) {
                            listener?.onRewardLoadFailed(true, rewardType, rewardName, extra, isSecondary)
                        }
                    }

                    override fun onADClick() {
                        listener?.onRewardClick(isSecondary)
                    }

                    // Completion reports the request's reward name, type and extra, tagged with
                    // the GDT channel, whether or not onReward ran.
                    override fun onVideoComplete() {
                        listener?.onRewardFinished(
                            isSecondary,
                            AdConstance.Channel.C_GDT,
                            rewardName,
                            rewardType,
                            extra
                        )
                    }

                    override fun onADClose() {
                        listener?.onRewardClose(isSecondary)
                    }

                    // A null SDK error becomes code -91 with "unknown error", so the observer
                    // receives a code and message in both branches.
                    override fun onError(error: AdError?) {
                        if (error != null) {
                            listener?.loadAdError(error.errorCode, error.errorMsg, extra)
                        } else {
                            listener?.loadAdError(-91, "unknown error", extra)
                        }
                    }

                },
                false
            )
            // loadAD only starts the asynchronous load, and every later step, including showing,
            // runs from the listener above.
            rewardVideoAD.loadAD()
        } catch (exception: Exception) {
            // Failures while building or starting the ad report -91 with the exception message
            // prefixed by "gdt", and extra is echoed as in onError.
            listener.loadAdError(-91, "gdt ${exception.message}", extra)
        }

    }

    /**
     * Fetches a splash ad and shows it in adContainer in one SDK call. timeout is passed to
     * SplashAD unchanged, and view, if given, is set to GONE once the ad has loaded.
     */
    fun loadOpenScreenAd(
        activity: Activity,
        adContainer: ViewGroup,
        view: View? = null,
        observer: OnOpenScreenAdObserver? = null,
        timeout: Int = 5000
    ) {
        try {
            SplashAD(
                activity,
                AdConstance.gdtSplashPosId(),
                object : SplashADListener {
                    // Dismissal is reported through onNoAd, because this listener has no separate
                    // close call on the observer.
                    override fun onADDismissed() {
                        observer?.onNoAd()
                    }

                    override fun onNoAD(error: AdError?) {
                        if (error != null) {
                            observer?.loadAdError(error.errorCode, error.errorMsg, null)
                        } else {
                            observer?.loadAdError(-91, "unknown error", null)
                        }
                    }

                    override fun onADPresent() {
                        // The size is reported as -1 by -1, so no measured dimensions reach the
                        // observer.
                        observer?.onAdSize(-1, -1)
                        observer?.onAdTypeSelected(AdConstance.Channel.C_GDT)
                    }

                    override fun onADClicked() {
                        observer?.onClicked()
                    }

                    override fun onADTick(millisUntilFinished: Long) {

                    }

                    override fun onADExposure() {
                        observer?.onAdExposure()
                    }

                    override fun onADLoaded(expireTimestamp: Long) {
                        // A finishing activity skips onLoadSuccess and leaves view as it was.
                        if (activity.isFinishing) {
                            return
                        }

                        observer?.onLoadSuccess()

                        view?.visibility = View.GONE

                    }
                }, timeout
            ).fetchAndShowIn(adContainer)
        } catch (exception: Exception) {
            // This catch covers failures in building SplashAD or in fetchAndShowIn. Unlike the
            // reward path, no extra is passed.
            observer?.loadAdError(-91, "gdt ${exception.message}")
        }
    }

    fun init(application: Application) {
    }

    /**
     * Requests a single native express ad (loadAD(1)) sized to full screen width with automatic
     * height.
     */
    fun loadStreamAd(
        activity: Activity,
        adObserver: OnDataStreamAdObserver
    ) {

        try {
            NativeExpressAD(
                activity,
                ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), // 将广告设置为宽度等于屏幕宽度，高度为自适应的原生广告
                "YOUR_GDT_NATIVE_EXPRESS_POS_ID",
                object : NativeExpressAD.NativeExpressADListener {
                    override fun onNoAD(error: AdError?) {
                    }

                    override fun onADLoaded(list: List<NativeExpressADView>?) {
                    }

                    override fun onRenderFail(view: NativeExpressADView) {
                    }

                    override fun onRenderSuccess(view: NativeExpressADView) {
                    }

                    override fun onADExposure(view: NativeExpressADView) {
                    }

                    override fun onADClicked(view: NativeExpressADView) {
                    }

                    override fun onADClosed(view: NativeExpressADView) {
                        // 当广告模板样式支持用户主动关闭时，会触发此回调
                    }

                    override fun onADLeftApplication(view: NativeExpressADView) {
                    }

                    override fun onADOpenOverlay(view: NativeExpressADView) {
                    }

                    override fun onADCloseOverlay(view: NativeExpressADView?) {
                    }
                })
                .loadAD(1)
        } catch (exception: Exception) {

        }

    }

}
