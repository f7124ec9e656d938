/*
 * Runs when a reward is confirmed: it shows the activity's loading dialog, if one exists, and asks
 * the view model to reward the dynamic's circle and group with the chosen score.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean

internal class CircleDynamicDetailBaseActivityRewardConfirm(
    private val activity: CircleDynamicDetailBaseActivity,
    private val item: CircleDynamicBean,
    private val score: Int,
) : () -> Unit {
    public override operator fun invoke() {
        activity.loadingDialog?.show()
        activity.detailViewModel.rewardDynamic(item.circleId, item.groupId, score)
    }
}
