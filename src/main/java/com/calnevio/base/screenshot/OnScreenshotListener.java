/*
 * Client callback that receives each accepted screenshot path on the UI thread.
 */
package com.calnevio.base.screenshot;

import androidx.annotation.Nullable;

public interface OnScreenshotListener {
    /**
     * 监听截图事件
     * @param path 截图的绝对路径
     */
    void onScreenshotTaken(@Nullable String path);
}
