/*
 * Edits a single line of automatic-response text in a dialog. initView adds a newline-stripping
 * filter to the edit field, fills in the current content, and wires the confirm and cancel
 * buttons, which share an 800 ms click debounce through lastClickTime. Confirm rejects blank input
 * with a toast, passes changed text to onConfirm, then dismisses. onCreate sets the window
 * animation before the base dialog runs.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.UiUtil

class AutomaticResponseContentDialog(context: Context,private val currentContent: String,private val onConfirm: (String)->Unit) : BaseDialog(context) {
    override fun getLayoutId(): Int = R.layout.dialog_auto_res_content

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatEditText>(R.id.edtInput).apply {
            // Keeps the field's first existing filter and appends the newline filter; the field
            // must already have at least one filter, or indexing throws.
            this.filters = arrayOf(this.filters[0], inputFilter)
        }
        findViewById<AppCompatEditText>(R.id.edtInput).setText(currentContent)
        findViewById<AppCompatTextView>(R.id.confirm).apply {
            forbidAccessibility()
            this.setOnClickListener {
                // ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // For example, clicks at 1000 ms and 1500 ms are 500 ms apart, so the second is
                // ignored; Checkable views skip this check.
                if (currentTimeMillis - lastClickTime > 800L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    val inputContent = this@AutomaticResponseContentDialog.findViewById<AppCompatEditText>(R.id.edtInput).text?.toString()?:""
                    if (inputContent.isBlank()){
                        UiUtil.showToast(R.string.plz_not_all_empty)
                        return@setOnClickListener
                    }
                    // Re-confirming unchanged text skips the callback but still dismisses.
                    if (inputContent != currentContent||inputContent.isEmpty()) {
                        onConfirm.invoke(inputContent)
                    }
                    dismiss()
                }
            }
        }
        findViewById<AppCompatTextView>(R.id.cancel).apply {
            forbidAccessibility()
            this.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime > 800L || this is Checkable) {
                    lastClickTime = currentTimeMillis
                    dismiss()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The animation is set before super.onCreate runs.
        window?.setWindowAnimations(R.style.AnimationDialogStyle)
        super.onCreate(savedInstanceState)

    }
    /**
     * Pasting "a\nb" inserts "ab"; the range arguments are ignored, so the whole source is
     * returned without its newlines.
     */
    private fun filterNewline(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return source.toString().replace("\n", "")
    }

    // 创建一个InputFilter
    var inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        // 过滤并返回新的CharSequence
        filterNewline(source, start, end, dest, dstart, dend)
    }
}
