/*
 * Shows a dialog with a title, a text field capped at maxLength characters, and cancel and confirm
 * buttons. On confirm it closes, trims the entered text, runs it through UiUtil.collapseBlankLines
 * and passes the result to the optional callback. The keyboard is raised shortly after setup and
 * hidden on every dismiss.
 */
package com.calnevio.conversation.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.DialogRefuseApplyBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.view.dialog.BaseDialog

/**
 * 输入内容弹窗
 *  [context] 上下文
 *  [title] 标题
 *  [hintStr] hint
 *  [maxLength] 最大输入字符长度
 *  [callback] 回调
 */
class SimpleInputDialog(
    context: Context,
    private val title: String = context.getString(R.string.notice),
    private val hintStr: CharSequence = "",
    private val maxLength: Int = 50,
    val callback: ((String) -> Unit)? = null
) : BaseDialog<DialogRefuseApplyBinding>(context)  {
    override fun createBinding(): DialogRefuseApplyBinding {
        return DialogRefuseApplyBinding.inflate(layoutInflater)
    }

    /**
     * Both buttons close through here, so the soft keyboard is hidden from the window before the
     * base dismissal on every path.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(window)
        super.dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setCanceledOnTouchOutside(false)
        binding.et.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.et.hint = hintStr
        binding.textView.text = title
        // Posting to the field's queue with a 200 ms delay means the keyboard request runs after
        // initView returns, not during it.
        binding.et.postDelayed({
            KeyboardUtils.showSoftInput(binding.et)
        }, 200)
        binding.tvCancel.forbidAccessibility().singleClick {
            dismiss()
        }
        binding.tvSure.forbidAccessibility().singleClick {
            // The text is read from the binding after dismiss has run. If callback is null,
            // confirming only closes the dialog.
            dismiss()
            val inputText = binding.et.text.toString().trim()
            val res = UiUtil.collapseBlankLines(inputText)
            callback?.invoke(res.toString())
        }
    }
}
