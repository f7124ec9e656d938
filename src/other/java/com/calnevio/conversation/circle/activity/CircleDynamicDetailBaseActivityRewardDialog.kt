/*
 * Handles a chosen reward score by opening a confirmation dialog whose confirm action is a
 * RewardConfirm built with the same activity, item and score.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R

internal class CircleDynamicDetailBaseActivityRewardDialog(
    private val item: CircleDynamicBean,
    private val activity: CircleDynamicDetailBaseActivity,
) : (Int) -> Unit {
    public override operator fun invoke(score: Int) {
        // Rewarding your own dynamic is refused with a toast before any dialog is touched.
        if (item.uid == SpUserHelper.uid2) {
            activity.showToast(R.string.can_t_reward_myself)
            return
        }
        // Any earlier dialog in secondTipsDialog is dismissed before it is replaced, so only one
        // is showing at a time.
        activity.secondTipsDialog?.dismiss()
        // A missing user or showName falls back to "Ta"; for anonymous posts the name is passed
        // through styleShowName first.
        val rewardName = if (item.isAnonymous) {
            UiUtil.styleShowName(item.user?.showName ?: "Ta")
        } else {
            item.user?.showName ?: "Ta"
        }
        activity.secondTipsDialog =
            DialogUtils.createRewardScoreDialog(activity, score, rewardName, item.isAnonymous, CircleDynamicDetailBaseActivityRewardConfirm(activity, item, score))
        activity.secondTipsDialog?.show()
    }
}
