/*
 * Shows a bottom-anchored, full-width dialog with the dialog_root_know_in_chat layout, dimming the
 * screen behind it by half; no views are wired, so all its behaviour lies in the window animation
 * and layout parameters.
 */
package com.calnevio.conversation.nearbychat.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.conversation.R

class NcRootKnowInChatDialog(
    context: Context
) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The animation style is set before super.onCreate, so it is already on the window when
        // the base class's onCreate runs.
        window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        super.onStart()
        setOnDismissListener { }
        //设置dialog模式的弹窗展示在底部且宽度占满全屏的话需要设置下面属性
        window?.let {window->
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.dimAmount = 0.5f // 0 means no grey, 1 means full grey
            wlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The copied params are assigned back because edits to the copy from window.attributes
            // do not reach the window until it is set again.
            window.attributes = wlp
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_root_know_in_chat
    }

}
