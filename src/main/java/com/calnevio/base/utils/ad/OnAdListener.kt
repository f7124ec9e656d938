package com.calnevio.base.utils.ad

/**
 * 广告监听基础接口
 * */
interface OnAdListener {
    /** 广告错误回调: code:错误码, msg:错误信息 */
    fun onAdError(code: Int, msg: String)
}
