/*
 * Shows a typing indicator on a ConversationTitleBar and then restores its online info. A
 * TypingHandler cycles four typing strings once a second, and a Timer ends the indicator 5 seconds
 * after the last typing event. stop() halts the cycle and redraws the view with the online info
 * last passed to showOnlineInfo.
 */
package com.calnevio.conversation.conversation.impl

import android.os.Handler
import android.os.Message
import com.calnevio.conversation.R
import com.calnevio.conversation.view.components.conversation.ConversationTitleBar
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask

class Typewriter(private val view: ConversationTitleBar) {
  private var handler: Handler? = null
  private var timer: Timer? = null
  private var msgCount = 0
  private var isFirst = true
  private var onlineStateStr = ""
  private var batId = ""
  private var state = ""
  private var vipState = VipStatus.NONE

  /**
   * Each typing event replaces the timer, so the indicator ends 5 seconds after the latest event.
   * isFirst lets only the first event of a run start the animation. The handler is created with
   * Handler(), which binds to the calling thread's looper.
   */
  fun setInputActive(isTyping: Boolean) {
    if (isTyping) {
      if (handler == null) handler = TypingHandler(SoftReference(view))
      if (isFirst) {
        handler?.sendEmptyMessage(0)
        isFirst = false
      }
      timer?.cancel()
      timer = null
      timer = Timer()
      // Stop the typing indicator after 5 seconds without a new typing event
      tryLogOnly { timer?.schedule(TypingTextTask { stop() }, 5000) }
    } else stop()
  }

  fun release() {
    stop()
    timer = null
  }

  /**
   * Always stores the info for stop() to restore. While a timer is armed it skips the redraw, so
   * the typing text stays visible.
   */
  fun showOnlineInfo(
    onlineStateStr: String,
    vipState: VipStatus = VipStatus.NONE,
    msgCount: Int = 0,
    batId: String = "",
    state: String = ""
  ) {
    this.onlineStateStr = onlineStateStr
    this.msgCount = msgCount
    this.vipState = vipState
    this.batId = batId
    this.state = state
    if (timer != null) return else view.update(
      onlineStateStr,
      vipState,
      msgCount,
      batId,
      state = state
    )
  }

  /**
   * Can run on the Timer thread through TypingTextTask, so the view update is posted to the main
   * thread. Message 1 makes the handler drop pending frames and reset its index.
   */
  private fun stop() {
    tryLogOnly {
      handler?.removeMessages(0)
      handler?.sendEmptyMessage(1)
      // Resetting isFirst lets the next setInputActive(true) restart the animation.
      isFirst = true
      timer?.cancel()
      timer = null
      UiUtil.runOnMainThread {
        view.update(
          onlineStateStr,
          vipState,
          msgCount,
          batId,
          state = state
        )
      }
    }
  }

  /**
   * Message 0 shows the next string and requeues itself after 1000 ms. Message 1 ends that loop.
   */
  internal class TypingHandler(private val view: SoftReference<ConversationTitleBar>) : Handler() {
    private var index = 0
    private val strArray: Array<Int> by lazy {
      listOf(
        R.string.typing_0,
        R.string.typing_1,
        R.string.typing_2,
        R.string.typing_3
      ).toTypedArray()
    }

    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      when (msg.what) {
        0 -> {
          // The index wraps over the four strings, so an index of 5 shows typing_1.
          val str = strArray[index % strArray.size]
          view.get()?.let { it.update(UiUtil.getString2(str), isTyping = true) }
          index++
          sendEmptyMessageDelayed(0, 1000)
        }
        1 -> {
          removeMessages(0)
          index = 0
        }
      }
    }
  }

  /**
   * Runs the callback on the Timer's own thread, wrapped in tryLogOnly.
   */
  private class TypingTextTask(private val handler: () -> Unit) : TimerTask() {
    override fun run() {
      tryLogOnly { handler() }
    }
  }
}
