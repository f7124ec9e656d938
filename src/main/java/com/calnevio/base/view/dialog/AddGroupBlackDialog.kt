/*
 * A bottom-style dialog that cannot be cancelled and asks for one text entry. The close button
 * dismisses it and hides the keyboard. The add button passes the text to the optional callback
 * only after the input validates. Both buttons ignore fast repeat taps by comparing the current
 * time with a last-click time stored through the button's own extension.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.calnevio.base.databinding.DialogAddGroupBlackBinding
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseDialog

class AddGroupBlackDialog(context: Context, val callback: ((input: String) -> Unit)?) :
    BaseDialog<DialogAddGroupBlackBinding>(context, R.style.BottomCompatDialog) {
    private fun initEvent() {
        // Back presses do not cancel, so the dialog closes only through the close button or a
        // successful add.
        setCancelable(false)
        binding.btnClose.run {
            forbidAccessibility()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // ignore repeated clicks within 800 ms
                    val time = System.currentTimeMillis()
                    // The time is recorded before acting, so taps at 1000 ms and 1500 ms (500 is
                    // not over 800) run only the first, while Checkable views skip the window
                    // entirely.
                    if (time - getLastClickTime() > 800 || this@run is Checkable) {
                        setLastClickTime(time)
                        dismiss()
                        binding.inputView.hideKeyboard()
                    }
                }
            })
        }
        binding.btnAdd.run {
            forbidAccessibility()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // ignore repeated clicks within 800 ms
                    val time = System.currentTimeMillis()
                    if (time - getLastClickTime() > 800 || this@run is Checkable) {
                        setLastClickTime(time)
                        // Nothing happens unless checkValidDefault accepts the input, so the
                        // dialog stays open on a rejected entry.
                        if (binding.inputView.checkValidDefault(
                                false,
                                UiUtil.getString(R.string.please_input_bat_id)
                            )
                        ) {
                            dismiss()
                            binding.inputView.hideKeyboard()
                            // The text is read after dismissing, and with a null callback a valid
                            // add just closes the dialog.
                            callback?.invoke(binding.inputView.etStr)
                        }
                    }
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initEvent()
    }

    override fun createBinding(): DialogAddGroupBlackBinding = DialogAddGroupBlackBinding.inflate(layoutInflater)

}
