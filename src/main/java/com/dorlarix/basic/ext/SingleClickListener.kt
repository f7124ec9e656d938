/*
 * Throttles clicks on clickedView: onSingleClick runs only when more than clickInterval ms have
 * passed since the time kept by setLastClickTime, and Checkable views always pass.
 */
package com.dorlarix.basic.ext

import android.view.View
import android.widget.Checkable

/**
 *  点击事件监听器
 */
class SingleClickListener : View.OnClickListener {
    lateinit var onSingleClick: ((view: View) -> Unit)
    var clickInterval = 0L
    /**
     * Both lateinit fields must be set before the first click, or onClick throws; the v argument
     * is ignored.
     */
    lateinit var clickedView: View

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - clickedView.getLastClickTime() > clickInterval
            || clickedView is Checkable
        ) {
            // 记录当前点击时间
            clickedView.setLastClickTime(currentTime)
            // 响应事件
            onSingleClick.invoke(clickedView)
        }
    }
}
