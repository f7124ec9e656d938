/*
 * A one-shot TimerTask holding one ITimeout; when the Timer runs it, it only notifies its
 * listener, which decides what expiry means.
 */
package com.calnevio.socket.direct.timeout

import java.util.TimerTask

internal class TimeoutTask : TimerTask(), ITimeoutTask {

    private var taskListener: ITimeout.OnTaskListener? = null
    /**
     * setTask must be called before getTask, or the lateinit access throws.
     */
    private lateinit var task: ITimeout

    override fun getTask(): ITimeout {
        return task
    }

    override fun cancelTask() {
        cancel()
    }

    fun setTask(timeout: ITimeout) {
        task = timeout
    }

    override fun run() {
        taskListener?.onTimeoutTask(this)
    }

    override fun setOnTaskListener(listener: ITimeout.OnTaskListener) {
        this.taskListener = listener
    }
}
