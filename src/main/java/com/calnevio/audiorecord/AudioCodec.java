/*
 * Contract for a recorder that writes to a file path, capped by maxTime, and reports success and
 * elapsed time through a listener; start and stop are marked for worker threads.
 */
package com.calnevio.audiorecord;

import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.NotNull;

public interface AudioCodec {

    @WorkerThread
    void stop();

    @WorkerThread
    void start(@NotNull String filePath, int maxTime, @NotNull OnRecordingResultListener result);

    void release();

    //录制结束监听
    interface OnRecordingResultListener {
        //result: 录制结果
        //useTime：录制时长
        void onResult(boolean result, long useTime);
    }

    /**
     * Holds only a private singleton and declares no members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
