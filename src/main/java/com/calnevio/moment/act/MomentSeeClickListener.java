/*
 * Click handler for the moment row of CreateMomentSetActivity: an accepted click stores
 * momentSeeType 0 and moves the check drawable from the friend row to the moment row.
 */
package com.calnevio.moment.act;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.moment.R;

/**
 * 圈子可见
 */
public final class MomentSeeClickListener implements View.OnClickListener {
    final  View $this_singleClick;

    final  long $interval;

    final  CreateMomentSetActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The gap must exceed interval strictly, so a click exactly 800 ms after the recorded one
        // is dropped; a Checkable view skips the time test. The recorded time updates only on
        // accepted clicks.
        if (currentTimeMillis - ViewClickUtils.getLastClickTime($this_singleClick) > $interval || ($this_singleClick instanceof Checkable)) {
            ViewClickUtils.setLastClickTime($this_singleClick, currentTimeMillis);
            CreateMomentSetActivity.setMomentSeeType(activity, 0);
            ((AppCompatTextView) activity.findCachedView(R.id.tvCheckMomentSee)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_add_seleted, 0);
            ((AppCompatTextView) activity.findCachedView(R.id.tvCheckFriendSee)).setCompoundDrawables(null, null, null, null);
        }
    }

    public MomentSeeClickListener(View view, long interval, CreateMomentSetActivity createMomentSetActivity) {
        $this_singleClick = view;
        $interval = interval;
        activity = createMomentSetActivity;
    }
}
