/*
 * Shows a centered two-button notice dialog whose layout comes from the generated view binding.
 * Each button closes the dialog and then runs its optional callback, and the window gravity is set
 * back to center each time the dialog starts.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogOpenNoticeBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick

class OpenNoticeDialog(
    context: Context,
    private val cancelAction: (() -> Unit)?,
    private val sureAction: (() -> Unit)?,
) : BaseDialog<DialogOpenNoticeBinding>(context)  {

    override fun createBinding(): DialogOpenNoticeBinding {
        return DialogOpenNoticeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Dismiss runs before the callback, so a null cancelAction or sureAction still closes the
        // dialog; the single-click helper wraps the tap.
        findViewById<View>(R.id.tvCancel)!!.forbidAccessibility().singleClick {
            dismiss()
            cancelAction?.invoke()
        }
        findViewById<View>(R.id.tvSure)!!.forbidAccessibility().singleClick {
            dismiss()
            sureAction?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    override fun getHorizontalPaddingDp() = 15
}
