package com.calnevio.base.proxy.collect

/**
 * 描述：收藏操作回调
 */
interface CollectOperateObserver {
    /**
     * 收藏备注更新
     */
    fun onMemoUpdated(mid: Long, memo: String)

    /**
     * 收藏被取消
     */
    fun onCollectCanceled(mid: Long)

    /**
     * 刷新
     */
    fun onRefresh()
}
