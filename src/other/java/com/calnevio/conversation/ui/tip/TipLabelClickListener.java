/*
 * Opens the tips route for the group shown by GroupTipFindDetailActivity when its label row is
 * tapped. It passes the loaded group's labels string and id, both read through the activity's
 * static accessors, and does nothing until the response exists.
 */
package com.calnevio.conversation.ui.tip;

import android.view.View;
import android.widget.Checkable;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ArouterUtils;
import com.calnevio.base.work.view.ItemViewTip;
import com.dorlarix.im.PbGroup;

public final class TipLabelClickListener implements View.OnClickListener {
    final View targetView;
    final long delayMillis;
    final GroupTipFindDetailActivity activity;

    public TipLabelClickListener(View view, long delayMills, GroupTipFindDetailActivity activity) {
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
            ItemViewTip itemViewTip = (ItemViewTip) targetView;

                PbGroup.GroupInfoQueryResponse response = GroupTipFindDetailActivity.getGroupInfoResponse(activity);
                if (response != null) {
                    // The labels come from the stored response, the same string renderGroupInfo
                    // showed in this row, and they are passed on without checks.
                    ArouterUtils.INSTANCE.openGroupTips(GroupTipFindDetailActivity.getGroupId(activity), response.getGroup().getLabels());
                }

        }
    }
}
