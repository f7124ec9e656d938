/*
 * Counts one message down in one-second runs: each run lowers remainingSeconds and posts it to the
 * LiveData if it is still reachable, and at zero the task cancels itself and reports to its
 * listener.
 */
package com.calnevio.conversation.conversation.period

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.utils.postLiveDataValue
import java.lang.ref.SoftReference
import java.util.TimerTask

class ExpiringTask(
        val type: Int,
        val conversationId: Long,
        var messageId: Long,
        remainingSeconds: Int,
        val liveDataRef: SoftReference<MutableLiveData<Int>>,
        private val expireListener: ExpireListener
) : TimerTask() {
    /**
     * Only run changes this value.
     */
    var remainingSeconds: Int = remainingSeconds
        private set

    override fun run() {
        if (remainingSeconds > 0) {
            remainingSeconds--
            liveDataRef.get()?.postLiveDataValue(remainingSeconds)
        }

        // This also ends a task that was created with zero or fewer seconds, on its first run.
        if (remainingSeconds <= 0) {
            cancel()
            expireListener.onExpire(this)
        }
    }
}
