/*
 * Detects screenshots through MediaStore change notifications on the internal and external image
 * URIs. Both observers run on a dedicated HandlerThread, so each change triggers a query for the
 * newest image row off the main thread. The row's file path is matched against screenshot
 * keywords, and a match is passed to the callback under this source's TAG. start and stop register
 * and unregister both observers. The callback can be set at any time; while it is null, matching
 * paths are dropped.
 */
package com.calnevio.base.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore.Images.Media;

import com.calnevio.logger.LogUtil;

public class ContentObserverListenerManager implements IListenerManager {

    private static final String TAG = "ContentObserver";
    private static final String THREAD_NAME = "ContentObserver";
    /**
     * DATA gives the file path and DATE_TAKEN is read only for logging; the other two columns are
     * requested but not read.
     */
    private static final String[] PROJECTION = new String[] {
        Media.DATA, Media.DATE_TAKEN, Media.DATE_ADDED, Media.DATE_MODIFIED,
    };

    private final Context context;
    private final ContentObserver internalObserver;
    private final ContentObserver externalObserver;

    private IListenerManagerCallback callback;

    public ContentObserverListenerManager(final Context context) {
        this.context = context;

        HandlerThread handlerThread = new HandlerThread(THREAD_NAME);
        // The thread is started before its Looper is fetched, because getLooper returns null for a
        // thread that is not running.
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper());

        internalObserver = new MediaContentObserver(Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaContentObserver(Media.EXTERNAL_CONTENT_URI, handler);
    }

    private void queryLatestScreenshot(final Uri contentUri) {
        Cursor cursor = null;
        try {
            // Rows are sorted newest first by date added, so the first row is the latest one.
            cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null, Media.DATE_ADDED + " desc");
            if (cursor == null) {
                return;
            }
            // No rows means there is nothing to report.
            if (!cursor.moveToFirst()) {
                return;
            }

            int dataIndex = cursor.getColumnIndex(Media.DATA);
            int dateTakenIndex = cursor.getColumnIndex(Media.DATE_TAKEN);
            final String data = cursor.getString(dataIndex);
            final long dateTaken = cursor.getLong(dateTakenIndex);

            onNewMedia(data, dateTaken);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on the early returns and on errors as
            // well.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void onNewMedia(final String data, final long dateTaken) {
        if (!ScreenshotManager.isScreenshot(data)) {
            MLog.log("Not screenshot event");
            return;
        }
        MLog.log("data = %s, dateTaken = %s", data, dateTaken);
        if (callback != null) {
            callback.onScreenshotDetected(TAG, data);
        }
    }

    @Override
    public void start() {
        context.getContentResolver().registerContentObserver(Media.INTERNAL_CONTENT_URI, false, internalObserver);
        context.getContentResolver().registerContentObserver(Media.EXTERNAL_CONTENT_URI, false, externalObserver);
    }

    @Override
    public void stop() {
        context.getContentResolver().unregisterContentObserver(internalObserver);
        context.getContentResolver().unregisterContentObserver(externalObserver);
    }

    @Override
    public void setCallback(IListenerManagerCallback callback) {
        this.callback = callback;
    }

    private class MediaContentObserver extends ContentObserver {

        private final Uri uri;

        MediaContentObserver(final Uri contentUri, final Handler handler) {
            super(handler);
            this.uri = contentUri;
        }

        @Override
        public void onChange(final boolean selfChange) {
            super.onChange(selfChange);
            LogUtil.INSTANCE.logWarning("==> ContentObserver. on changed.");
            ContentObserverListenerManager.this.queryLatestScreenshot(uri);
        }
    }

}
