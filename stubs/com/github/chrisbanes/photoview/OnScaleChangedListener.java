package com.github.chrisbanes.photoview;

/** Stand-in for PhotoView's scale listener (the library is not served). */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
