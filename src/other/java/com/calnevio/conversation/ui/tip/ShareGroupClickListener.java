/*
 * Opens the share screen for the group shown by GroupTipFindDetailActivity when its share text is
 * tapped. It reads the loaded response and group id through the activity's static accessors and
 * does nothing until the response exists. Null text fields are replaced with empty strings before
 * they are passed on.
 */
package com.calnevio.conversation.ui.tip;

import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.utils.ArouterUtils;
import com.dorlarix.im.PbGroup;

public final class ShareGroupClickListener implements View.OnClickListener {
    final View targetView;
    final long delayMillis;
    final GroupTipFindDetailActivity activity;

    public ShareGroupClickListener(View view, long delayMills, GroupTipFindDetailActivity activity) {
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

                PbGroup.GroupInfoQueryResponse response = GroupTipFindDetailActivity.getGroupInfoResponse(activity);
                if (response != null) {
                    // The response is read a second time just to get nxtm. When that second read
                    // or its group is null, nxtm becomes 0.
                    PbGroup.GroupInfoQueryResponse latest = GroupTipFindDetailActivity.getGroupInfoResponse(activity);
                    long nxtm = latest != null && latest.getGroup() != null ? latest.getGroup().getNxtm() : 0L;
                    // Null xid, name or avatar values become "", so openShareGroup never gets null
                    // strings. The fifth argument is always true.
                    ArouterUtils.INSTANCE.openShareGroup(GroupTipFindDetailActivity.getGroupId(activity), response.getGroup().getXid() == null ? "" : response.getGroup().getXid(), response.getGroup().getName() == null ? "" : response.getGroup().getName(), response.getGroup().getAvatar() == null ? "" : response.getGroup().getAvatar(), true, nxtm);
                }

        }
    }
}
