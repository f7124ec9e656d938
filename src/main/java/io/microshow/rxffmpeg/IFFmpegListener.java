/*
 * Callbacks for a running task: finish, progress with a time value, cancellation, and an error
 * whose message may be null.
 */
package io.microshow.rxffmpeg;

import org.jetbrains.annotations.Nullable;

public interface IFFmpegListener {
    void onFinish();

    void onProgress(int progress, long progressTime);

    void onCancel();

    void onError(@Nullable String message);
}
