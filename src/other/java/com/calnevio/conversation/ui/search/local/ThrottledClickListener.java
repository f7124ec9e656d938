/*
 * Click listener that ignores clicks arriving within `delayMillis` of the last click recorded for
 * `targetView`. An accepted click opens the server search with the activity's current keyword,
 * then finishes the activity. The last-click time is stored per view through `ViewClickUtils`.
 */
package com.calnevio.conversation.ui.search.local;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ArouterUtils;

public final class ThrottledClickListener implements View.OnClickListener {
    final View targetView;
    final long delayMillis;
    final ContactSearchActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // `Checkable` views always pass. For example, with an 800 ms delay and a last click at
        // 1000, a click at 1500 (gap 500) is ignored, and one at 1801 (gap 801) passes.
        if (currentTimeMillis - ViewClickUtils.getLastClickTime(this.targetView) > this.delayMillis || (this.targetView instanceof Checkable)) {
            // The time is recorded before navigating, so the next click is measured from this one.
            ViewClickUtils.setLastClickTime(this.targetView, currentTimeMillis);
            ConstraintLayout constraintLayout = (ConstraintLayout) this.targetView;
            ArouterUtils arouterUtils = ArouterUtils.INSTANCE;
            ContactSearchActivity contactSearchActivity = this.activity;
            ArouterUtils.navigateToServerSearch(arouterUtils, contactSearchActivity, null, ContactSearchActivity.getKeyword(contactSearchActivity), false, 10, null);
            // Finishing the activity closes the local search screen once the server search has
            // been requested.
            this.activity.finish();
        }
    }

    public ThrottledClickListener(View view, long j2, ContactSearchActivity contactSearchActivity) {
        this.targetView = view;
        this.delayMillis = j2;
        this.activity = contactSearchActivity;
    }
}
