/*
 * Keeps one TimeoutTask per scheduled ITimeout in a Vector and arms it on a single
 * java.util.Timer. An entry leaves the Vector on expiry, on removal by qid, or on cancelAll.
 * Expired and cancelled entries are handed to the OnTimeoutListener, while removeTimeout returns
 * its entry to the caller without notifying.
 */
package com.calnevio.socket.client.timeout

import java.util.Timer
import java.util.Vector
import kotlin.LazyThreadSafetyMode

class TimeoutScheduler : ITimeoutScheduler, ITimeout.OnTaskListener{
  private val timeouts: Vector<ITimeoutTask> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Vector<ITimeoutTask>() }
  private val timer: Timer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Timer() }
  private var listener: OnTimeoutListener? = null

  companion object {
    /**
     * One shared scheduler, which DeferredTimeout also uses to chain 206 follow-ups.
     */
    val instance: ITimeoutScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TimeoutScheduler() }
  }

  override fun setOnTimeoutListener(listener: OnTimeoutListener) {
    this.listener = listener
  }
  
  override fun schedule(task: ITimeout) {
    synchronized(timeouts) {
      val tt = TimeoutTask()
      tt.setTimeout(task)
      tt.setOnTaskListener(this)
      timeouts.add(tt)
      // The timeout is in seconds and is converted with a Long multiplier, e.g. 15 gives 15000 ms;
      // all tasks share the Timer's single thread.
      timer.schedule(tt, task.getTimeout() * 1000L)
    }
  }

  override fun findTimeout(qid: Int): ITimeout? {
    synchronized(timeouts) {
      if (timeouts.isEmpty()) return null
      for (i in 0 until timeouts.size) {
        // The first match in insertion order wins.
        if (timeouts[i].getTimeout().getQid() == qid) {
          return timeouts[i].getTimeout()
        }
      }
    }

    return null
  }

  override fun removeTimeout(qid: Int): ITimeout? {
    synchronized(timeouts) {
      if (timeouts.isEmpty()) return null
      for (i in 0 until timeouts.size) {
        if (timeouts[i].getTimeout().getQid() == qid) {
          // Cancelling first keeps the timer from firing for an entry that is no longer tracked.
          timeouts[i].cancelTask()
          val temp = timeouts.removeAt(i)
          return temp.getTimeout()
        }
      }
    }
    return null
  }

  override fun cancelAll() {
    synchronized(timeouts) {
      val tempCollection = ArrayList<ITimeoutTask>()
      val iterator = timeouts.iterator()
      while (iterator.hasNext()) {
        val task = iterator.next()
        task.cancelTask()
        tempCollection.add(task)
        iterator.remove()
      }
      timeouts.clear()
      if (tempCollection.isNotEmpty()) {
        for (item in tempCollection) {
          // Each cancelled entry is reported to the listener as if it had timed out, while the
          // lock is still held.
          listener?.onTimeout(item.getTimeout())
        }
      }
    }
  }

  /**
   * Runs on the Timer thread; because the task is removed before the listener is notified, a later
   * findTimeout or removeTimeout for this qid no longer sees it.
   */
  override fun onTaskTimeout(timeout: ITimeoutTask) {
    if (timeouts.contains(timeout)) timeouts.remove(timeout)
    listener?.onTimeout(timeout.getTimeout())
  }
}
