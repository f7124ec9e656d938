/*
 * Sends a feed ad request to one SDK loader chosen by selectAdPlatform. It passes itself so that
 * the loader reports back through onAdListLoaded, onNoAd or loadAdError. Rendering and cleanup go
 * only to the TT loader, keyed by the same tag.
 */
package com.calnevio.advertising.listener

import android.app.Activity
import com.calnevio.advertising.loader.FNAdLoader
import com.calnevio.advertising.loader.GDTAdLoader
import com.calnevio.advertising.loader.TTAdLoader

/**
 * 信息流广告结果回调
 * */
interface OnDataStreamAdObserver : OnAdObserver {

    /**
     * 加载成功
     * @param <T> 广告结果
     * */
    fun <T> onAdListLoaded(adDataList: List<T>)

    fun onNoAd()

    override fun selectAdPlatform(typeTT: String, typeGDT: String, typeFN: String, typeZJ: String, typeHY: String): Int {
        return super.selectAdPlatform(typeTT, typeGDT, typeFN, typeZJ, typeHY)
    }

    fun loadDataStream(renderTag: String, activity: Activity) {
        if (activity.isFinishing) return
        // The default selectAdPlatform returns 3, which has no branch here, so onNoAd is called.
        // An implementer must override it to return 1, 2 or 4 for anything to load.
        when (selectAdPlatform("DS_TT", "DS_GDT", "DS_MS", "DS_ZJ", "DS_HY")) {
            1 -> TTAdLoader.loadDataStreamAd(renderTag, activity, this)
            2 -> GDTAdLoader.loadStreamAd(activity, this)
            4 -> FNAdLoader.loadStreamAd(activity, this)
            else -> onNoAd()
        }
    }

    fun unregisterListener(listenerTag: String, list: List<Any?>) {
        TTAdLoader.destroyAds(listenerTag)
    }

    fun renderDataStream(renderTag: String, activity: Activity, observer: OnDataStreamAdRenderObserver) {
        TTAdLoader.renderDataStreamAd(renderTag, activity, observer)
    }
}
