package com.calnevio.base.utils.ad

import android.view.View

/**
 * 功能描述: 信息流广告渲染监听接口
 * */
interface OnDataStreamAdRenderListener {

    /** 信息流广告渲染错误回调, adTag : Tag */
    fun onDataStreamAdRenderError(adTag: String)

    /** 信息流广告渲染成功, view : 广告view , adTag : Tag */
    fun onDataStreamAdRenderSuccess(view: View?, adTag: String)
}
