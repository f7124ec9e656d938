/*
 * Opens the group linked to a dynamic. Nothing happens without a positive gid, and a banned group
 * only shows a toast. Otherwise isGroupCommentEnabled() chooses between the group circle main page
 * and the group detail page.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R

class SetDetailJumpLambda(private val bean: CircleDynamicBean,private val activity: CircleDynamicDetailBaseActivity):()->Unit{
    override fun invoke() {
        if (bean.gid <= 0) {
            return
        }
        if (activity.isGroupBanned) {
            activity.showToast(R.string.notify_group_disable_tips)
            return
        }
        if (activity.isGroupCommentEnabled()) {
            ArouterUtils.openGroupCircleMain(bean.gid)
        } else {
            ArouterUtils.openGroupDetail(bean.gid)
        }
    }
}
