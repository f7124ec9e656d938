/*
 * When invoked, passes the count item's gid and message ID bytes to the puller's updateLargeRange.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbMsg

private class OfflineRangeUpdater(
    private val puller: LargeGroupMessageCountPuller,
    private val item: PbMsg.MsgGroupMsgCount,
) : () -> Unit {
    override fun invoke() {
        puller.updateLargeRange(item.gid, item.mid.toByteArray())
    }
}
