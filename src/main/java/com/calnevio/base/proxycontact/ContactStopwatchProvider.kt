/*
 * Each call returns a new Stopwatch named after ContactProxy's simple class name.
 */
package com.calnevio.base.proxycontact

import com.calnevio.utils.common.Stopwatch

internal object ContactStopwatchProvider : () -> Stopwatch {
    override fun invoke(): Stopwatch = Stopwatch(ContactProxy.javaClass.simpleName)
}
