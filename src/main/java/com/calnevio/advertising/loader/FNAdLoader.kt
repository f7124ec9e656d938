/*
 * Answers ad requests without contacting any ad network. The init, reward, open-screen and video
 * calls return at once and never touch their observers. Only loadStreamAd produces a callback, so
 * callers can rely on a completion signal for stream ads alone.
 */
package com.calnevio.advertising.loader

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.calnevio.advertising.listener.AdLoader
import com.calnevio.advertising.listener.OnDataStreamAdObserver
import com.calnevio.advertising.listener.OnOpenScreenAdObserver
import com.calnevio.advertising.listener.OnRewardAdObserver
import com.calnevio.advertising.listener.OnVideoDataObserver

/**
 * Stub loader: every request is a no-op, stream ad requests are answered with "no ad".
 */
object FNAdLoader : AdLoader {

    fun init(application: Application) {
        // no-op
    }

    fun loadRewardAd(
        activity: Activity,
        onAdObserver: OnRewardAdObserver,
        rewardName: String = "",
        rewardType: Int = 1,
        extra: Any? = null,
        isSecondary: Boolean = false
    ) { /* no-op */ }

    fun showOpenScreenAd(
        activity: Activity,
        fillViewGroup: ViewGroup,
        view: View? = null,
        onAdObserver: OnOpenScreenAdObserver
    ) { /* no-op */ }

    fun loadStreamAd(activity: Activity, adObserver: OnDataStreamAdObserver) {
        // onNoAd runs synchronously on the caller's thread before loadStreamAd returns, so the
        // observer must be ready to handle it during the call itself.
        adObserver.onNoAd()
    }

    fun loadVideoData(activity: FragmentActivity, observer: OnVideoDataObserver) { /* no-op */ }
}
