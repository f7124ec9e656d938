/*
 * Shows a finished mission's details and claims its reward when the dialog closes. Both buttons
 * only dismiss; the real work is in the dismiss listener that initUI registers last. That listener
 * calls missionGetReward with the mission id. On success it posts UpdateTaskEventMsgSucceedEvent
 * on the default EventBus; on failure it shows the server message in a toast.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.task

import android.content.Context
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogTaskRewardLayoutBinding
import com.fennenex.lib_ganghood.event.UpdateTaskEventMsgSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.ui.TaskInfoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class TaskRewardDialog(context: Context = ActivityUtils.getTopActivity(), map: Map<String, TaskInfoActivity.TaskInfoModel>) : BaseBindingBottomDialog<DialogTaskRewardLayoutBinding>(context) {
    /**
     * A missing "data" entry makes this cast throw when the dialog is built.
     */
    private val taskInfo: TaskInfoActivity.TaskInfoModel = map["data"] as TaskInfoActivity.TaskInfoModel
    override fun getLayoutId(): Any = R.layout.dialog_task_reward_layout
    override fun initUI() {
        binding?.taskTitleContentText?.text = taskInfo.getMissionData().name
        binding?.taskTargetText?.text = "${StringUtils.getString(R.string.task_target)}:${taskInfo.getMissionData().taskTarget}"
        binding?.taskRewardText?.text = "${StringUtils.getString(R.string.task_reward)}:${taskInfo.getMissionData().rewDes}"
        binding?.taskDescText?.text = (StringUtils.getString(R.string.task_describe) + ":" + taskInfo.getMissionData().taskDes).toColoredSpannable()

        // Submit and cancel behave the same. Either one leads to the reward claim, because the
        // claim is tied to dismissal, not to the button.
        binding?.root?.findViewById<TextView>(R.id.tv_submit)?.let { submitView ->
            submitView.forbidAccessibility()
            submitView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTimeMillis - submitView.getLastClickTime() > 800L || submitView is Checkable) {
                    submitView.setLastClickTime(currentTimeMillis)
                    // This dismiss is what triggers the reward request in the listener below.
                    dismiss()
                }
            }
        }
        binding?.root?.findViewById<TextView>(R.id.tv_cancel)?.let { cancelView ->
            cancelView.forbidAccessibility()
            cancelView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTimeMillis - cancelView.getLastClickTime() > 800L || cancelView is Checkable) {
                    cancelView.setLastClickTime(currentTimeMillis)
                    // Cancelling also claims the reward, since it goes through the same dismiss
                    // path.
                    dismiss()
                }
            }
        }
        // A Dialog keeps a single dismiss listener, so this replaces any listener set earlier. The
        // claim runs on every dismissal, whether from a button or any other way the dialog is
        // closed.
        setOnDismissListener {
            NetApiGame.getInstance().missionGetReward(taskInfo.getMissionData().id, object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    // This is a different event from the start event posted by the description
                    // dialog, so a subscriber must listen for each one separately.
                    EventBus.getDefault().post(UpdateTaskEventMsgSucceedEvent())
                }
                override fun requestFailed(message: String) {
                    // A failed claim shows the server message; the dialog is already closed, so
                    // there is no retry from here.
                    ToastUtils.showShort(message)
                }
            })
        }
    }


}
