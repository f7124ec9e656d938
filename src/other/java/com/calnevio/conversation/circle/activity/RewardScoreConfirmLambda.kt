/*
 * Reward confirmation action: shows the activity's loading dialog, if any, then requests a reward
 * of score for the bean's id and gid.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean

class RewardScoreConfirmLambda(
    private val activity: CircleDynamicDetailBaseActivity,
    private val bean: CircleDynamicBean,
    private val score: Int
) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog?.show()
        activity.viewModel.rewardDynamic(bean.id, bean.gid, score)
    }
}
