/*
 * A java.util.TimerTask that passes itself to its OnTaskListener when the Timer fires it;
 * setTimeout must run before getTimeout, or the lateinit read throws.
 */
package com.calnevio.socket.client.timeout

import java.util.TimerTask

class TimeoutTask : TimerTask(), ITimeoutTask {
  private var taskListener: ITimeout.OnTaskListener? = null
  private lateinit var task: ITimeout

  override fun setOnTaskListener(listener: ITimeout.OnTaskListener) {
    this.taskListener = listener
  }

  fun setTimeout(timeout: ITimeout) {
    this.task = timeout
  }

  override fun cancelTask() {
    this.cancel()
  }

  override fun getTimeout(): ITimeout {
    return task
  }
  
  override fun run() {
    taskListener?.onTaskTimeout(this)
  }

}
