/*
 * Hides the filter panel and opens the moment-message screen when the message icon is tapped. Taps
 * are debounced through the last click time that ViewClickUtils keeps for each view. The panel is
 * closed first, so it is not left open behind the next screen when the user comes back.
 */
package com.calnevio.moment.act;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.moment.R;

public final class MsgClickListener implements View.OnClickListener {
    final View clickedView;
    final long thresholdMs;
    final MomentMainActivity activity;

    public MsgClickListener(View clickedView, long thresholdMs, MomentMainActivity activity) {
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
            // With an 800 ms threshold and a tap accepted at 1000, a tap at 1700 is dropped and a
            // tap at 1801 is accepted. A Checkable view skips this check.
            ViewClickUtils.setLastClickTime(clickedView, now);
            AppCompatImageView imageView = (AppCompatImageView) clickedView;
            ConstraintLayout cLayoutFilter = (ConstraintLayout) activity.findViewCached(R.id.cLayoutFilter);
            cLayoutFilter.setVisibility(View.GONE);
            ArouterUtils.INSTANCE.toMomentMessage();
        }
    }
}
