/*
 * Shows a confirmation dialog about copying a file, which can't be dismissed by back or outside
 * touches, with the target directory appended to the tips text in a highlight color. Cancel and
 * confirm pass false or true to the optional callback and then dismiss, behind the same 800 ms
 * double-click guard. A "not again" checkbox writes straight to SpHoldHelper.isFileCopyNotAgain;
 * once that flag is set, the checkbox group is hidden on later openings.
 */
package com.calnevio.conversation.search.media

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.OpenFileDialogLayoutBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.SimpleCheckBox
import com.dorlarix.basic.view.dialog.BaseDialog

class CopyFileDialog protected constructor() : BaseDialog<OpenFileDialogLayoutBinding>() {

    /**
     * Receives true from confirm and false from cancel; when null, the buttons only dismiss.
     */
    private var callback: ((Boolean) -> Unit)? = null

    override fun initView(savedInstanceState: Bundle?) {
        isCancelable = false
        val isCopyFileNoTips = SpHoldHelper.isFileCopyNotAgain
        binding.againGroup.visibility = if (isCopyFileNoTips) View.GONE else View.VISIBLE
        val baseText = UiUtil.getString2(R.string.copy_file_tips)
        val dir = FileApiUtil.getFileDirPath(context)
        // A null directory appends nothing, so baseIndex equals endIndex and the color span covers
        // no characters; with a 20-character tip and a 15-character path, the span covers indices
        // 20 to 35.
        val text = baseText + (dir ?: "")
        val baseIndex = baseText.length
        val endIndex = text.length
        binding.message?.apply {
            val spb = SpannableStringBuilder(text)
            this.text = spb
            spb.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@CopyFileDialog.context,
                        R.color.color_007EFA
                    )
                ), baseIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            highlightColor = ContextCompat.getColor(this@CopyFileDialog.context, android.R.color.transparent)
            // Assigned again after the span and highlight color are set, so the shown text carries
            // the span.
            this.text = spb
        }
        binding.cancel.forbidAccessibility()
        binding.cancel.setOnClickListener {
            val triggerCurrentTime = System.currentTimeMillis()
            // A click within 800 ms of the last accepted one is dropped, e.g. clicks at 1000 and
            // 1500 ms act once and a third at 1900 ms acts again; Checkable views skip the check.
            if (triggerCurrentTime - it.lastClickTime > 800L || (it is Checkable)) {
                it.lastClickTime = triggerCurrentTime
                callback?.invoke(false)
                dismiss()
            }
        }

        binding.confirm.forbidAccessibility()
        binding.confirm.setOnClickListener {
            val triggerCurrentTime = System.currentTimeMillis()
            if (triggerCurrentTime - it.lastClickTime > 800L || (it is Checkable)) {
                it.lastClickTime = triggerCurrentTime
                callback?.invoke(true)
                dismiss()
            }
        }

        binding.notAgainBox.setOnCheckedChangeListener(object : SimpleCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(fromInteract: Boolean, isChecked: Boolean) {
                // Written on every change, including unchecking, so later openings read whatever
                // state the box had last.
                SpHoldHelper.isFileCopyNotAgain = isChecked
            }
        })
    }

    override fun createBinding() = OpenFileDialogLayoutBinding.inflate(layoutInflater)
}
