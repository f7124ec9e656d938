/*
 * Receives a detected screenshot's path, which is required, and its name, which may be null.
 */
package com.dorlarix.basic.screenshot;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IListenerManagerCallback {
    void onScreenshotDetected(@NotNull String path, @Nullable String name);
}
