/*
 * Shows one sect art in a bottom dialog and lets the user learn it. The model is bound into the
 * layout, and the action view sends a studySkill request for that art's skill id. When the request
 * succeeds, the dialog dismisses itself, posts UpdateKungFuOperationSucceedEvent for any
 * subscriber (MyKungFuDialog reloads its list on it), and then runs the optional success callback.
 * Tapping the background view also dismisses. Both taps are throttled by the last-click time
 * stored on each view.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu

import android.content.Context
import android.view.View
import android.widget.Checkable

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogLearnKungfuBinding
import com.fennenex.lib_ganghood.event.UpdateKungFuOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.SchoolDetailsActivity
import com.blankj.utilcode.util.ActivityUtils

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * The context defaults to the current top activity. successListener is optional and runs only
 * after a successful study request.
 */
class LearnKungFuDialog(context: Context = ActivityUtils.getTopActivity(),
                        private val mData: SchoolDetailsActivity.SectArtsModel,
                        private val successListener: (() -> Unit)? = null
) : BaseBindingBottomDialog<DialogLearnKungfuBinding>(context) {

    override fun getLayoutId(): Any = R.layout.dialog_learn_kungfu

    override fun initUI() {
        binding?.let {
            it.sectArtsModel = mData
        }

        binding?.actionView?.also {
            it.forbidAccessibility()
            it.setOnClickListener { view: View ->
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // Example: with a last click at 1000 ms, a tap at 1500 ms gives a gap of 500,
                // which is not above 800, so it is dropped; a tap at 1900 ms gives 900 and goes
                // through. Checkable views always pass.
                if ((currentTimeMillis - view.getLastClickTime()) > 800 || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)

                    launch {
                        // Only the skillId of mData.sectStudySkill is sent.
                        NetApiGame.getInstance().studySkill(mData.sectStudySkill.skillId,
                                object : MsgResCallBack {
                                    override fun requestSuccess(msgRes: Hall.msgRes) {
                                        // The dialog closes first, then the event tells listening
                                        // screens to refresh, and the caller's callback runs last.
                                        dismiss()
                                        EventBus.getDefault().post(UpdateKungFuOperationSucceedEvent())
                                        successListener?.invoke()
                                    }

                                    override fun requestFailed(message: String) {

                                    }
                                })
                    }
                }
            }
        }

        binding?.backgroundView?.also {
            it.forbidAccessibility()
            it.setOnClickListener { view: View ->
                val currentTimeMillis = System.currentTimeMillis()
                // This uses the same 800 ms throttle as the action view, so a quick double tap
                // cannot call dismiss twice.
                if ((currentTimeMillis - view.getLastClickTime()) > 800 || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }

    }
}
