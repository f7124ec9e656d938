/*
 * A confirm-or-cancel notice dialog built on BaseDialog. It supplies its layout, wires the cancel
 * and confirm buttons, and centers its window each time it starts. Both buttons use the same
 * debounced handler, which dismisses the dialog and then calls the matching optional callback;
 * when that callback is null, the click only closes the dialog.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import android.view.WindowManager

class OpenNoticeDialog(context: Context, private val cancelListener: (() -> Unit)? = null, private val sureListener: (() -> Unit)? = null) : BaseDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_notice
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.tvCancel).apply {
            forbidAccessibility()
            setOnClickListener {
                // ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // The last accepted click time is stored and read through the view's
                // getLastClickTime and setLastClickTime extensions. A view that is Checkable
                // passes this check at any time.
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    dismiss()
                    // The dialog is dismissed before the callback runs, so the callback can open
                    // other UI without this dialog still on screen.
                    cancelListener?.invoke()
                }
            }
        }

        findViewById<View>(R.id.tvSure).apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800L || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    dismiss()
                    sureListener?.invoke()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Gravity is set here, after super.onStart, so it is applied on every show. When there is
        // no window, the method just returns.
        window?.apply {
            val wlp: WindowManager.LayoutParams = attributes
            wlp.gravity = Gravity.CENTER
            attributes = wlp
        } ?: return
    }
}
