/*
 * Turns raw screenshot candidates from several sources into one filtered notification per image.
 * init always registers a MediaStore ContentObserver source, plus a FileObserver-based source on
 * API 29 and above. Each source gets its own callback. The callback checks the path's format,
 * file, size, dimensions and time, throttles reports, skips the last reported path, and posts what
 * remains to the single OnScreenshotListener on the UI thread. startListening records the start
 * time that the time check compares against, then starts every source in registration order;
 * stopListening stops them.
 */
package com.calnevio.base.screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dorlarix.basic.BatApplication;
import com.calnevio.base.utils.HtmlUtil;
import com.calnevio.base.utils.SdkVersionUtil;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.logger.LogUtil;
import com.calnevio.utils.common.Stopwatch;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 截图管理; 需要 {@link android.Manifest.permission#READ_EXTERNAL_STORAGE} 权限。
 */
public class ScreenshotManager {

    // region constant
    static final String[] SCREENSHOT_KEYWORDS = new String[] {
        "Screenshots", "ScreenCapture",
        "screenshot", "screen_shot", "screen-shot", "screen shot",
        "screencapture", "screen_capture", "screen-capture", "screen capture",
        "screencap", "screen_cap", "screen-cap", "screen cap",
    };

    private static final int MIN_SIZE = 50;
    private static final long MIN_FILE_SIZE = 10 * 1024;
    // endregion constant

    //----------
    private OnScreenshotListener listener;
    /**
     * Last reported path, shared by all sources, so the same file found by two of them is
     * delivered once.
     */
    private String lastPath;
    /**
     * Set when listening starts so that candidates created earlier are rejected; 0 removes that
     * lower bound.
     */
    private long lastTime = 0;
    private final List<IListenerManager> listenerManagers;
    private FileObserverListenerManager fileObserverManager;

    public ScreenshotManager(Context context) {
        this.listenerManagers = new ArrayList<>();
        this.init(context);
    }
    //----------

    // region Public
    /**
     * 是否为截图事件
     */
    static boolean isScreenshot(String path) {
        // Matches by substring of the lowercased path and returns true at the first hit. For
        // example, "/sdcard/Pictures/Screenshots/a.png" becomes ".../screenshots/a.png", which
        // contains "screenshot". The path must be non-null.
        path = path.toLowerCase();
        for (String keyWork : SCREENSHOT_KEYWORDS) {
            if (path.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开启调试输出
     */
    public static void setLogEnabled(boolean enabled) {
        MLog.setEnabled(enabled);
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private long queryCreationTime(String path) {
        final File file = new File(path);
        try {
            final BasicFileAttributeView basicView = Files.getFileAttributeView(Paths.get(path), BasicFileAttributeView.class,
                LinkOption.NOFOLLOW_LINKS);
            // Reads the attributes of the file itself, not a link target; any failure falls back
            // to the last-modified time.
            final BasicFileAttributes attrs = basicView.readAttributes();
            return attrs.creationTime().toMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return file.lastModified();
        }
    }
    // endregion Public

    /**
     * 增加接收系统截图事件的来源,默认使用了ContentObserver, FileObserver 两个,同一时间相同截图只会上报一次
     * @param listenerManager IListenerManager
     */
    public void addListenerManager(IListenerManager listenerManager) {
        listenerManagers.add(listenerManager);
        listenerManager.setCallback(new IListenerManagerCallback() {
            // One stopwatch per callback, so the 3-second throttle below applies per source while
            // lastPath is shared.
            final Stopwatch stopwatch = new Stopwatch(this.getClass().getSimpleName());

            private void notifyListener(String path) {
                listener.onScreenshotTaken(path);
            }

            @Override
            public void onScreenshotDetected(final String listenerManagerName, @Nullable String absolutePath) {
                MLog.log("listenerManagerName = %s, absolutePath = %s", listenerManagerName, absolutePath);
                if (TextUtils.isEmpty(absolutePath)) {
                    MLog.log("there is something wrong because absolutePath is empty.");
                    return;
                }

                // Quick unlocked check to skip repeated work; it is repeated under the lock before
                // reporting.
                if (absolutePath.equals(lastPath)) {
                    return;
                }

                if (!HtmlUtil.INSTANCE.isImagePath(absolutePath)) {
                    return;
                }

                final File file = new File(absolutePath);
                if (!file.exists() || !file.isFile()) {
                    return;
                }

                // Hidden files are rejected except on Samsung ROMs.
                if (!RomUtils.isSamsung() && file.isHidden()) {
                    return;
                }

                // Files of 10 KiB (10240 bytes) or less are ignored.
                if (file.length() <= MIN_FILE_SIZE) {
                    return;
                }

                // The dimension check runs only when storage permission is granted; without it,
                // the image passes unchecked.
                if (PermissionUtils.isGranted("STORAGE")) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes only the header: no pixels are allocated, decodeFile returns null,
                    // and outWidth/outHeight are filled in. outWidth stays -1 when the file cannot
                    // be decoded, and then the size check is skipped.
                    options.inJustDecodeBounds = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(absolutePath, options);
                    if (bitmap != null || options.outWidth != -1) {
                        int width = options.outWidth;
                        int height = options.outHeight;
                        // Rejects images 50 px or smaller on either side, or wider than UiUtil's
                        // screen width. On a 1080-px-wide screen, a 1080x2400 capture passes and a
                        // 1440-wide image is dropped.
                        if (width <= MIN_SIZE || height <= MIN_SIZE || width > UiUtil.INSTANCE.getScreenWidth(BatApplication.Companion.getInstance())) {
                            return;
                        }
                    }
                }

                // Only used to format the creation time for the info log.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss", Locale.getDefault());
                final long now = System.currentTimeMillis();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    final long creationTime = queryCreationTime(absolutePath);
                    LogUtil.INSTANCE.logInfo("==> Create time:" + dateFormat.format(creationTime));
                    // The creation time must fall between the start of listening and now. With
                    // listening started at T, a file created at T - 5000 ms, or one stamped at or
                    // after the current time, is dropped; a time of 0 skips the check.
                    if (creationTime > 0 && (lastTime > creationTime || creationTime >= now)) {
                        return;
                    }
                } else {
                    final long creationTime = file.lastModified();
                    LogUtil.INSTANCE.logInfo("==> Create time:" + dateFormat.format(creationTime));
                    if (creationTime > 0 && (lastTime > creationTime || creationTime >= now)) {
                        return;
                    }
                }

                if (listener == null) {
                    return;
                }
                final long elapsed = stopwatch.getElapsedTime();
                // A report whose elapsed stopwatch time on this source is between 0 and 3000 ms
                // exclusive is dropped.
                if (elapsed > 0 && elapsed < 3000) {
                    return;
                }
                // Locks on the manager so two sources racing with the same path cannot both pass
                // this check and report it.
                synchronized (ScreenshotManager.this) {
                    if (absolutePath.equals(lastPath)) {
                        return;
                    }
                    lastPath = absolutePath;
                }
                // The next report is timed from this one.
                stopwatch.start();
                // The listener is always called on the UI thread, whatever thread the source
                // reported on.
                UiUtil.INSTANCE.runOnUiThread(() -> notifyListener(absolutePath));
            }
        });
    }

    public void setScreenshotDir(final String screenshotDir) {
        // fileObserverManager is only created when init ran on API 29 or above.
        fileObserverManager.setScreenshotDir(screenshotDir);
    }

    public void startListening() {
        // Timestamp for the creation-time check, taken before any source starts.
        lastTime = System.currentTimeMillis();
        for (IListenerManager listenerManager : listenerManagers) {
            listenerManager.start();
        }
    }

    public void stopListening() {
        lastTime = 0;
        for (IListenerManager listenerManager : listenerManagers) {
            listenerManager.stop();
        }
    }

    /**
     * 监听截图事件
     * @param listener 截图事件监听
     */
    public void setOnScreenshotListener(OnScreenshotListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        // The FileObserver source is added first on API 29+, so it starts before the MediaStore
        // one.
        if (SdkVersionUtil.INSTANCE.isAtLeastApi29()) {
            fileObserverManager = new FileObserverListenerManager();
            addListenerManager(fileObserverManager);
        }
        addListenerManager(new ContentObserverListenerManager(context));
    }
}
