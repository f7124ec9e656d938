package com.king.zxing;

import com.king.zxing.camera.CameraManager;
import com.king.zxing.camera.FrontLightMode;

/** Stand-in for ZXingLite 1.x's CaptureHelper (not served): keeps the scan options; no camera runs. */
public class CaptureHelper {

    private final CameraManager cameraManager = new CameraManager();
    private boolean playBeep;
    private boolean vibrate;
    private boolean supportVerticalCode;
    private FrontLightMode frontLightMode = FrontLightMode.OFF;
    private boolean fullScreenScan;
    private float tooDarkLux;
    private float brightEnoughLux;
    private boolean continuousScan;

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode mode) {
        this.frontLightMode = mode;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public CaptureHelper tooDarkLux(float tooDarkLux) {
        this.tooDarkLux = tooDarkLux;
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        this.brightEnoughLux = brightEnoughLux;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }
}
