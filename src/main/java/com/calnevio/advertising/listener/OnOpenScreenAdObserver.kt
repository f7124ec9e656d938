/*
 * Sends a splash ad to one of five SDK loaders picked by selectAdPlatform, handing each the
 * container, the cover view and this observer. The loader then drives the progress callbacks,
 * which do nothing unless an implementer overrides them. The chosen type is returned so the caller
 * knows which SDK is running.
 */
package com.calnevio.advertising.listener

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.calnevio.advertising.loader.FNAdLoader
import com.calnevio.advertising.loader.GDTAdLoader
import com.calnevio.advertising.loader.HYAdLoader
import com.calnevio.advertising.loader.TTAdLoader
import com.calnevio.advertising.loader.ZJAdLoader

/**
 * 开屏广告结果回调
 * 1是字节跳动，2是广点通
 * */
interface OnOpenScreenAdObserver : OnAdObserver {

    /**
     * 广告到达失败状态
     */
    fun onNoAd()

    fun onAdTypeSelected(primaryType: Int)

    /**
     * Progress callbacks of the SDK loaders; an observer overrides those it needs.
     */
    fun onTimeout() {}
    fun onAdClicked(view: View?, type: Int) {}
    fun onAdSkip() {}
    fun onAdSize(width: Int, height: Int) {}
    fun onClicked() {}
    fun onAdExposure() {}
    fun onLoadSuccess() {}

    /**
     * @return 选择执行的类型
     */
    override fun selectAdPlatform(typeTT: String, typeGDT: String, typeFN: String, typeZJ: String, typeHY: String): Int {
        return super.selectAdPlatform(typeTT, typeGDT, typeFN, typeZJ, typeHY)
    }

    /**
     * 展示开屏广告
     * @param activity        当前展示开屏广告页面
     * @param fillViewGroup   广告填充容器
     * @return 本次展示的广告类型
     */
    fun showSplash(activity: Activity, fillViewGroup: ViewGroup, topCoverView: View): Int {
        val selectAdType = selectAdPlatform("OP_TT", "OP_GDT", "OP_MS", "OP_ZJ", "OP_HY")
        // The default selectAdPlatform returns 3, which has no branch here. Without an override,
        // onNoAd fires and 3 is still returned. Types 1, 2, 4, 5 and 6 map to the TT, GDT, FN, ZJ
        // and HY loaders.
        when (selectAdType) {
            1 -> TTAdLoader.loadOpenScreenAd(activity, fillViewGroup, topCoverView, this)
            2 -> GDTAdLoader.loadOpenScreenAd(activity, fillViewGroup, topCoverView, this)
            4 -> FNAdLoader.showOpenScreenAd(activity, fillViewGroup, topCoverView, this)
            5 -> ZJAdLoader.loadOpenScreenAd(activity, fillViewGroup, topCoverView, this)
            6 -> HYAdLoader.loadOpenScreenAd(activity, fillViewGroup, topCoverView, this)
            else -> onNoAd()
        }
        return selectAdType
    }

    fun onDestroy() {
    }

}
