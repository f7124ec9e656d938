/*
 * Drops clicks arriving within minInterval ms of the last accepted one, keeping that time as a tag
 * on view rather than in the listener.
 */
package com.calnevio.utils.expand

import android.view.View
import android.widget.Checkable

/**
 * 点击事件事件监听类
 *
 * @param view 被点击的 View
 * @param minInterval 间隔时间
 * @param action 点击事件
 */
class SingleClickListener(
    private val view: View,
    internal val minInterval: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val tag = view.getTag(1766613352)
        // A missing or non-Long tag counts as 0, so the first click always passes.
        val lastClickTime = tag as? Long ?: 0L
        //如果是CheckBox等继承Checkable的需要支持多次点击改变其状态
        if (current - lastClickTime > minInterval || view is Checkable) {
            view.setTag(1766613352, current)
            action(view)
        }
    }
}
