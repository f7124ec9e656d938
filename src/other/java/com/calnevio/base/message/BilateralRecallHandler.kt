/*
 * When invoked, hands the message's ID bytes and the recall query event to
 * MessageParser.handleBilateralRecall.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbMsg

private class BilateralRecallHandler(
    private val msg: PbMsg.MsgMessageContent,
    private val recall: PbMsg.MsgBilateralRecallQueryEvent,
) : () -> Unit {
    override fun invoke() {
        MessageParser.handleBilateralRecall(msg.mid.toByteArray(), recall)
    }
}
