package com.calnevio.base.emotion;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a view hosting emotion panels. showEmotionPanel and setEmotionVisible have empty
 * bodies in DefaultImpls, so implementers may treat them as no-ops.
 */
public interface EmotionStateView {

    /**
     * @brief 视图初始化
     */
    void initialize();

    /**
     * @brief 释放视图
     */
    void release();

    /**
     * @brief 绑定表情视图
     * @param emotionType 表情类型
     * @param panelView 被绑定的视图
     */
    void bindEmotionView(int emotionType, @NotNull View panelView);

    /**
     * @brief 显示表情面板
     */
    void showEmotionPanel();

    /**
     * @brief 设置表情面板显示
     * @param visible 是否显示
     */
    void setEmotionVisible(boolean visible);

    /**
     * Holds no members. INSTANCE is the only instance because the constructor is private.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    // Empty default bodies of showEmotionPanel() and setEmotionVisible(boolean).
    final class DefaultImpls {
        public static void showEmotionPanel(@NotNull EmotionStateView view) {
        }

        public static void setEmotionVisible(@NotNull EmotionStateView view, boolean visible) {
        }
    }
}
