/*
 * Single callback that receives a screenshot path, which may be null.
 */
package com.dorlarix.basic.screenshot;

import org.jetbrains.annotations.Nullable;

public interface OnScreenshotListener {
    void onScreenshot(@Nullable String path);
}
