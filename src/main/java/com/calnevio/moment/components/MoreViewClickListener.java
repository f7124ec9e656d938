/*
 * Debounces taps on the header's more view. Each accepted tap goes to the owning
 * MomentContentView's listener as onMoreClick, using the same timing rule as the hi view's
 * listener.
 */
package com.calnevio.moment.components;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnevio.base.ext.ViewClickUtils;

public final class MoreViewClickListener implements View.OnClickListener {
    final View targetView;
    final long delayMillis;

    final MomentContentView contentView;

    public MoreViewClickListener(View view, long delayMillis, MomentContentView contentView) {
        this.targetView = view;
        this.delayMillis = delayMillis;
        this.contentView = contentView;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        long lastClickTime = ViewClickUtils.getLastClickTime(targetView);

        // More than delayMillis must pass since the stored time, unless the view is Checkable. At
        // 800 ms, taps 500 ms apart are dropped, and the stored time changes only when a tap is
        // accepted.
        if (now - lastClickTime > this.delayMillis || targetView instanceof Checkable) {
            ViewClickUtils.setLastClickTime(targetView, now);
            AppCompatImageView it = ((AppCompatImageView)targetView);

            MomentContentView.OnViewsClickListener viewsClickListener = this.contentView.getOnViewsClickListener();

            if (viewsClickListener != null) {
                // The view passed on is fetched from the content view's current header at tap
                // time, not taken from the click argument.
                viewsClickListener.onMoreClick(this.contentView.getHeaderView().getMoreView());
            }
        }
    }
}
