package com.calnevio.advertising.listener

import android.view.View

/**
 * 广告数据接口定义
 */
interface OnDataStreamAdRenderObserver {
    /**
     * 广告是否渲染成功
     */
    fun onAdRendered(adTag: String)

    /**
     * 广告是否展示成功
     */
    fun onAdViewRendered(view: View?, adTag: String)
}
