/*
 * Opens the manager list route for the group shown by GroupTipFindDetailActivity when the manager
 * row is tapped. The row is visible only when the activity's manager observer got a non-empty
 * list. The group id is read through the activity's static accessor, and it uses the same extra
 * key the activity reads on start.
 */
package com.calnevio.conversation.ui.tip;

import android.view.View;
import android.widget.Checkable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.view.components.ItemViewSingle;

/**群管理员列表*/
public final class ManagerListClickListener implements View.OnClickListener {
    final View targetView;
    final long delayMillis;
    final GroupTipFindDetailActivity activity;

    public ManagerListClickListener(View view, long delayMills, GroupTipFindDetailActivity activity) {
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
            ItemViewSingle itemViewSingle = (ItemViewSingle) targetView;

              // No group info check is made here, so the id sent is whatever groupId holds, either
              // the intent value or the loaded gid.
              ARouter.getInstance().build("/conversation/GroupManagerListActivity").withLong("group_detail_gid", GroupTipFindDetailActivity.getGroupId(activity)).navigation();

        }
    }
}
