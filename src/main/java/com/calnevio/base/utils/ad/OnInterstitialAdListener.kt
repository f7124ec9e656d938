package com.calnevio.base.utils.ad

/**
 * 插屏广告监听接口
 * */
interface OnInterstitialAdListener : OnAdListener {
    /** 插屏打开回调 */
    fun onInterstitialOpen() {}

    /** 插屏曝光回调 */
    fun onInterstitialExposure() {}

    /** 插屏缓存回调 */
    fun onInterstitialCached() {}

    /** 插屏点击回调 */
    fun onInterstitialClick() {}

    /** 插屏关闭回调 */
    fun onInterstitialClose() {}
}
