package com.calnevio.advertising.listener

/**
 * 广告结果回调（只返回错误消息，成功后的回调根据实际需求而定）
 * */
interface OnAdObserver {

    /**
     * 加载失败的code和reason
     * */
    fun loadAdError(code: Int, reason: String, data: Any? = null)

    /**
     * 选择广告平台
     * */
    fun selectAdPlatform(typeTT: String, typeGDT: String, typeFN: String, typeZJ: String, typeHY: String) = 3

}
