/*
 * Callback that receives a rendered ad view, which may be null, and its ad id.
 */
package com.calnevio.advertising.listener;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnDataStreamAdRenderObserver {

    /**
     * 广告加载完成
     */
    void onAdRendered(@Nullable View adView, @NotNull String adId);
}
