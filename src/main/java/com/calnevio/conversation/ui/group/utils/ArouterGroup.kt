/*
 * Opens two group screens through ARouter by route path, each time passing the group id as a long
 * extra under group_detail_gid.
 */
package com.calnevio.conversation.ui.group.utils

import com.alibaba.android.arouter.launcher.ARouter

object ArouterGroup {
    fun navigateToManagerList(gid: Long) {
        ARouter.getInstance().build("/conversation/GroupManagerListActivity")
            .withLong("group_detail_gid", gid).navigation()
    }

    /**
     * The inviter id is sent under the conversation_id key, and callers that omit it send -1.
     */
    fun navigateToApplyQuestion(gid: Long, inviterId: Long = -1) {
        ARouter.getInstance().build("/conversation/GroupApplyQuestionActivity")
            .withLong("group_detail_gid", gid)
            .withLong("conversation_id", inviterId)
            .navigation()
    }

}
