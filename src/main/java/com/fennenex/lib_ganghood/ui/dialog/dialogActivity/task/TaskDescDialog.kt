/*
 * Shows the details of an existing mission and asks the server to start it when the user confirms.
 * All text comes from getMissionData() on the TaskInfoModel passed under "data". Submit closes the
 * dialog and calls godoMission with the mission id. On success it posts
 * UpdateTaskStartEventMsgSucceedEvent on the default EventBus so subscribers can react. Failure is
 * silent.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.task

import android.content.Context
import android.widget.Checkable
import android.widget.TextView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogTaskDescLayoutBinding
import com.fennenex.lib_ganghood.event.UpdateTaskStartEventMsgSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.ui.TaskInfoActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.calnevio.jh.Hall
import org.greenrobot.eventbus.EventBus

class TaskDescDialog(context: Context = ActivityUtils.getTopActivity(), map: Map<String, TaskInfoActivity.TaskInfoModel>) : BaseBindingBottomDialog<DialogTaskDescLayoutBinding>(context) {
    /**
     * The map is already typed to TaskInfoModel, so the cast only matters when "data" is missing:
     * the null value makes the cast throw at construction.
     */
    private val taskInfo: TaskInfoActivity.TaskInfoModel = map["data"] as TaskInfoActivity.TaskInfoModel
    override fun getLayoutId(): Any = R.layout.dialog_task_desc_layout
    override fun initUI() {
        // Each text field calls getMissionData() again rather than keeping one result in a local.
        binding?.taskTitleContentText?.text = taskInfo.getMissionData().name
        binding?.taskTargetText?.text = "${StringUtils.getString(R.string.task_target)}:${taskInfo.getMissionData().taskTarget}"
        binding?.taskRewardText?.text = "${StringUtils.getString(R.string.task_reward)}:${taskInfo.getMissionData().rewDes}"
        binding?.taskDescText?.text = (StringUtils.getString(R.string.task_describe) + ":" + taskInfo.getMissionData().taskDes).toColoredSpannable()

        binding?.root?.findViewById<TextView>(R.id.tv_submit)?.let { submitView ->
            submitView.forbidAccessibility()
            submitView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTimeMillis - submitView.getLastClickTime() > 800L || submitView is Checkable) {
                    submitView.setLastClickTime(currentTimeMillis)
                    dismiss()
                    // Unlike the accept dialog, this request is called directly and not inside
                    // launch.
                    NetApiGame.getInstance().godoMission(taskInfo.getMissionData().id, object : MsgResCallBack {
                        override fun requestSuccess(msgRes: Hall.msgRes) {
                            // This event is only posted on success, so listeners never hear about
                            // a failed start.
                            EventBus.getDefault().post(UpdateTaskStartEventMsgSucceedEvent())
                        }

                        // A failed start shows no toast or message; the dialog is already
                        // dismissed, so the user gets no feedback.
                        override fun requestFailed(message: String) {

                        }
                    })
                }
            }
        }
        // Cancel only closes the dialog and sends nothing.
        binding?.root?.findViewById<TextView>(R.id.tv_cancel)?.let { cancelView ->
            cancelView.forbidAccessibility()
            cancelView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTimeMillis - cancelView.getLastClickTime() > 800L || cancelView is Checkable) {
                    cancelView.setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
    }

}
