package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.database.entity.UserTable

/**
 * 确认后提交打赏
 */
class RewardConfirmAction(
    private val fragment: ConversationFragment,
    private val uDb: UserTable,
    private val score: Int,
    private val groupMemBundle: GroupMemberBundle?,
) : () -> Unit {
    override fun invoke() {
        // The conversation id is sent as gid only when a group member bundle exists; otherwise 0 is
        // sent.
        fragment.viewModel().scoreGive(
            uDb.uid, score.toLong(),
            groupMemBundle?.let { fragment.conversation.id }
                ?: 0L
        )
    }
}
