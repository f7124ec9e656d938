/*
 * On a successful load, reports channel value 3 to the observer unless the activity is finishing.
 * activity must be set before a load completes. Failures never reach the observer.
 */
package com.calnevio.advertising.loader

import android.app.Activity
import com.calnevio.advertising.listener.OnOpenScreenAdObserver
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class GGOpenScreenAdCallback : AppOpenAd.AppOpenAdLoadCallback() {

    lateinit var activity: Activity
    var observer: OnOpenScreenAdObserver? = null

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        if (activity.isFinishing) {
            return
        }

        observer?.onAdTypeSelected(3)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
    }
}
