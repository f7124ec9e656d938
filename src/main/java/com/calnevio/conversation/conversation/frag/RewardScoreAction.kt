/*
 * Callback taking a chosen score: it opens a reward confirmation dialog and gives the score once
 * that dialog is confirmed.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.utils.DialogUtils

class RewardScoreAction(
    private val groupMemBundle: GroupMemberBundle?,
    private val uDb: UserTable,
    private val fragment: ConversationFragment,
) : (Int) -> Unit {
    override fun invoke(score: Int) {
        // A null bundle or a blank showName falls back to uDb.nickname; otherwise showName is
        // used.
        val nickname =
            if (groupMemBundle?.showName.isNullOrBlank()) uDb.nickname else groupMemBundle?.showName
                ?: ""
        // Closing any earlier dialog before replacing the field keeps only one open.
        fragment.secondTipsDialog?.dismiss()
        fragment.secondTipsDialog =
            DialogUtils.createRewardDialog(fragment.requireContext(), score, nickname) {
                // The conversation id goes as the last argument only when a bundle exists;
                // otherwise 0.
                fragment.viewModel().scoreGive(
                    uDb.uid, score.toLong(),
                    groupMemBundle?.let { fragment.conversation.id }
                        ?: 0L
                )
            }
        fragment.secondTipsDialog?.show()
    }
}
