/*
 * Opens the chat of the group shown by GroupTipFindDetailActivity when its send-message text is
 * tapped. It reads the loaded group response and id through the activity's static accessors, so it
 * does nothing until group info has arrived.
 */
package com.calnevio.conversation.ui.tip;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnevio.base.AppHelper;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ArouterUtils;
import com.dorlarix.im.PbGroup;

public final class GroupTypeClickListener implements View.OnClickListener {
    final View targetView;
    final long delayMillis;
    final GroupTipFindDetailActivity activity;

    public GroupTypeClickListener(View view, long delayMills, GroupTipFindDetailActivity activity) {
        this.targetView = view;
        this.delayMillis = delayMills;
        this.activity = activity;

    }

    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores repeated clicks within delayMillis
        if (currentTimeMillis - ViewClickUtils.getLastClickTime(targetView) > delayMillis || targetView instanceof Checkable) {
            ViewClickUtils.setLastClickTime(targetView, currentTimeMillis);
            AppCompatTextView appCompatTextView = (AppCompatTextView) targetView;
                // While the response is still null, the tap is swallowed with no feedback.
                PbGroup.GroupInfoQueryResponse response = GroupTipFindDetailActivity.getGroupInfoResponse(activity);
                if (response != null) {
                    // beforeOpenChat runs before the chat route is opened, in the same order the
                    // activity uses after a successful join.
                    AppHelper.INSTANCE.beforeOpenChat();
                    // The id is the gid taken from the loaded response. The boolean is true only
                    // for genre 2, which matches the activity's join-result path.
                    ArouterUtils.INSTANCE.openGroupChat(activity, GroupTipFindDetailActivity.getGroupId(activity), response.getGroup().getGenre() == 2);

                }
        }
    }
}
