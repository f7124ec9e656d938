/*
 * Applies the filter panel's choices to the moments page being shown, then closes the panel. The
 * checked radio buttons become a sex code and a distance in km, which go to the current page's
 * TopicMomentFragment. MomentMainActivity.toggleFilterPanel reads these values back to pre-check
 * the same buttons. The fragment comes from the activity's fragmentMap, which the pager adapter
 * fills.
 */
package com.calnevio.moment.act;

import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.moment.R;
import com.calnevio.moment.fragment.TopicMomentFragment;

public final class FilterSureClickListener implements View.OnClickListener {
    final View clickedView;
    final long thresholdMs;
    final MomentMainActivity activity;

    public FilterSureClickListener(View clickedView, long thresholdMs, MomentMainActivity activity) {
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
            ViewClickUtils.setLastClickTime(clickedView, now);
            Button button = (Button) clickedView;
            // The sex code is 1 for the man button, 2 for the woman button, and 0 for anything
            // else, including no button checked (id -1).
            int sex = 0;
            RadioGroup group = (RadioGroup) activity.findViewCached(R.id.rgFilterSex);
            int checkedId = group.getCheckedRadioButtonId();
            if (checkedId == R.id.raBtnMan) {
                sex = 1;
            } else if (checkedId == R.id.raBtnWoman) {
                sex = 2;
            }
            RadioGroup rgFilterDistance = (RadioGroup) activity.findViewCached(R.id.rgFilterDistance);
            int distance = 0;
            // When the group is missing, disId stays null. When no button is checked, the id is
            // -1. Either way the distance stays 0, meaning no limit.
            Integer disId = null != rgFilterDistance ? Integer.valueOf(rgFilterDistance.getCheckedRadioButtonId()) : null;
            if (disId != null && disId == R.id.raBtnLessThan10km) {
                distance = 10;
            } else if (disId != null && disId == R.id.raBtnLessThan50km) {
                distance = 50;
            }
            // The map is keyed by page index. A page whose fragment was never created has no
            // entry, so the filter is skipped but the panel still closes.
            TopicMomentFragment fragment = MomentMainActivity.getFragmentMap(activity).
                    get(((ViewPager) activity.findViewCached(R.id.viewPager)).getCurrentItem());
            if (null != fragment) {
                fragment.applyFilter(sex, distance);
            }
            ConstraintLayout cLayoutFilter = (ConstraintLayout) activity.findViewCached(R.id.cLayoutFilter);
            cLayoutFilter.setVisibility(View.GONE);
        }
    }
}
