/*
 * Supplies three shared, lazily built thread pools: a cached pool that grows and shrinks with
 * demand, a fixed pool sized from the processor count, and a single-thread pool that runs tasks
 * one at a time in submission order. It also makes new named cached or fixed pools. Each shared
 * pool is created on the first read of its property or getter. Synchronized lazy initialization
 * gives concurrent first callers the same instance. Every pool names its threads from a base name
 * plus a per-factory counter.
 */
package com.calnevio.utils.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object AsyncTaskExecutors {
    /**
     * The object itself, for callers that write .instance.
     */
    @JvmField
    val instance = this


    /**
     * Nothing starts until first access, so unused pools cost no threads.
     */
    private val unboundedExecutors =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Executors.newCachedThreadPool(NumberThreadFactory("bat-async-unbounded"))
        }
    private val boundedExecutors =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Executors.newFixedThreadPool(
                requireThreads(),
                NumberThreadFactory("bat-async-bounded")
            )
        }
    private val serialExecutors =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Executors.newSingleThreadExecutor(NumberThreadFactory("bat-async-serial"))
        }

    /**
     * Clamps processors minus one to 2..4: 8 cores give 4, 4 give 3, and 1 or 2 give 2.
     */
    private fun requireThreads(): Int {
        val p =
            Runtime.getRuntime().availableProcessors()
        return (p - 1).coerceAtMost(4).coerceAtLeast(2)
    }

    val boundedExecutor: ExecutorService get() = boundedExecutors.value

    @JvmName("boundedExecutorOf") fun getBoundedExecutor(): ExecutorService = boundedExecutor

    val serialExecutor: ExecutorService get() = serialExecutors.value//单线程的

    val unboundedExecutor: ExecutorService @JvmName("unboundedExecutorValue") get() = unboundedExecutors.value//可伸缩

    fun getUnboundedExecutor(): ExecutorService = unboundedExecutors.value

    /**
     * Builds a fresh pool on every call and keeps no reference to it, so its lifetime is the
     * caller's.
     */
    fun newCachedExecutor(name: String): ExecutorService =
        Executors.newCachedThreadPool(NumberThreadFactory(name))//可伸缩

    fun newFixedExecutor(name: String): ExecutorService =
        Executors.newFixedThreadPool(requireThreads(), NumberThreadFactory(name))


    private class NumberThreadFactory(private val baseName: String) : ThreadFactory {

        // Numbering starts at zero, giving names such as base-0 and base-1, and getAndIncrement
        // keeps the numbers distinct when threads are made concurrently.
        private val counter = lazy { AtomicInteger() }

        private val Counter: AtomicInteger get() = counter.value

        override fun newThread(r: Runnable): Thread =
            Thread(r, baseName + "-" + Counter.getAndIncrement())
    }

}
