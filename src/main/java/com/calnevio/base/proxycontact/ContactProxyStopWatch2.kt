/*
 * Builds a new Stopwatch on each invoke, labeled with ContactProxy's simple class name.
 */
package com.calnevio.base.proxycontact

import com.calnevio.utils.common.Stopwatch

internal object ContactProxyStopWatch2 : Function0<Stopwatch> {
    override fun invoke(): Stopwatch {
        return Stopwatch(ContactProxy.javaClass.simpleName)
    }
}
