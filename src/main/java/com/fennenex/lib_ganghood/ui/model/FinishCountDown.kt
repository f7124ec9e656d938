/*
 * Calls onFinish whether the flow completed normally or with error e.
 */
package com.fennenex.lib_ganghood.ui.model

import kotlinx.coroutines.flow.FlowCollector

fun FlowCollector<Int>.finishCountDown(e: Throwable?, onFinish: () -> Unit) {
    onFinish()
}
