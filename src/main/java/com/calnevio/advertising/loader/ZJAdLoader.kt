/*
 * Offers init, open-screen and reward-video entry points like TTAdLoader's. None of these bodies
 * calls an ad SDK or an observer. The only logic is the early return in loadOpenScreenAd when the
 * activity is finishing or destroyed.
 */
package com.calnevio.advertising.loader

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.calnevio.advertising.listener.AdLoader
import com.calnevio.advertising.listener.OnOpenScreenAdObserver
import com.calnevio.advertising.listener.OnRewardAdObserver

object ZJAdLoader : AdLoader {

    fun initAds(application: Context, latitude: Double, longitude: Double) {
    }

    fun loadOpenScreenAd(
        activity: Activity,
        adContainer: ViewGroup,
        skipContainer: View?,
        onAdObserver: OnOpenScreenAdObserver?
    ) {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
    }

    fun loadRewardVideoAd(
        activity: Activity,
        listener: OnRewardAdObserver,
        rewardName: String,
        amount: Int,
        requestKey: Any?,
        vertical: Boolean
    ) {
    }
}
