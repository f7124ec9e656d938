/*
 * Bottom-sheet dialog that reuses a shared countdown layout and fills every field with literal
 * text: the label, the remaining time, the release time, the bail message and both button
 * captions. The values are set once in initView and not computed, so nothing counts down while the
 * dialog is open. Both buttons only show a toast, and neither dismisses the dialog.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogCountdownPrisonBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.showToast

internal class PrisonCountdownDialog(context: Context) : BaseBindingBottomDialog<DialogCountdownPrisonBinding>(context) {
    override fun getLayoutId(): Any = R.layout.dialog_countdown_prison

    override fun initView() {
        binding?.apply {
            layoutCountdown.also { countdownLayoutBinding ->
                countdownLayoutBinding.countdownText.text = "监禁剩余时间:"
                // The remaining time is a fixed string and is not derived from the release time on
                // the next line.
                countdownLayoutBinding.hintText.text = "3天 02:30:36"
                countdownLayoutBinding.titleText.text = "2021.08.22 15:36 解除监禁"
                countdownLayoutBinding.messageText.text = "可以话费 200000银两保释"
                countdownLayoutBinding.confirmButton.also {
                    it.text = "申请保释"
                    it.forbidAccessibility()
                    it.singleClick {
                        showToast("")
                    }
                }
                countdownLayoutBinding.cancelButton.also {
                    it.text = "知道了"
                    it.forbidAccessibility()
                    it.singleClick {
                        showToast("")
                    }
                }
            }
        }
    }
}
