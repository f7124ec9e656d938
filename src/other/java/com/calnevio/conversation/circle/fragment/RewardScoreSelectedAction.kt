/*
 * Handles a picked reward score for a post. It refuses to reward the user's own post with a toast.
 * Otherwise it shows a confirmation dialog that carries the score and the author's name, and it
 * hands RewardConfirmAction the confirm step.
 */
package com.calnevio.conversation.circle.fragment

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.ifeatures.UiFeatures
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R

internal class RewardScoreSelectedAction(private val item: CircleDynamicBean,private val fragment:CircleVideoFragment) : (Int) -> Unit {
    override fun invoke(score: Int) {
        // This self-check comes first, so no dialog is ever built for the user's own post.
        if (item.uid == SpUserHelper.getUid2()) {
            (fragment as UiFeatures).showToast(R.string.can_t_reward_myself)
            return
        }
        // Any earlier tips dialog is dismissed before it is replaced, so two dialogs are never
        // left open together.
        fragment.getTipsDialog()?.dismiss()
        fragment.setTipsDialog(DialogUtils.createRewardScoreDialog(fragment.requireContext(),score,
                if (item.isAnonymous) UiUtil.formatName(item.user?.showName ?: "Ta") else item.user?.showName ?: "Ta",
                item.isAnonymous,RewardConfirmAction(fragment,item,score)))
        fragment.getTipsDialog()?.show()
    }

}
