package com.calnevio.base.utils.ad

/**
 * 开屏广告监听接口
 * */
interface OnOpenScreenAdListener : OnAdListener {
    /** 开屏广告显示 */
    fun onOpenScreenAdShow()

    /** 开屏广告关闭 */
    fun onOpenScreenAdClose()
}
