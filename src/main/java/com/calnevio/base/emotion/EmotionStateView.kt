package com.calnevio.base.emotion

import android.view.View

/**
 * Contract for a view hosting emotion panels. showEmotionPanel and setEmotionVisible have empty
 * bodies, so implementers may treat them as no-ops.
 */
interface EmotionStateView {
    /**
     * @brief 视图初始化
     */
    fun initialize()

    /**
     * @brief 释放视图
     */
    fun release() {}

    /**
     * @brief 绑定表情视图
     * @param emotionType 表情类型
     * @param panelView 被绑定的视图
     */
    fun bindEmotionView(emotionType: Int, panelView: View)

    /**
     * @brief 显示表情面板
     */
    fun showEmotionPanel() {}

    /**
     * @brief 设置表情面板显示
     * @param visible 是否显示
     */
    fun setEmotionVisible(visible: Boolean) {}
}
