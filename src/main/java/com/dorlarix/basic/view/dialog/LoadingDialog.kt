/*
 * A loading dialog with no dim, a centred wrap-content window and a cancelable flag taken from the
 * constructor (default true). show and dismiss each check isShowing and run inside tryLogOnly, so
 * calling either one twice in a row does nothing on the second call.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryLogOnly

class LoadingDialog @JvmOverloads constructor(
    context: Context, private val cancelable: Boolean = true, themeResId: Int = R.style.LoadingDialogStyle
) : AppCompatDialog(context, themeResId) {

    private fun setupWindow() {
        val window = window ?: return
        window.setGravity(Gravity.CENTER)
        // If the window has no attributes, the gravity is still set but the size and dim changes
        // are skipped.
        val layoutParams = window.attributes ?: return
        layoutParams.dimAmount = 0.0f
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setupWindow()
        // This is applied after the content is set, using the constructor value.
        setCancelable(cancelable)
    }

    override fun dismiss() {
        tryLogOnly {
            if (isShowing) {
                super.dismiss()
            }
        }
    }

    override fun show() {
        tryLogOnly {
            if (!isShowing) {
                super.show()
            }
        }
    }
}
