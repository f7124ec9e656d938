/*
 * Bottom sheet that turns ShareView item clicks into one boolean result: a share click reports
 * false and a poster click reports true, each after the sheet is dismissed, while close and the
 * throttled cancel button dismiss without calling the callback. Every dismissal releases the
 * ShareView's loading dialog before the base class closes the sheet.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.widget.Checkable
import com.calnevio.base.databinding.DialogBottomCircleShareBinding
import com.calnevio.base.view.ShareView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.dialog.BaseBottomDialog

class ShareCircleBottomDialog(
    context: Context,
    val callback: ((Boolean) -> Unit)?
) : BaseBottomDialog<DialogBottomCircleShareBinding>(context) {

    override fun initViews() {
        binding.shareView.setShareDetailData(object : ShareView.OnShareItemClickListener {
            override fun onShareClick() {
                // dismiss runs before the callback, so the receiver acts on the choice with the
                // sheet already closing.
                dismiss()
                callback?.invoke(false)
            }

            override fun onPosterClick() {
                dismiss()
                callback?.invoke(true)
            }

            override fun onClose() {
                dismiss()
            }

        })
        binding.btnCancel.run {
            forbidAccessibility()
            // Ignore repeated taps within 800 ms
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800 || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
    }

    override fun dismiss() {
        binding.shareView.releaseLoadDialog()
        super.dismiss()
    }

    override fun createBinding(): DialogBottomCircleShareBinding {
        return DialogBottomCircleShareBinding.inflate(layoutInflater)
    }
}
