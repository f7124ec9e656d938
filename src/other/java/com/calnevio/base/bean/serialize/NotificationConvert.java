/*
 * Contract for notification payloads: plain text, an optional styled span, and a serialized meta,
 * each marked for worker threads.
 */
package com.calnevio.base.bean.serialize;

import androidx.annotation.WorkerThread;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationConvert {
    @WorkerThread
    @Nullable
    NotificationSpan toNotificationSpannable() throws IOException;

    @WorkerThread
    @NotNull
    String toNotificationString();

    @WorkerThread
    @NotNull
    NotificationMeta convertMeta();

    //通知默认内容
    final class DefaultImpls {
        /**
         * Returns null for any argument, so implementers without styled content report no span and
         * callers must handle null.
         */
        @WorkerThread
        @Nullable
        public static NotificationSpan toNotificationSpannable(@NotNull NotificationConvert convert) {
            return null;
        }
    }
}
