/*
 * Limits repeated clicks on one view: a click goes through only if more than delayMillis has
 * passed since the last recorded click on clickedView, or if that view is Checkable. An accepted
 * click records the new time and then calls q and B on the activity's level picker, passing the
 * current level as text.
 */
package com.calnevio.conversation.ui.activity;

import android.view.View;
import android.widget.Checkable;

import com.calnevio.base.ext.ViewClickUtils;

public final class JoinGroupStyleActivity$LevelClickListener implements android.view.View.OnClickListener {
    final View clickedView;
    final long delayMillis;
    final JoinGroupStyleActivity activity;

    @Override
    public final void onClick(View view) {
        long currentTimeMills = System.currentTimeMillis();
        // Checkable views pass this test on every click, and that includes the RadioButton this
        // listener is attached to. Other views must wait longer than delayMillis after the last
        // recorded click.
        if ((currentTimeMills - ViewClickUtils.getLastClickTime(clickedView) > delayMillis) || clickedView instanceof Checkable) {
            // The time is stored only when the click is accepted, so rejected clicks do not extend
            // the wait.
            ViewClickUtils.setLastClickTime(clickedView, currentTimeMills);
            JoinGroupStyleActivity.levelPickerOf(activity).q();
            JoinGroupStyleActivity.levelPickerOf(activity).B(String.valueOf(JoinGroupStyleActivity.currentLevelOf(activity)));
        }
    }

    public JoinGroupStyleActivity$LevelClickListener(View clickedView, long delayMillis, JoinGroupStyleActivity activity) {
        this.clickedView = clickedView;
        this.delayMillis = delayMillis;
        this.activity = activity;
    }
}
