/*
 * Builds a listener that calls onDoubleClick with the receiver view when two clicks land within
 * 1000 ms. The listener is returned, not attached, so the caller must set it. Its two timestamps
 * are captured once per call, so each returned listener keeps its own state.
 */
package com.dorlarix.basic.ext

import android.view.View
import com.calnevio.logger.LogUtil

// 这个扩展函数可以被应用到任何视图上，实现双击事件的检测和回调
fun View.doubleClick(onDoubleClick: (View) -> Unit): View.OnClickListener {
    // 创建一个双击间隔的时间，这里设置为 1000 毫秒
    val doubleClickInterval = 1000L

    // 声明两个变量，用于记录上一次点击事件的时间戳
    var firstClickTime = 0L
    var secondClickTime = 0L

    // 创建一个点击事件监听器
    return View.OnClickListener {
        // 获取当前的系统时间戳
        val currentClickTime = System.currentTimeMillis()

        // 如果第一次点击事件时间戳为 0，表示未点击过
        if (firstClickTime == 0L) {
            // 记录当前的点击事件时间戳
            firstClickTime = currentClickTime
            LogUtil.instance.logVerbose("==> 第一次点击")
            // 直接返回，不继续处理双击事件
            return@OnClickListener
        }

        // 第二次点击事件时间戳不为 0，表示已触发过双击
        if (secondClickTime != 0L) {
            // Example: clicks at 0 and 500 fire at 500. A click at 1200 is 700 ms after that, so
            // it is only recorded. A click at 1800 is 1300 ms after the last double click and 600
            // ms after 1200, so it fires.
            var timePassed = currentClickTime - secondClickTime
            if (timePassed <= doubleClickInterval) {
                // 如果当前点击事件与上一次双击事件的时间戳的间隔时间过小，则忽略这次双击事件
                // 更新点击事件时间戳，以备下次双击事件处理
                firstClickTime = currentClickTime
                LogUtil.instance.logVerbose("==> 距离上次双击时间太近")
                // 直接返回，不继续处理双击事件
                return@OnClickListener
            }
        }
        // 如果两次点击事件的时间戳的时间间隔在双击间隔时间范围内，则触发双击事件回调
        if (currentClickTime - firstClickTime <= doubleClickInterval) {
            onDoubleClick(this@doubleClick)

            // 记录上一次双击事件的时间戳
            secondClickTime = currentClickTime
        } else {
            // 如果两次点击事件的时间戳的时间间隔过大，则忽略之前的点击事件，并更新第一次点击事件时间戳为当前事件时间戳
            LogUtil.instance.logVerbose("==> 双击时间相距较大")
        }

        // 更新当前的点击事件时间戳，以备下次双击事件处理
        firstClickTime = currentClickTime
    }
}
