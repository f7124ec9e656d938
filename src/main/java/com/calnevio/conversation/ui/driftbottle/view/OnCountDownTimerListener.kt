/*
 * Callbacks through which a countdown reports the milliseconds left, its completion, or its
 * cancellation.
 */
package com.calnevio.conversation.ui.driftbottle.view

interface OnCountDownTimerListener {
    fun onTick(millisUntilFinished: Long)

    /**
     * finish
     */
    fun onFinish()

    fun onCancel()
}
