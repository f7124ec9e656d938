/*
 * Handles a click on one row of SelectSelfOwnGroupAdapter. The last click time is kept per view
 * through ViewClickUtils, so the throttle holds across rebinds that reuse the same row view. When
 * a click gets through on an unselected item, every other selected item is cleared and notified by
 * position before this item is set and notified.
 */
package com.calnevio.user.adapter;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnevio.base.bean.GroupSelectItem;
import com.calnevio.base.ext.ViewClickUtils;

public final class ThrottledClickListener implements View.OnClickListener {
    final SelectSelfOwnGroupAdapter adapter;
    final long delayMillis;
    final GroupSelectItem item;
    final View view;

    public ThrottledClickListener(View view, long delayMillis, SelectSelfOwnGroupAdapter selectSelfOwnGroupAdapter, GroupSelectItem groupSelectItem) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.adapter = selectSelfOwnGroupAdapter;
        this.item = groupSelectItem;
    }

    // Ignores repeated clicks within delayMillis, then makes this item the only selected one.
    @Override
    public final void onClick(View clicked) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: last click at 1000 ms, now 1500 ms, delay 800: 500 is not more than 800, so the
        // click is dropped. A Checkable view skips the throttle.
        if (currentTimeMillis - ViewClickUtils.getLastClickTime(this.view) > this.delayMillis || (this.view instanceof Checkable)) {
            ViewClickUtils.setLastClickTime(this.view, currentTimeMillis);
            ConstraintLayout constraintLayout = (ConstraintLayout) this.view;
            // A click on the row that is already selected changes nothing, so a selection can't be
            // turned off by clicking it again.
            if (!this.item.isSelected()) {
                int size = this.adapter.getData().size();
                for (int i = 0; i < size; i++) {
                    GroupSelectItem groupSelectItem = this.adapter.getData().get(i);
                    if (groupSelectItem.isSelected()) {
                        groupSelectItem.setSelected(false);
                        this.adapter.notifyItemChanged(i);
                    }
                }
                this.item.setSelected(true);
                // The position comes from indexOf, which searches the list using equals.
                this.adapter.notifyItemChanged(this.adapter.getData().indexOf(this.item));
            }
        }
    }
}
