/*
 * Given a score, this shows a reward confirmation dialog for the item, or refuses with a toast
 * when the item's uid equals the current user's. Confirming the dialog runs RewardConfirmAction
 * with the same fragment, item and score.
 */
package com.calnevio.conversation.circle.fragment

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.DialogUtils
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

internal class RewardAction(
    private val item: CircleDynamicBean,
    private val fragment: CircleVideoFragment
) :
    (Int) -> Unit {
    override fun invoke(score: Int) {
        if (item.uid == SpUserHelper.getUid()) {
            fragment.showToast(R.string.can_t_reward_myself)
            return
        }
        // Any dialog already held in tipsDialog is dismissed before the field is replaced, so only
        // the new one stays referenced.
        fragment.tipsDialog?.dismiss()
        val showName: CharSequence
        val anonymous = item.isAnonymous
        // Anonymous posts show a fuzzed name. A missing user or showName falls back to "Ta" in
        // both branches.
        showName = if (anonymous) UiUtil.getFuzzyText(item.user?.showName ?: "Ta")
        else "" + (item.user?.showName ?: "Ta")

        fragment.tipsDialog = DialogUtils.createRewardScoreDialog(
            fragment.requireContext(), score,
            showName, anonymous, RewardConfirmAction(fragment, item, score)
        )
        fragment.tipsDialog?.show()
    }
}
