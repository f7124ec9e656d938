package com.calnevio.utils.concurrent

import org.junit.Assert.assertEquals
import org.junit.Test

/** The bounded queue's add: the oldest entries give way to a new one. */
class FIFOQueueTest {
    /** With the limit lowered to zero, an add returns at once and the queue holds the new entry alone. */
    @Test(timeout = 5_000)
    fun anAddAfterTheLimitIsLoweredToZeroReturns() {
        val queue = FIFOQueue<String>()
        queue.addLastSafe("a")
        assertEquals(listOf("a"), queue.setMaxSize(0))
        assertEquals(null, queue.addLastSafe("b"))
        assertEquals(listOf("b"), queue.toList())
    }
}
