/*
 * Measures wall-clock milliseconds: start clears the total and records a start time, stop adds the
 * running span to the total, and elapsedTime adds any running span to the stored total.
 */
package com.calnevio.utils.common

class Stopwatch(private val tag: String = "") {
    private var startTime = 0L
    private var elapsed = 0L

    fun start() {
        elapsed = 0L
        startTime = System.currentTimeMillis()
    }

    fun stop(): Long {
        // A startTime of 0 marks a stopped watch, so a second stop adds nothing and returns the
        // same total.
        if (startTime != 0L) elapsed += System.currentTimeMillis() - startTime
        startTime = 0L
        return elapsed
    }

    /** Stops the watch and clears its total. */
    fun reset() {
        startTime = 0L
        elapsed = 0L
    }

    val elapsedTime: Long get() {
        return if (elapsed == 0L && startTime == 0L) 0
        else if(startTime == 0L) {
            elapsed
        } else {
            elapsed + (System.currentTimeMillis() - startTime)
        }
    }

}
