/*
 * Returns a new EventProcessor on every invoke, so it works as a zero-argument function.
 */
package com.calnevio.base.message

internal object EventProcessorFactory : () -> EventProcessor {
    override fun invoke(): EventProcessor {
        return EventProcessor()
    }
}
