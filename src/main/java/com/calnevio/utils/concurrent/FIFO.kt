/*
 * Describes a size-limited list and deque whose add reports an evicted element and whose limit
 * change returns the elements it removed.
 */
package com.calnevio.utils.concurrent

import java.io.Serializable
import java.util.Deque

interface FIFO<T>: List<T>, Deque<T>, Cloneable, Serializable{

    override fun getFirst(): T

    override fun getLast(): T

    fun pollSafe():T?

    fun addLastSafe(element: T): T?

    val maxSize:Int//多了就删掉

    fun setMaxSize(maxSize:Int):List<T>
}
