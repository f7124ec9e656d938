/*
 * Measures wall-clock milliseconds from start(). elapsedTime is only ever set to 0, so each result
 * is just the current time minus startTime. After stopAndGetElapsed, both getters return 0 until
 * the next start().
 */
package com.calnevio.audiorecord

class Stopwatch(private val tag: String = "") {

    private var startTime: Long = 0L
    private var elapsedTime: Long = 0L

    fun start() {
        elapsedTime = 0L
        startTime = System.currentTimeMillis()
    }

    fun stopAndGetElapsed(): Long {
        // Before start() or after a previous stop, startTime is 0, so only elapsedTime is returned.
        val time = if (startTime == 0L) elapsedTime else System.currentTimeMillis() - startTime + elapsedTime
        startTime = 0L
        return time
    }

    fun getElapsed(): Long {
        return when {
            elapsedTime == 0L && startTime == 0L -> 0L
            startTime == 0L -> elapsedTime
            else -> System.currentTimeMillis() - startTime + elapsedTime
        }

    }

}
