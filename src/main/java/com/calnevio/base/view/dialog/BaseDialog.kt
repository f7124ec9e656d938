/*
 * Base dialog that inflates getLayoutId in onCreate and then calls initView with the saved state.
 * show and dismiss check isShowing inside tryLogged, so a repeated call does nothing.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.calnevio.base.R
import com.calnevio.base.ext.tryLogged

abstract class BaseDialog constructor(context: Context, @StyleRes theme: Int = R.style.DialogStyle) :
    AppCompatDialog(context, theme) {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    /** The subclasses read their layout's views, which are always there, as non-null. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun dismiss() {
        tryLogged {
            // A dialog that is already hidden is left alone.
            if (isShowing) {
                super.dismiss()
            }
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // initView runs after setContentView, so its findViewById calls see the inflated views; a
        // missing id throws from the !!.
        initView(savedInstanceState)
    }

    override fun show() {
        tryLogged {
            if (!isShowing) {
                super.show()
            }
        }
    }
}
