/*
 * Holds unexpired group votes keyed by vote id and, every 2_000 ms while started, drops votes
 * whose end time has passed and sends that group's listeners a GVET_Finished query event on the
 * main thread. startWork must run before any expiry happens; stopWork cancels the timer and
 * empties the pool, and a later startWork builds a new timer.
 */
package com.calnevio.base.message

import android.os.CountDownTimer
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.thread.ThreadUtils
import com.google.protobuf.ByteString
import com.dorlarix.im.PbRepost
import java.util.concurrent.ConcurrentHashMap

object GroupVoteManager {

    /** The object itself, for callers that write GroupVoteManager.instance. */
    @JvmField
    val instance: GroupVoteManager = this

    private val voteMap: ConcurrentHashMap<ByteString, PbRepost.GroupVoteContent> by lazy {
        ConcurrentHashMap()
    }

    /**
     * Null while stopped; non-null stops startTimer from creating a second timer.
     */
    private var timer: CountDownTimer? = null

    private fun startTimer() {
        if (timer == null) {
            // A Long.MAX_VALUE duration makes the countdown effectively endless, so only onTick
            // does work and onFinish stays empty.
            timer = object : CountDownTimer(
                Long.MAX_VALUE,
                2_000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    val now = ServerSync.getServerTime()
                    // ConcurrentHashMap iteration tolerates removing the current entry inside the
                    // loop.
                    for (entry in voteMap) {
                        if (entry.value.etm <= now) {
                            voteMap.remove(entry.key)
                            // The posted block captures entry, so it still reads the removed vote.
                            CoroutineTaskHelper.runMainThread {
                                ConversationMessageProcessor.getInstance().getGroupListeners(entry.value.gid)
                                    ?.forEach { listener ->
                                        val event = PbRepost.GroupVoteQueryEvent.newBuilder()
                                            .setVote(entry.value)
                                            .setEt(PbRepost.GroupVoteEventType.GVET_Finished)
                                            .build()
                                        listener.onGroupVoteQuery(event)
                                    }
                            }
                        }
                    }
                }

                override fun onFinish() {
                }

            }.start()
        }
    }

    /** 添加到投票池 */
    fun addVote(vote: PbRepost.GroupVoteContent) {
        // Only now > etm is rejected, so a vote with etm equal to now is stored and expired on the
        // next tick.
        if (ServerSync.getServerTime() > vote.etm) return
        voteMap[vote.vid] = vote
    }

    /** 开始投票计时 */
    @Synchronized
    fun startWork() {
        // CountDownTimer delivers ticks through a Handler on the thread that creates it, so
        // creation is moved to the UI thread.
        ThreadUtils.runOnUiThread {
            startTimer()
        }
    }

    /** 停止投票计时 */
    @Synchronized
    fun stopWork() {
        timer?.cancel()
        timer = null
        voteMap.clear()
    }

    /** 清空投票 */
    fun clearVotes() {
        voteMap.clear()
    }

    /** 主动从投票池中移除投票 */
    fun removeVote(vid: ByteString) {
        voteMap.remove(vid)
    }
}
