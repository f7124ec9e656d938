package com.fennenex.lib_ganghood.widget.titlebar

import android.view.View

/**
 * Clicks on the parts of a [TitleBarView].
 */
interface OnTitleBarListener {
    fun onLeftClick(view: View?)

    fun onTitleClick(view: View?)

    fun onRightClick(view: View?)
}
