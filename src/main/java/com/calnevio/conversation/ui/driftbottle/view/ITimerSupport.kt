/*
 * Declares the control calls a timer offers to pause and restart itself; it holds no timing logic.
 */
package com.calnevio.conversation.ui.driftbottle.view

interface ITimerSupport {

    fun start()

    fun pause()

    fun resume()

    fun stop()

    fun reset()
}
