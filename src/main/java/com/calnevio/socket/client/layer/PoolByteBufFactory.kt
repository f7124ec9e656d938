/*
 * Lazily created, process-wide holder of Netty's default pooled allocator. It hands out pooled
 * direct buffers that whoever uses them must release.
 */
package com.calnevio.socket.client.layer

import io.netty.buffer.ByteBuf
import io.netty.buffer.PooledByteBufAllocator
import kotlin.LazyThreadSafetyMode

class PoolByteBufFactory private constructor() {

    private val allocator: PooledByteBufAllocator = PooledByteBufAllocator.DEFAULT

    /**
     * create a direct memory byte buffer. (off-heap)
     */
    fun allocateDirect(initialCapacity: Int): ByteBuf = allocator.directBuffer(initialCapacity)

    companion object {

        val instance: PoolByteBufFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PoolByteBufFactory()
        }
    }
}
