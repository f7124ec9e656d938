/*
 * A centered dialog collects one line of text and hands it to caller-supplied callbacks. initView
 * sizes the window to the full screen width and the content's natural height, makes it
 * non-cancelable, then wires the clicks. Close dismisses and calls onDismissAction. Send validates
 * the input first; only valid input is read, the dialog dismissed and the text passed to
 * onInputSubmit.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.calnevio.base.databinding.DialogFriendVerificationBinding
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog

class FriendVerificationDialog(context: Context,
                               val onDismissAction: (() -> Unit)?,
                               val onInputSubmit: ((String) -> Unit)?) : BaseDialog<DialogFriendVerificationBinding>(context, R.style.BottomCompatDialog) {


    override fun initView(savedInstanceState: Bundle?) {
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.AnimationDialogStyle)
        val params = window?.attributes
        params?.x = 0
        params?.y = 0
        params?.width = context.resources.displayMetrics.widthPixels
        // Measuring with 0, which is MeasureSpec.UNSPECIFIED with size 0, makes the content report
        // its natural height, which becomes the window height.
        binding.root.measure(0, 0)
        params?.height = binding.root.measuredHeight
        window?.attributes = params
        // With back press and outside touches ignored, the dialog leaves only through close or a
        // valid send, so one of the two callbacks runs.
        setCancelable(false)
        initEvent()
    }

    override fun createBinding(): DialogFriendVerificationBinding {
        return DialogFriendVerificationBinding.inflate(layoutInflater)
    }

    private fun initEvent() {
        binding.closeText.singleClick {
            dismiss()
            binding.inputView.hideKeyboard()
            onDismissAction?.invoke()
        }
        binding.sendText.singleClick {
            if (binding.inputView.checkValidDefault(emptyToastStr = UiUtil.instance.getString2(R.string.in_friends_msg))) {
                // The text is read before dismissing and hiding the keyboard, then passed to the
                // callback.
                val input = binding.inputView.etStr
                dismiss()
                binding.inputView.hideKeyboard()
                onInputSubmit?.invoke(input)
            }
        }
    }


}
