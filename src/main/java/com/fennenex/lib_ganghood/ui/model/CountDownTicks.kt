/*
 * Emits total, then each lower integer down to 0 into the collector, pausing one second after
 * every emit. For example, 3 gives 3, 2, 1, 0, and a negative total emits nothing.
 */
package com.fennenex.lib_ganghood.ui.model

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// 从某个数字，数到0，且每秒数一次
suspend fun FlowCollector<Int>.countDownTicks(total: Int) {
    var current = total
    while (current >= 0) {
        emit(current--)
        delay(1000)
    }
}
