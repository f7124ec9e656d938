/*
 * Shows a non-cancelable loading dialog, then hands the group-exit background and foreground tasks
 * to SimpleAsyncTask, with the activity as owner.
 */
package com.calnevio.conversation.ui.group

import com.calnevio.utils.concurrent.SimpleAsyncTask

/** 显示不可取消的加载对话框并异步执行任务 */
internal class ShowLoadingAndRunTask(
    /** 所属Activity */
    private val activity: ConversationGroupSettingActivity
) : () -> Unit {
    override fun invoke() {
        // This is set before show so the dialog can't be dismissed while the task runs.
        activity.loadingDialog?.setCancelable(false)
        activity.loadingDialog?.show()
        SimpleAsyncTask.instance.runFunctionWithOwner(
            activity,
            GroupExitBackgroundTask(activity),
            GroupExitForegroundTask(activity)
        )
    }
}
