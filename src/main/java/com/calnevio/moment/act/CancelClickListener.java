/*
 * Hides the moments screen's filter panel when the cancel view is tapped. Taps that come too soon
 * after the last one are dropped. The time of the last accepted tap is kept per view through
 * ViewClickUtils. Only the activity's cached view lookup is used, so the panel is found by id each
 * time rather than held here.
 */
package com.calnevio.moment.act;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.moment.R;

public final class CancelClickListener implements View.OnClickListener {
    final View clickedView;
    final long thresholdMs;
    final MomentMainActivity activity;

    public CancelClickListener(View clickedView, long thresholdMs, MomentMainActivity activity) {
        this.clickedView = clickedView;
        this.thresholdMs = thresholdMs;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks within thresholdMs
        if (now - ViewClickUtils.getLastClickTime(clickedView) > thresholdMs
            || clickedView instanceof Checkable) {
            // The time is stored before acting. With an 800 ms threshold and a tap accepted at
            // 1000, a tap at 1500 gives a gap of 500 and is dropped, while a tap at 1900 gives 900
            // and passes. A Checkable view passes whatever the gap.
            ViewClickUtils.setLastClickTime(clickedView, now);
            TextView textView = (TextView) clickedView;
            ConstraintLayout cLayoutFilter = (ConstraintLayout) activity.findViewCached(R.id.cLayoutFilter);
            cLayoutFilter.setVisibility(View.GONE);
        }
    }
}
