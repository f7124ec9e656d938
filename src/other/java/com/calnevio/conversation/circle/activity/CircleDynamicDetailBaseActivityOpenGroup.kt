/*
 * Opens the group linked to a dynamic, going to the group circle main screen when rewards are
 * enabled and to the group conversation otherwise.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R

internal class CircleDynamicDetailBaseActivityOpenGroup(
    private val bean: CircleDynamicBean,
    private val activity: CircleDynamicDetailBaseActivity,
) : () -> Unit {
    public override operator fun invoke() {
        // A groupId of zero or below returns silently; the checks run in order, so a banned group
        // with a valid id only shows the toast.
        if (bean.groupId <= 0) {
            return
        }
        if (activity.isGroupBanned) {
            activity.showToast(R.string.notify_group_disable_tips)
            return
        }
        if (activity.isRewardEnabled) {
            ArouterUtils.openGroupCircleMain(bean.groupId)
        } else {
            ArouterUtils.openGroupConversation(bean.groupId)
        }
    }
}
