package com.king.zxing.camera;

import android.graphics.Point;

/** Stand-in for ZXingLite 1.x's CameraManager (not served): no camera is open, so no sizes are known. */
public class CameraManager {

    public Point getCameraResolution() {
        return null;
    }

    public Point getScreenResolution() {
        return null;
    }
}
