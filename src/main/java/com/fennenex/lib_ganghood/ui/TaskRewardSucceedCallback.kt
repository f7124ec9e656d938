/*
 * On success, shows a TaskRewardDialog built from the response's mission data, wrapped in a
 * TaskInfoModel under the key "data". Failures show nothing.
 */
package com.fennenex.lib_ganghood.ui

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.task.TaskRewardDialog

/**
 * 领取任务奖励
 */
internal class TaskRewardSucceedCallback : MsgResCallBack {

    override fun requestSuccess(res: Hall.msgRes) {
        TaskRewardDialog(
            map = mapOf("data" to TaskInfoActivity.TaskInfoModel(data = res.missioninfo.data))
        ).show()
    }

    /**
     * After a failure no dialog opens and no message is shown.
     */
    override fun requestFailed(message: String) {

    }
}
