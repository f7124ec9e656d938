package com.calnevio.conversation.conversation.adapter

/**
 * 会员状态更新监听器
 */
interface OnVipUpdateListener {
    /**
     * 会员状态已重新读取
     */
    fun onVipStatusRefreshed()

    /**
     * 刷新会员状态
     */
    fun onVipUpdated()

}
