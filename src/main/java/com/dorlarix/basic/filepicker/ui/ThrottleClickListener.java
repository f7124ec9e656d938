/*
 * Drops row clicks that come within 600 ms of the previous click and passes the rest to
 * onThrottledClick; selection callbacks are left to subclasses.
 */
package com.dorlarix.basic.filepicker.ui;

import android.os.SystemClock;
import android.view.View;

abstract class ThrottleClickListener implements OnItemClickListener {
    private long lastClickTime = 0;

    @Override
    public void onItemClick(View view, final int position) {
        final long currentClickTime = SystemClock.uptimeMillis();
        final long elapsedTime      = currentClickTime - lastClickTime;
        // The time is stored even for dropped clicks, so clicks at 1000, 1400 and 1900 ms let only
        // the first through, since 1900 is measured from 1400.
        lastClickTime = currentClickTime;

        if (elapsedTime <= 600) return;

        onThrottledClick(view, position);
    }

    abstract void onThrottledClick(View view, int position);
}
