/*
 * Holds one optional listener that hears when stored reminders for a qid are deleted, either all
 * at once or within a hash range. Each delete goes through Dao.remindDao(). Only when it reports
 * at least one row removed is the listener called on the UI thread after 100 ms, inside tryOrNull.
 */
package com.calnevio.base.database.compat

import androidx.annotation.WorkerThread
import com.calnevio.base.database.Dao
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.ext.tryOrNull
import kotlin.math.max
import kotlin.math.min

object RemindCompat {

    private var countChangeListener: OnRemindCountChangListener? = null

    interface OnRemindCountChangListener {
        fun onRemindCountChanged(qid: Long)
    }

    @WorkerThread
    fun notifyRemindCountChanged(qid: Long) {
        // A null DAO counts as zero rows, so nothing is posted.
        if ((Dao.remindDao()?.deleteByQidCounted(qid) ?: 0) <= 0) {
            return
        }

        countChangeListener?.let { listener ->
            ThreadUtils.postToUiThreadDelayed(100L) {
                notifyGroupRemind(listener, qid)
            }
        }
    }

    suspend fun deleteRemindForRange(qid: Long, hash1: Long, hash2: Long) {
        // Ordering the ends lets callers pass the hashes either way round; for 9 and 4 the range
        // is 4 to 9.
        val startHash = min(hash1, hash2)
        val endHash = max(hash1, hash2)
        if ((Dao.remindDao()?.deleteByHashRange(qid, startHash, endHash) ?: 0) <= 0) {
            return
        }

        // The listener is captured now, so replacing or clearing it during the 100 ms delay does
        // not change who is called.
        countChangeListener?.let { listener ->
            ThreadUtils.postToUiThreadDelayed(100L) {
                notifyRemindForRange(listener, qid)
            }
        }
    }

    private fun notifyGroupRemind(
        listener: OnRemindCountChangListener,
        qid: Long
    ) {
        tryOrNull {
            listener.onRemindCountChanged(qid)
        }
    }

    private fun notifyRemindForRange(
        listener: OnRemindCountChangListener,
        qid: Long
    ) {
        tryOrNull {
            listener.onRemindCountChanged(qid)
        }
    }

    fun setRemindCountChangListener(listener: OnRemindCountChangListener?) {
        countChangeListener = listener
    }


}
