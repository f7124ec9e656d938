/*
 * Submits a reward: the fragment's view model gives the score to the user's uid along with gid.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.database.entity.UserTable

internal class ShowRewardDialogConfirm(
        private val fragment: ConversationFragment,
        private val uDb: UserTable,
        private val score: Int,
        private val gid: Long) : () -> Unit {

    override fun invoke() {
        // The Int score is widened to Long for the call.
        fragment.viewModel().scoreGive(uDb.uid, score.toLong(), gid)
    }
}
