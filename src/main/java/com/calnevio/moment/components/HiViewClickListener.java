/*
 * Debounces taps on the header's hi view. Each accepted tap goes to the owning MomentContentView's
 * listener as onHiClick.
 */
package com.calnevio.moment.components;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnevio.base.ext.ViewClickUtils;

public final class HiViewClickListener implements View.OnClickListener {
    final View targetView;
    final long delayMillis;
    final MomentContentView contentView;

    public HiViewClickListener(View targetView, long delayMillis, MomentContentView contentView) {
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        long lastClickTime = ViewClickUtils.getLastClickTime(targetView);
        // A tap passes only if more than delayMillis has passed since the time stored for this
        // view, or if the view is Checkable, which skips the check. With 800 ms and a last
        // accepted tap at 1000, a tap at 1700 gives 700 and is dropped, while one at 1801 gives
        // 801 and passes.
        if (now - lastClickTime > this.delayMillis || targetView instanceof Checkable) {
            ViewClickUtils.setLastClickTime(targetView, now);
            AppCompatTextView hiTextView = (AppCompatTextView) this.targetView;
            // The listener is read from the content view on every tap, so one set after
            // construction still applies.
            MomentContentView.OnViewsClickListener listener = this.contentView.getOnViewsClickListener();
            if (listener != null) {
                listener.onHiClick();
            }
        }
    }
}
