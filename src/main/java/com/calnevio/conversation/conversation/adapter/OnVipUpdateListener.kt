package com.calnevio.conversation.conversation.adapter

/**
 * 会员状态更新监听器
 */
interface OnVipUpdateListener {
    /**
     * 点击立即升级事件
     */
    fun onVipUpgradeClick()

    /**
     * 刷新会员状态
     */
    fun onVipUpdated()

}
