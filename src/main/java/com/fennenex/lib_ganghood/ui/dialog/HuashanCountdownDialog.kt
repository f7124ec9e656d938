/*
 * Fills a bottom dialog through its view binding with fixed countdown text and two buttons. Both
 * buttons use the same 800 ms repeat-tap guard and then show a toast. Neither button closes the
 * dialog, so it stays open until it is dismissed by other means.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import android.widget.Checkable
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogCountdownHuashanBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.showToast

class HuashanCountdownDialog(context: Context) :
    BaseBindingBottomDialog<DialogCountdownHuashanBinding>(context) {
    override fun getLayoutId() = R.layout.dialog_countdown_huashan
    override fun initView() {
        // binding is nullable. When it is null, no text is filled and no listeners are set.
        binding?.run {
            layoutCountdown.apply {
                countdownText.text = "华山论剑倒计时:"
                hintText.text = "3天 02:30:36"
                titleText.text = "2021.08.31 19:30 开始华山论剑"
                messageText.text = "有30012人期待"

                confirmButton.apply {
                    text = "通知好友"
                    forbidAccessibility()
                    setOnClickListener {
                        val currentClickTime = System.currentTimeMillis()
                        // Inside apply, getLastClickTime, setLastClickTime and the Checkable test
                        // all refer to the button itself. Each button therefore keeps its own
                        // timing, and a tap on one never blocks the other.
                        if (currentClickTime - getLastClickTime() > 800 || this is Checkable) {
                            setLastClickTime(currentClickTime)
                            showToast("")
                        }
                    }
                }

                cancelButton.apply {
                    text = "知道了"
                    forbidAccessibility()
                    setOnClickListener {
                        val currentClickTime = System.currentTimeMillis()
                        if (currentClickTime - getLastClickTime() > 800 || this is Checkable) {
                            setLastClickTime(currentClickTime)
                            showToast("")
                        }
                    }
                }
            }
        }
    }
}
