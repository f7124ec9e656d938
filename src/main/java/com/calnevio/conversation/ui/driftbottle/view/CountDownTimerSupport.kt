package com.calnevio.conversation.ui.driftbottle.view

import android.os.CountDownTimer

/**
 * A countdown that can be paused: resume starts a new CountDownTimer from the time left at the
 * pause. stop reports onCancel, reset goes back to the full time without a callback.
 */
class CountDownTimerSupport(private val millisInFuture: Long, private val countDownInterval: Long) :
    ITimerSupport {
    private var timer: CountDownTimer? = null
    private var millisLeft = millisInFuture
    private var listener: OnCountDownTimerListener? = null
    private var state = TimerState.FINISH

    fun setOnCountDownTimerListener(listener: OnCountDownTimerListener) {
        this.listener = listener
    }

    override fun start() {
        if (state == TimerState.START) return
        timer = createTimer(millisLeft).start()
        state = TimerState.START
    }

    override fun pause() {
        if (state != TimerState.START) return
        timer?.cancel()
        state = TimerState.PAUSE
    }

    override fun resume() {
        if (state == TimerState.PAUSE) start()
    }

    override fun stop() {
        reset()
        listener?.onCancel()
    }

    override fun reset() {
        timer?.cancel()
        timer = null
        millisLeft = millisInFuture
        state = TimerState.FINISH
    }

    private fun createTimer(millis: Long) = object : CountDownTimer(millis, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            millisLeft = millisUntilFinished
            listener?.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            millisLeft = millisInFuture
            state = TimerState.FINISH
            listener?.onFinish()
        }
    }
}
