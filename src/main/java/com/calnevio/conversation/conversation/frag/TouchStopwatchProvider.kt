/*
 * Supplier object that returns a new, labelled Stopwatch on every call.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.utils.common.Stopwatch

/**
 * 创建触摸事件计时器
 */

internal object TouchStopwatchProvider : () -> Stopwatch {
    override fun invoke() = Stopwatch("Touch event stopwatch")
}
