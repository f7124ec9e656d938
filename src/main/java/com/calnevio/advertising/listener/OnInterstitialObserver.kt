/*
 * Interstitial callback whose default show path loads nothing: it reports the fallback at once and
 * returns 0.
 */
package com.calnevio.advertising.listener

import android.app.Activity

/**
 * 插屏广告页面回调
 * */
interface OnInterstitialObserver : OnAdObserver {
    /**
     * 广告到达失败状态
     * */
    fun onAdFallback()

    fun showInterstitial(activity: Activity) = 0.apply { onAdFallback() }

    fun onDestroy() {
    }

}
