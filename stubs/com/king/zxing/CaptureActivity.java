package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for ZXingLite 1.x's CaptureActivity (not served): shows the subclass's layout; there
 * is no camera, so nothing is scanned.
 */
public class CaptureActivity extends AppCompatActivity {

    private CaptureHelper captureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        captureHelper = new CaptureHelper();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getViewfinderViewId() {
        return 0;
    }

    public int getSurfaceViewId() {
        return 0;
    }

    public int getIvTorchId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }
}
