/*
 * Fires action when two clicks land within 1000 ms of each other, keeping its history in
 * caller-owned LongRef holders, so listeners given the same holders share it.
 */
package com.calnevio.utils.expand

import android.view.View
import kotlin.jvm.internal.Ref

class DoubleClickListener(
    private val firstClickTime: Ref.LongRef, // 用于记录第一次点击时间
    private val secondClickTime: Ref.LongRef, // 用于记录第二次点击时间
    private val action: (View) -> Unit, // 双击时执行的操作
    private val view: View // 被点击的 View
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis() // 获取当前时间
        when {
            firstClickTime.element == 0L -> {
                // 如果是第一次点击, 记录当前时间
                firstClickTime.element = currentTime
            }
            // Example: clicks at 5000, 5600 and 6200 ms; 5600 fires and sets secondClickTime, so
            // 6200 falls in this branch and only moves firstClickTime.
            secondClickTime.element != 0L && currentTime - secondClickTime.element <= 1000 -> {
                // 距离上次触发双击不足1秒，只记录点击时间，不再触发
                firstClickTime.element = currentTime

            }
            else -> {
                // 如果本次点击在上一次点击的1秒内，触发事件，更新第二次点击时间
                if (currentTime - firstClickTime.element <= 1000) {
                    action(view) // 执行双击事件
                    secondClickTime.element = currentTime // 更新第二次点击时间
                }
                firstClickTime.element = currentTime // 更新第一次点击时间为当前时间
            }
        }
    }
}
