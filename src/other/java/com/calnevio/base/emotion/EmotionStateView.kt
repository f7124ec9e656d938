/*
 * Declares a view contract that shows loading, error or content states of an emotion panel,
 * pairing each Int state with a view.
 */
package com.calnevio.base.emotion

import android.view.View

/**
 * 表情载入界面
 *
 */
interface EmotionStateView {

    /**
     * 加载提示界面状态
     * 控件状态总是保持为显示
     * 如果showLoading为true则显示加载中
     *
     */
    fun setStateVisibility(state: Int, showLoading: Boolean)

    /**
     * 显示最近使用贴图
     */
    fun setShowRecentEmotion(showRecentEmotion: Boolean) = Unit

    /**
     * 设置界面状态对应的提示界面
     *
     */
    fun setStateView(state: Int, view: View)

    /**
     * The nullable return lets implementations report a state with no view.
     */
    fun getStateView(state: Int): View?

    /**
     * 初始化View
     */
    fun initialize()

    /**
     * 刷新数据
     */
    fun refresh()

    /**
     * 释放数据
     */
    fun release() = Unit

    companion object {
        /**
         * The values 1, 4 and 8 each have a single, distinct bit set.
         */
        const val STATE_LOADING = 1
        const val STATE_ERROR = 4
        const val STATE_CONTENT = 8
    }
}
