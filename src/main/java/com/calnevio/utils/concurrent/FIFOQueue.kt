package com.calnevio.utils.concurrent

import java.util.LinkedList

class FIFOQueue<T> : LinkedList<T>(), FIFO<T> {

    /**
     * Int.MAX_VALUE means effectively unbounded until setMaxSize lowers it.
     */
    override var maxSize: Int = Int.MAX_VALUE
        private set

    private val lock = Any()

    override fun addLastSafe(element: T): T? = synchronized(lock) {
        var removed: T? = null
        // Evicts from the head until there is room (or nothing is left, with a limit of zero);
        // only the last evicted element is returned, null if none.
        while (size >= maxSize && isNotEmpty()) removed = poll()
        addLast(element)
        return removed
    }

    override fun pollSafe(): T? = synchronized(lock) {
        return poll()
    }


    override fun setMaxSize(maxSize: Int): List<T> {
        // Raising or keeping the limit drops nothing.
        if(maxSize >= this.maxSize) {
            this.maxSize = maxSize
            return emptyList()
        }
        val removed = mutableListOf<T>()
        synchronized(lock){
            while (size > maxSize) {
                poll()?.also {
                    removed += it
                }
            }
        }
        this.maxSize = maxSize
        return removed
    }

    override fun clone(): Any = super<LinkedList>.clone()

    override fun removeAt(index: Int): T = super.removeAt(index)

    override val size: Int get() = super.size


}
