/*
 * Receives a detected path together with the reporting source's name.
 */
package com.calnevio.base.screenshot;

import androidx.annotation.Nullable;

public interface IListenerManagerCallback {

    void onScreenshotDetected(final String listenerManagerName, @Nullable String absolutePath);
}
