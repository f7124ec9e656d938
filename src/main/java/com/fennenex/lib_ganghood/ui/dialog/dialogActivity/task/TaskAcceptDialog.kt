/*
 * Shows a bottom dialog with the name, target, reward and description of an open task, and sends
 * an accept request when the user confirms. The constructor reads the task id and the task data
 * from the map; initUI fills the text views and wires the two buttons. Submit closes the dialog
 * first, then calls acceptMission inside launch. The only feedback is a toast when the request
 * fails.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.task

import android.content.Context
import android.widget.Checkable
import android.widget.TextView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogTaskAcceptLayoutBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

class TaskAcceptDialog(context: Context = ActivityUtils.getTopActivity(), map: Map<String, Any>) : BaseBindingBottomDialog<DialogTaskAcceptLayoutBinding>(context) {
    /**
     * Read once at construction, so a missing "id" key or a non-Int value throws before the dialog
     * is ever shown.
     */
    private val taskId: Int = map["id"] as Int
    /**
     * Same rule for "data". Both task.id and the separate taskId from the map go into the accept
     * request.
     */
    private val task: Hall.opentaskRes = map["data"] as Hall.opentaskRes
    override fun getLayoutId(): Any = R.layout.dialog_task_accept_layout
    override fun initUI() {
        binding?.taskTitleContentText?.text = task.taskName
        binding?.taskTargetText?.text = "${StringUtils.getString(R.string.task_target)}:${task.taskTarget}"
        binding?.taskRewardText?.text = "${StringUtils.getString(R.string.task_reward)}:${task.rewDes}"
        // The label and the description are joined first, so toColoredSpannable works on the whole
        // string, label included.
        binding?.taskDescText?.text = (StringUtils.getString(R.string.task_describe) + ":" + task.taskDes).toColoredSpannable()

        // The buttons are looked up on the root view by id; if the layout has no tv_submit, no
        // listener is set and the button does nothing.
        binding?.root?.findViewById<TextView>(R.id.tv_submit)?.let { submitView ->
            submitView.forbidAccessibility()
            submitView.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 800 ms
                if (currentTimeMillis - submitView.getLastClickTime() > 800L || submitView is Checkable) {
                    submitView.setLastClickTime(currentTimeMillis)
                    // Dismissing before the request starts means the dialog is gone when the
                    // callback runs, so any failure can only surface as a toast.
                    dismiss()
                    launch {
                        NetApiGame.getInstance().acceptMission(task.id, taskId, object : MsgResCallBack {
                            // A successful accept does nothing here: no event is posted and
                            // nothing is refreshed.
                            override fun requestSuccess(msgRes: Hall.msgRes) {

                            }

                            override fun requestFailed(message: String) {
                                ToastUtils.showShort(message)
                            }
                        })
                    }
                }
            }
        }
        // Cancel uses the same 800 ms debounce and only closes the dialog.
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
