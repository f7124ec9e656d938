/*
 * Banner listener that swaps a loaded AdView into a container and passes it to the observer, and
 * asks the observer to destroy the banner when the ad closes. activityRef, container and adView
 * are lateinit, so all three must be assigned before the SDK calls back, or reading them throws.
 */
package com.calnevio.advertising.loader

import android.app.Activity
import android.view.ViewGroup
import com.calnevio.advertising.listener.OnBannerAdObserver
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import java.lang.ref.WeakReference

class GGBannerAdListener : AdListener() {

    lateinit var activityRef: WeakReference<Activity>
    lateinit var container: ViewGroup
    lateinit var adView: AdView

    var bannerObserver: OnBannerAdObserver? = null

    override fun onAdClosed() {
        super.onAdClosed()

        bannerObserver?.destroy()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // A cleared reference ends the callback without touching the container.
        activityRef.get() ?:return
        val isActivityFinishing = activityRef.get()?.let {
            it.isFinishing
        } ?: false

        if (!isActivityFinishing) {
            container.removeAllViews()
            container.addView(adView)


            bannerObserver?.replaceAdView(adView)
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdOpened() {
        super.onAdOpened()
    }
}
