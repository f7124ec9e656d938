/*
 * Shows a confirm/cancel dialog whose title, content and both button labels all come from the
 * constructor. Each button's label is set after its click listener is attached. Cancel reports
 * false and confirm reports true through the optional callback. Each button ignores repeat taps
 * within 800 ms and closes the dialog when a tap counts.
 */
package com.fennenex.lib_ganghood.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.baseDialog.BaseDialog
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.blankj.utilcode.util.ActivityUtils

class HintDialog(
    context: Context = ActivityUtils.getTopActivity(),
    private val title: String,
    private val content: String,
    private val cancelText: String = "取消",
    private val confirmText: String = "确认",
    private val callbacks: ((Boolean) -> Unit)? = null,
) : BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_tint_layout
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_tv)?.text = title
        findViewById<TextView>(R.id.content_tv)?.text = content
        // If a view is missing from dialog_tint_layout, findViewById returns null, so that view's
        // listener and text are skipped without error.
        findViewById<TextView>(R.id.cancel_tv)?.let {
            it.forbidAccessibility()
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - it.getLastClickTime() > 800 || it is Checkable) {
                        it.setLastClickTime(currentClickTime)
                        // The callback runs before dismiss, so it is called while the dialog is
                        // still showing. With no callback, the tap only dismisses.
                        callbacks?.invoke(false)
                        dismiss()
                    }
                }
            })
            it.text = cancelText
        }
        findViewById<TextView>(R.id.confirm_tv)?.let {
            it.forbidAccessibility()
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - it.getLastClickTime() > 800 || it is Checkable) {
                        it.setLastClickTime(currentClickTime)
                        callbacks?.invoke(true)
                        dismiss()
                    }
                }
            })
            it.text = confirmText
        }
    }
}
