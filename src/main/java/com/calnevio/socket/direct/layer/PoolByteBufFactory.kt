/*
 * Hands out direct buffers from Netty's default pooled allocator through one lazily created
 * instance. allocateDirectBuffer starts at 32 bytes unless a capacity is given, and callers must
 * release the buffers.
 */
package com.calnevio.socket.direct.layer

import io.netty.buffer.ByteBuf
import io.netty.buffer.PooledByteBufAllocator

/**
 * 用于使用直接内存的优势，减轻GC压力
 */
class PoolByteBufFactory private constructor() {

    private val allocator = PooledByteBufAllocator.DEFAULT

    @JvmOverloads
    fun allocateDirectBuffer(initialCapacity: Int = (1 shl 5)): ByteBuf {
        return allocator.directBuffer(initialCapacity)
    }

    companion object {
        /** 构造单例 */
        private val instanceHolder: Lazy<PoolByteBufFactory> = lazy {
            PoolByteBufFactory()
        }

        val instance: PoolByteBufFactory
            @JvmStatic
            get() = instanceHolder.value
    }
}
