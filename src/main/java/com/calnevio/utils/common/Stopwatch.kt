package com.calnevio.utils.common

class Stopwatch(private val tag: String = "") {
    private var startTime = 0L
    private var elapsedTime = 0L

    /**
     * Resets the total, so starting again after stop counts from zero instead of resuming.
     */
    fun start() {
        elapsedTime = 0L
        startTime = System.currentTimeMillis()
    }

    fun stop(): Long {
        elapsedTime += System.currentTimeMillis() - startTime
        // A startTime of 0 marks the watch as stopped, so getElapsedTime returns the frozen total.
        startTime = 0L
        return elapsedTime
    }

    fun getElapsedTime(): Long {
        return if (elapsedTime == 0L && startTime == 0L) 0
        else if(startTime == 0L) {
            elapsedTime
        } else {
            elapsedTime + (System.currentTimeMillis() - startTime)
        }
    }

}
