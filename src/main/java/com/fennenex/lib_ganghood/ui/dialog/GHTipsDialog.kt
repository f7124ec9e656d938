/*
 * Shows a two-button tips dialog. initView fills the title and content views from the constructor
 * values. It then wires the cancel view to report false and the confirm view to report true
 * through the optional callback, each closing the dialog afterwards. Both views use an 800 ms
 * repeat-tap guard kept per view through the last-click-time extensions, so a fast double tap
 * fires the callback once.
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

/**
 * The context defaults to the top activity from ActivityUtils, and content is a CharSequence so
 * spanned text can be passed in.
 */
class GHTipsDialog(
    context: Context = ActivityUtils.getTopActivity(),
    private val title: String,
    private val content: CharSequence,
    private val confirmText: String = "确认",
    private val callbacks: ((Boolean) -> Unit)? = null
) : BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_gh_tips_layout
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_tv)?.text = title
        findViewById<TextView>(R.id.content_tv)?.text = content
        findViewById<TextView>(R.id.cancel_tv)?.let {
            it.forbidAccessibility()
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val currentClickTime = System.currentTimeMillis()
                    // A click counts only when more than 800 ms have passed since the last
                    // accepted one, or when the view is Checkable. With an accepted click at 1000,
                    // a tap at 1500 is dropped because the gap is 500. A tap at 1900 passes
                    // because the gap is 900, since the stored time moves only on accepted clicks.
                    if (currentClickTime - it.getLastClickTime() > 800 || it is Checkable) {
                        it.setLastClickTime(currentClickTime)
                        callbacks?.invoke(false)
                        dismiss()
                    }
                }
            })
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
