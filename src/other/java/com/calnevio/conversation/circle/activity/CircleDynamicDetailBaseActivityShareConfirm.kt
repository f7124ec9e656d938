/*
 * Shares the dynamic through the view model to a Qid built from the constant 3 and the view
 * model's current group id.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.message.Qid

internal class CircleDynamicDetailBaseActivityShareConfirm(
    private val activity: CircleDynamicDetailBaseActivity,
    private val item: CircleDynamicBean,
) : () -> Unit {
    public override operator fun invoke() {
        activity.detailViewModel.shareDynamic(
            Qid(3, activity.detailViewModel.currentGroupId()),
            item
        )
    }
}
