/*
 * Deferred task that, when invoked, hands the message's mid bytes and the recall query event to
 * MessageParser.handleBilateralRecallQuery.
 */
package com.calnevio.base.message

import com.dorlarix.im.PbMsg

internal class BilateralRecallQueryAction(
    private val msg: PbMsg.MsgMessageContent,
    private val recall: PbMsg.MsgBilateralRecallQueryEvent,
) : () -> Unit {

    override fun invoke() {
        val inner = msg.mid.toByteArray()
        MessageParser.handleBilateralRecallQuery(inner, recall)
    }
}
