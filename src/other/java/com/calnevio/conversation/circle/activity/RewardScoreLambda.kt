/*
 * Handles picking a reward score. It refuses to reward one's own dynamic. Otherwise it replaces
 * any open tips dialog with a reward confirmation dialog whose confirm action is
 * RewardScoreConfirmLambda.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.DialogUtils
import com.calnevio.conversation.R
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class RewardScoreLambda(private val bean: CircleDynamicBean,private val activity: CircleDynamicDetailBaseActivity):(Int)->Unit{
    override fun invoke(score: Int) {
        // An author uid equal to the stored user uid ends the flow with a toast before any dialog
        // is touched.
        if (bean.uid == SpUserHelper.getUid()){
            activity.showToast(R.string.can_t_reward_myself)
            return
        }
        activity.tipsDialog?.dismiss()
        // Anonymous authors get a bitmap rendered from the name, others plain text; both fall back
        // to "Ta" when no name exists.
        val userName = if (bean.isAnonymous) {
            UiUtil.bitmapFromText(bean.user?.showName ?: "Ta")
        } else {
            bean.user?.showName ?: "Ta"
        }
        activity.tipsDialog = DialogUtils
            .createRewardScoreDialog(activity, score, userName, bean.isAnonymous,RewardScoreConfirmLambda(activity,bean,score))
        activity.tipsDialog?.show()
    }
}
