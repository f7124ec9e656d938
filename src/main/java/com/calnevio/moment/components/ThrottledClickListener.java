/*
 * Drops repeated taps on the empty comments panel and forwards each accepted tap to the owning
 * view's EmptyClickListener. The listener is read when the click happens, so one set later is
 * used.
 */
package com.calnevio.moment.components;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.ext.ViewClickUtils;

public final class ThrottledClickListener implements View.OnClickListener {
    final View view;
    final long interval;
    final MomentCommentsCountSimpleView countView;

    @Override
    public final void onClick(View view) {
        // With an interval of 800, a tap 500 ms after the last accepted one is dropped unless the
        // view is Checkable; a tap 900 ms after passes and becomes the new last click time.
        long currentClickTime = System.currentTimeMillis();
        // ignore repeated clicks within the interval, except for checkable views
        if (currentClickTime - ViewClickUtils.getLastClickTime(this.view) <= this.interval && !(this.view instanceof Checkable)) {
            return;
        }
        ViewClickUtils.setLastClickTime(this.view, currentClickTime);
        ConstraintLayout constraintLayout = (ConstraintLayout) this.view;
        MomentCommentsCountSimpleView.EmptyClickListener listener = MomentCommentsCountSimpleView.getEmptyClickListener(this.countView);
        if (listener != null) {
            listener.onEmptyClick();
        }
    }

    public ThrottledClickListener(View view, long interval, MomentCommentsCountSimpleView momentCommentsCountSimpleView) {
        this.view = view;
        this.interval = interval;
        this.countView = momentCommentsCountSimpleView;
    }
}
