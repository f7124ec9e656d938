/*
 * A no-argument function object that returns a new EventProcessor on each call.
 */
package com.calnevio.base.message

private object EventProcessorCreator : () -> EventProcessor {
    override fun invoke(): EventProcessor = EventProcessor()
}
