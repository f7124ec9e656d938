package com.fennenex.lib_ganghood.widget.titlebar

import android.view.View
import com.fennenex.lib_ganghood.findAppCompatActivity

/**
 * Default title bar behaviour: the left button closes the screen, the rest do nothing.
 */
open class OnTitleBarListenerImpl : OnTitleBarListener {
    override fun onLeftClick(view: View?) {
        view?.context.findAppCompatActivity()?.finish()
    }

    override fun onTitleClick(view: View?) {}

    override fun onRightClick(view: View?) {}
}
