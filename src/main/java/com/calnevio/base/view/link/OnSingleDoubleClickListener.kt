/*
 * Callbacks that report single and double clicks separately, plus optional touch hooks.
 */
package com.calnevio.base.view.link

import android.view.View

interface OnSingleDoubleClickListener {
    //给item 触摸高亮处理
    fun touchProgressDown() {}

    /**
     * Both touch hooks default to empty bodies, so overriding them is optional.
     */
    fun touchProgressUp() {}

    fun onSingleClick(view: View)

    fun onDoubleClick(view: View)
}
