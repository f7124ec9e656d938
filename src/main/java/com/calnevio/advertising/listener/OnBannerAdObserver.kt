/*
 * Holds at most one banner object per ad SDK and releases them all in one call; loading and
 * showing do nothing here, so the held references change only through replaceAdView.
 */
package com.calnevio.advertising.listener

import android.app.Activity
import android.view.ViewGroup
import com.calnevio.utils.expand.tryOrNull
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.android.gms.ads.AdView
import com.qq.e.ads.banner2.UnifiedBannerView

/**
 * 横幅广告结果回调
 * */
class OnBannerAdObserver : OnAdObserver {

    private var ttExpressAd: TTNativeExpressAd? = null
    private var gdtBannerView: UnifiedBannerView? = null
    private var adView: AdView? = null

    override fun loadAdError(code: Int, msg: String, data: Any?) {
    }

    fun showBanner(activity: Activity, fillViewGroup: ViewGroup) {

    }

    fun destroy() {
        ttExpressAd?.destroy()
        gdtBannerView?.destroy()
        adView?.destroy()
        tryOrNull { adView = null }
    }

    /**
     * Destroys whatever is held before storing anything, then keeps the argument only when it is
     * an AdView; any other type is ignored.
     */
    fun <T> replaceAdView(adView: T) {
        destroy()
        if (adView is AdView) {
            this.adView = adView
        }
    }

}
