package com.calnevio.moment.act;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.moment.R;

/**
 * Opens moment search when the search bar is tapped, debounced through the last click time kept
 * for each view. The activity and its cached search icon are passed to
 * ArouterUtils.toMomentSearch.
 */
public final class SearchClickListener implements View.OnClickListener {
    final View clickedView;
    final long thresholdMs;
    final MomentMainActivity activity;

    public SearchClickListener(View clickedView, long thresholdMs, MomentMainActivity activity) {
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
            // With an 800 ms threshold, taps at 1000 and 1500 open search once, and a tap at 1900
            // opens it again. A Checkable view skips this check.
            ViewClickUtils.setLastClickTime(clickedView, now);
            ConstraintLayout layout = (ConstraintLayout) clickedView;
            ArouterUtils arouterUtils = ArouterUtils.INSTANCE;
            MomentMainActivity activity = this.activity;
            // The icon is found through the activity's view cache by id, so it is the same
            // instance the activity lays out.
            AppCompatImageView imageView = (AppCompatImageView) activity.findViewCached(R.id.imgSearch);
            arouterUtils.toMomentSearch(activity, imageView);
        }
    }
}
