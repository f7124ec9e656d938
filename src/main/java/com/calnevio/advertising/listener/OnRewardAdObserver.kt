/*
 * Starts a rewarded video through one SDK loader and receives the results through the callbacks
 * declared here. showRewardAd has two routes. When showDialog is set and a global AdDataCallback
 * listener exists, a count check picks GDT or TT directly; otherwise selectAdPlatform chooses
 * among five loaders. The returned int names the loader that was used.
 */
package com.calnevio.advertising.listener

import android.app.Activity
import com.calnevio.advertising.loader.FNAdLoader
import com.calnevio.advertising.loader.GDTAdLoader
import com.calnevio.advertising.loader.GGAdLoader
import com.calnevio.advertising.loader.TTAdLoader
import com.calnevio.advertising.loader.ZJAdLoader
import com.calnevio.advertising.utils.AdDataCallback
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import java.lang.ref.WeakReference

/**
 * 激励视频布局回调
 * */
interface OnRewardAdObserver : OnAdObserver {

    /**
     * 加载成功的回调
     * */
    fun onRewardCached(isShowDialog: Boolean)

    /**
     * 激励视频验证
     * */
    fun onRewardVerified(rewardVerify: Boolean, rewardAmount: Int)

    /**
     * 加载失败回调
     * */
    fun onRewardLoadFailed(isCache: Boolean, code: Int, reason: String, data: Any?, isShowDialog: Boolean)

    /**
     * Progress callbacks of the SDK loaders; an observer overrides those it needs.
     */
    fun onRewardAdLoad(ad: TTRewardVideoAd) {}
    fun onRewardLoadSuccess(isSecondary: Boolean) {}
    fun onRewardOpen(isSecondary: Boolean) {}
    fun onRewardExposure(isSecondary: Boolean) {}
    fun onRewardClick(isSecondary: Boolean) {}
    fun onRewardClose(isSecondary: Boolean) {}
    fun onRewardFinished(isSecondary: Boolean, channel: Int, rewardName: String, rewardType: Int, extra: Any?) {}

    override fun selectAdPlatform(typeTT: String, typeGDT: String, typeFN: String, typeZJ: String, typeHY: String): Int {
        return super.selectAdPlatform(typeTT, typeGDT, typeFN, typeZJ, typeHY)
    }

    fun showRewardAd(activity: Activity, rewardName: String, rewardPlayAmount: Int, subPlayId: Any?, showDialog: Boolean): Int {
        if (showDialog) {
            // When the listener is null, run is skipped and the normal selection below runs even
            // with showDialog true. Once adCount reaches maxAdCount, the request goes to GDT and 2
            // is returned. Below the limit, onComplete runs first, then TT loads with showDialog
            // true and 1 is returned.
            AdDataCallback.listener?.run {
                if (adCount >= maxAdCount) {
                    GDTAdLoader.loadRewardAd(activity, this@OnRewardAdObserver, rewardName, rewardPlayAmount, subPlayId, true)
                    return 2
                } else onComplete()
                TTAdLoader.loadRewardVideoAd(this@OnRewardAdObserver, activity, rewardName, rewardPlayAmount, subPlayId, true)
                return 1
            }
        }
        val selectAdType = selectAdPlatform("RE_TT", "RE_GDT", "RE_MS", "RE_ZJ", "RE_HY")
        // Here the default 3 maps to the GG loader, which takes the activity in a WeakReference
        // and gets no showDialog flag. Any unmatched type reports -91 through loadAdError and is
        // still returned.
        when (selectAdType) {
            1 -> TTAdLoader.loadRewardVideoAd(this, activity, rewardName, rewardPlayAmount, subPlayId, showDialog)
            2 -> GDTAdLoader.loadRewardAd(activity, this, rewardName, rewardPlayAmount, subPlayId, showDialog)
            3 -> GGAdLoader.loadRewardAd(WeakReference(activity), rewardName, rewardPlayAmount, subPlayId, this)
            4 -> FNAdLoader.loadRewardAd(activity, this, rewardName, rewardPlayAmount, subPlayId)
            5 -> ZJAdLoader.loadRewardVideoAd(activity, this, rewardName, rewardPlayAmount, subPlayId, showDialog)
            else -> loadAdError(-91, "reward ad type is none")
        }
        return selectAdType
    }

    fun onDestroy() {
    }
}
