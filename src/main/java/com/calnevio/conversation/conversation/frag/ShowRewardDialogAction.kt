/*
 * Shows a reward dialog for a score and stores it in the fragment's noticeDialog. Confirming it
 * runs ShowRewardDialogConfirm, which submits that score.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.DialogUtils

internal class ShowRewardDialogAction(
        private val exitName: String,
        private val uDb: UserTable,
        private val fragment: ConversationFragment,
        private val gid: Long) : (Int) -> Unit {

    override fun invoke(sumScore: Int) {
        // A null or empty exitName falls back to the user's nickname.
        val name = if (exitName.isNullOrEmpty()) uDb.nickname else exitName
        // The old dialog is dismissed before the field is overwritten, so only one notice dialog
        // stays open.
        fragment.noticeDialog?.dismiss()
        // The flag parameter before the callback keeps its default value
        fragment.noticeDialog = DialogUtils.createRewardDialog(fragment.requireContext(), sumScore,
            name) { ShowRewardDialogConfirm(fragment, uDb, sumScore, gid).invoke() }
        fragment.noticeDialog?.show()
    }
}
