/*
 * Asks the view model to share the bean to getShareTargetId(), wrapped in a Qid built with the
 * constant 3.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.dorlarix.basic.utils.Qid

class ShareTopicLambda(
    private val activity: CircleDynamicDetailBaseActivity,
    private val bean: CircleDynamicBean
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.shareDynamic(Qid(3, activity.viewModel.getShareTargetId()), bean)
    }
}
