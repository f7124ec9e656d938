/*
 * Loads the group's info from the local Dao only when groupInfo is not cached yet. Then, on the
 * main thread, it builds and shows a share dialog for the dynamic, titled with the group name. No
 * dialog appears if groupInfo is still null.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.Dao
import com.calnevio.base.utils.DialogUtils

internal suspend fun CircleDynamicDetailBaseActivity.showShareDialogAsync(
    item: CircleDynamicBean
) {
    if(null == groupInfo) {
        groupInfo = Dao.getGroupInfoDao()?.loadGroupInfo(viewModel.groupId)
    }
    viewModel.switchMainThread {
        groupInfo?.apply {
            mDialog = DialogUtils.instance.createCircleShareDialog(context = this@showShareDialogAsync,
                circleName = this.groupName ?: "", shareAction = createShareCircleAction(this@showShareDialogAsync, item))
            mDialog?.show()
        }
    }
}
