package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Stand-in for PhotoView (not served): shows the image fitted to the view, without zoom gestures. */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Without zoom gestures the scale stays 1. */
    public float getScale() {
        return 1f;
    }

    /** Without zoom gestures the scale never changes, so the listener is not called. */
    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
    }
}
