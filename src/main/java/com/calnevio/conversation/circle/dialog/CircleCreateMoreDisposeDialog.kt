/*
 * Bottom dialog with two actions and a close button. Each action tap dismisses the dialog and then
 * runs the callback for that action, which is skipped if null.
 */
package com.calnevio.conversation.circle.dialog

import android.content.Context
import com.calnevio.conversation.databinding.DialogCircleCrateMoreDisposeBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BaseBottomDialog

class CircleCreateMoreDisposeDialog(
    context: Context,
    private val first: (() -> Unit)?,
    private val second: (() -> Unit)?
) : BaseBottomDialog<DialogCircleCrateMoreDisposeBinding>(context) {

    override fun createBinding(): DialogCircleCrateMoreDisposeBinding {
        return DialogCircleCrateMoreDisposeBinding.inflate(layoutInflater)
    }

    /**
     * tvCircle runs the first callback, tvTag runs the second, and ivClose only dismisses. The
     * dialog is dismissed before the callback runs, so a callback that opens another screen starts
     * after this dialog is told to close.
     */
    override fun initViews() {
        binding.tvCircle.forbidAccessibility()
        binding.tvCircle.singleClick {
            dismiss()
            first?.invoke()
        }
        binding.tvTag.forbidAccessibility()
        binding.tvTag.singleClick {
            dismiss()
            second?.invoke()
        }
        binding.ivClose.forbidAccessibility()
        binding.ivClose.singleClick {
            dismiss()
        }
    }
}
