package com.calnevio.conversation.nearbychat.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.view.dialog.BaseDialog
import com.calnevio.base.view.et.InputEtView
import com.calnevio.conversation.R

/**
 * Bottom dialog for editing the chat room name and intro. The listener gets both texts only after
 * the name passes validation.
 */
class NcEditRoomDialog(context: Context, val listener: ((String, String) -> Unit)? = null) : BaseDialog(context) {
    private var inputName: InputEtView? = null
    private var inputIntro: InputEtView? = null
    override fun getLayoutId(): Int = R.layout.dialog_nc_edit_room

    override fun dismiss() {
        inputName?.hideKeyboard()
        inputIntro?.hideKeyboard()
        super.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        inputName = findViewById(R.id.inputName)
        inputIntro = findViewById(R.id.inputIntro)
        findViewById<AppCompatTextView>(R.id.btnFinish).setOnClickListener { submit() }
    }

    private fun submit() {
        if (inputName?.checkValid() != true) {
            return
        }
        listener?.invoke(inputName?.etStr ?: "", inputIntro?.etStr ?: "")
        dismiss()
    }

    fun showEditor(name: CharSequence, intro: CharSequence) {
        show()
        inputName?.setEtText(name, false)
        inputIntro?.setEtText(intro, false)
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
