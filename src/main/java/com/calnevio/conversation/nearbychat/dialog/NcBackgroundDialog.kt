package com.calnevio.conversation.nearbychat.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.view.NcBackgroundView

/**
 * Bottom dialog for picking the chat room background. The listener gets the picked background
 * and the dialog closes.
 */
class NcBackgroundDialog(context: Context, val listener: ((String) -> Unit)? = null) : BaseDialog(context) {
    private var bgView: NcBackgroundView? = null
    override fun getLayoutId(): Int = R.layout.dialog_nc_background

    override fun initView(savedInstanceState: Bundle?) {
        bgView = findViewById(R.id.bgView)
    }

    fun showDialog(oldBackground: String) {
        show()
        bgView?.bindBackground(oldBackground) {
            listener?.invoke(it)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window ?: return
        val attrs = window.attributes
        attrs.dimAmount = 0.5f
        attrs.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attrs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        super.onCreate(savedInstanceState)
    }
}
