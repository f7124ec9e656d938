/*
 * Deferred task that, when invoked, passes the count item's gid and mid bytes, with the given uid,
 * to the puller's saveOfflineRange.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbMsg

internal class SaveOfflineRangeAction(
    private val puller: LargeGroupMessageCountPuller,
    private val item: PbMsg.MsgGroupMsgCount,
    private val pullerUid: Long,
) : () -> Unit {

    override fun invoke() {
        val groupId = item.gid
        val minMidBytes = item.mid.toByteArray()
        puller.saveOfflineRange(groupId, minMidBytes, pullerUid)
    }
}
