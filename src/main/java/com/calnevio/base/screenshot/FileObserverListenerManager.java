package com.calnevio.base.screenshot;

import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screenshot source (Android 10 and up) that watches the Screenshots folders under Pictures and
 * DCIM and reports each file written or moved there by its absolute path.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public class FileObserverListenerManager implements IListenerManager {

    private static final String TAG = "FileObserver";

    private final List<FileObserver> observers = new ArrayList<>();

    private IListenerManagerCallback callback;

    public FileObserverListenerManager() {
        for (String type : new String[] {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            addObserver(new File(Environment.getExternalStoragePublicDirectory(type), "Screenshots"));
        }
    }

    /** Watches screenshotDir instead of the default folders; call it before start. */
    public void setScreenshotDir(String screenshotDir) {
        stop();
        observers.clear();
        addObserver(new File(screenshotDir));
    }

    private void addObserver(final File dir) {
        observers.add(new FileObserver(dir, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO) {
            @Override
            public void onEvent(int event, @Nullable String path) {
                if (path == null || path.isEmpty() || callback == null) {
                    return;
                }
                callback.onScreenshotDetected(TAG, new File(dir, path).getAbsolutePath());
            }
        });
    }

    @Override
    public void start() {
        for (FileObserver observer : observers) {
            observer.startWatching();
        }
    }

    @Override
    public void stop() {
        for (FileObserver observer : observers) {
            observer.stopWatching();
        }
    }

    @Override
    public void setCallback(IListenerManagerCallback callback) {
        this.callback = callback;
    }
}
