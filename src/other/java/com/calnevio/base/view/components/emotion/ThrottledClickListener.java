/*
 * Drops repeat clicks that come within delayMillis of the last accepted click and passes the rest
 * to the layout's onFooterClick. The time is read and written through ViewClickUtils for the
 * target view.
 */
package com.calnevio.base.view.components.emotion;

import android.view.View;
import android.widget.Checkable;

import com.calnevio.base.ext.ViewClickUtils;

public final class ThrottledClickListener implements View.OnClickListener {
    final View target;
    final long delayMillis;
    final EmotionLayout layout;

    @Override
    public final void onClick(View it) {
        long currentClickTime = System.currentTimeMillis();
        long preClickTime = ViewClickUtils.getLastClickTime(this.target);
        // With an 800 ms delay and a last accepted click at 1000, a click at 1500 is ignored.
        // Checkable views are never throttled, and only accepted clicks update the stored time.
        if (currentClickTime - preClickTime <= this.delayMillis && !(this.target instanceof Checkable)) {
            return;
        }
        ViewClickUtils.setLastClickTime(this.target, currentClickTime);
        this.layout.onFooterClick();
    }

    public ThrottledClickListener(View target, long delayMillis, EmotionLayout layout) {
        this.target = target;
        this.delayMillis = delayMillis;
        this.layout = layout;
    }
}
