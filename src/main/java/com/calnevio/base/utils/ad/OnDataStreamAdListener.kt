package com.calnevio.base.utils.ad

/**
 * 功能描述: 信息流广告接口
 * */
interface OnDataStreamAdListener : OnAdListener {

    /** 信息流广告加载成功回调 */
    fun <T> onDataStreamAdLoad(adList: List<T>) {}

    /** 信息流广告渲染失败 */
    fun onDataStreamAdRenderFail() {}

    /** 信息流广告成功曝光 */
    fun <T> onDataStreamAdExposure(ad: T) {}

    /** 信息流广告渲染成功 */
    fun <T> onDataStreamAdRenderSuccess(adList: List<T>) {}
}
