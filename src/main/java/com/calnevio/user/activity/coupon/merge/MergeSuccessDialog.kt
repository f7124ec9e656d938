package com.calnevio.user.activity.coupon.merge

import android.app.Activity
import android.os.Bundle
import android.widget.Checkable
import com.calnevio.user.databinding.DialogMergeVipSuccessBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.dialog.BaseDialog

class MergeSuccessDialog(
    private val activity: Activity,
    private val onIKnowClick: () -> Unit
) : BaseDialog<DialogMergeVipSuccessBinding>(activity) {
    override fun createBinding(): DialogMergeVipSuccessBinding {
        return DialogMergeVipSuccessBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val close = binding.close
        close.forbidAccessibility()
        close.setOnClickListener {
            // ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // A click passes only if more than 800 ms have gone by since the last accepted click
            // on this view, or the view is Checkable; after a click accepted at t=1000, one at
            // t=1500 is dropped and one at t=1900 passes.
            if (currentTimeMillis - close.getLastClickTime() > 800L || close is Checkable) {
                close.setLastClickTime(currentTimeMillis)
                dismiss()
            }
        }
        val iKnow = binding.iKnow
        iKnow.forbidAccessibility()
        iKnow.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - iKnow.getLastClickTime() > 800L || iKnow is Checkable) {
                iKnow.setLastClickTime(currentTimeMillis)
                // The dialog is dismissed first and the callback runs after it; the close button
                // dismisses without calling it.
                dismiss()
                onIKnowClick.invoke()
            }
        }
    }
}
