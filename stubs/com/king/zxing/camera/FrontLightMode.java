package com.king.zxing.camera;

/** Stand-in for ZXingLite 1.x's torch modes (not served). */
public enum FrontLightMode {
    ON, AUTO, OFF
}
