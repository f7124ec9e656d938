package com.calnevio.utils.coroutine

/**
 * Shared instance; createTask returns a new CoroutineTask on each call.
 */
object CoroutineTaskHelper : CoroutineTask() {
    fun createTask() = CoroutineTask()
}
