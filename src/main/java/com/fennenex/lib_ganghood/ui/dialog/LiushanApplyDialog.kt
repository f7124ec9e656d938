/*
 * Shows a bottom dialog whose countdownLayout is filled with fixed status text for a pending
 * application, with two labelled buttons. The base dialog inflates the layout from getLayoutId,
 * and bindViews then writes the texts and click handlers into the binding.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseBindingBottomDialog
import com.fennenex.lib_ganghood.databinding.DialogApplyLiushanBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.showToast

class LiushanApplyDialog(context: Context) : BaseBindingBottomDialog<DialogApplyLiushanBinding>(context) {

    override fun getLayoutId(): Any {
        return R.layout.dialog_apply_liushan
    }

    override fun bindViews() {
        // Nothing is set when binding is null.
        binding?.run {
            countdownLayout.run {
                countdownText.text = "六扇门捕快:"
                hintText.text = "申请中..."
                titleText.text = "2021.08.31 19:30 提交捕快申请"
                messageText.text = "正在审核中..."
                confirmButton.text = "取消申请"
                confirmButton.forbidAccessibility()
                // Both buttons only call showToast; neither one dismisses the dialog.
                confirmButton.singleClick {
                    showToast("")
                }
                cancelButton.text = "知道了"
                cancelButton.forbidAccessibility()
                cancelButton.singleClick {
                    showToast("")
                }
            }
        }
    }
}
