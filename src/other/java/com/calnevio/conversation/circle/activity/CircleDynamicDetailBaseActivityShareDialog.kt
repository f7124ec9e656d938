/*
 * Activity extension that shows a circle share dialog for the given item, but only when groupInfo
 * is non-null.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.utils.DialogUtils

/**
 * description ： 分享动态到圈子
 */
internal fun CircleDynamicDetailBaseActivity.showShareDialogNow(
    item: CircleDynamicBean
) {
    groupInfo?.run {
        // Overwrites any dialog already held in commonTipsDialog; a null groupName is passed as an
        // empty string.
        commonTipsDialog =
            DialogUtils.createCircleShareDialog(this@showShareDialogNow, groupName ?: "") {
                shareCircleAction(this@showShareDialogNow, item)
            }
        commonTipsDialog?.show()
    }
}
