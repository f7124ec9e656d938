/*
 * Starts the publish flow when the publish icon is tapped. It shows the activity's loading dialog
 * and asks the view model to check how many posts are left. The answer comes back through the
 * activity's LiveData observer. That observer dismisses the loading dialog and calls
 * handleMomentTimes.
 */
package com.calnevio.moment.act;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnevio.base.ext.ViewClickUtils;
import com.dorlarix.basic.view.dialog.LoadingDialog;

public final class PublishClickListener implements View.OnClickListener {
    final View clickedView;
    final long thresholdMs;
    final MomentMainActivity activity;

    public PublishClickListener(View clickedView, long thresholdMs, MomentMainActivity activity) {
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
            // The time is stored before the request. A second tap 300 ms later is under the 800 ms
            // threshold and starts no second check.
            ViewClickUtils.setLastClickTime(clickedView, now);
            AppCompatImageView imageView = (AppCompatImageView) clickedView;
            LoadingDialog dialog = MomentMainActivity.getLoadingDialog(activity);
            // The dialog is shown only when the activity returns one.
            if (dialog != null) {
                dialog.show();
            }
            MomentMainActivity.getViewModel(activity).checkMomentPublishCount();
        }
    }
}
