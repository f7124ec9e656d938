/*
 * Returns a new Stopwatch with a fixed label on every invocation.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.utils.common.Stopwatch

private object AppointStopwatchFactory : () -> Stopwatch {
    override fun invoke(): Stopwatch {
        return Stopwatch("Appoint stopwatch")
    }
}
