/*
 * Receives the guide's target view after an accepted tap has clicked it.
 */
package com.fennenex.lib_ganghood.widget.guide

import android.view.View

/**
 * 引导弹窗中目标view被点击时的回调
 */
interface AtViewClickListener {
    fun onViewClick(v: View)
}
