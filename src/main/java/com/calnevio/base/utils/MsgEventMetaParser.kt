/*
 * Parses an event's message payload into the protobuf type given by clazz, but only when mc is
 * non-null and mm holds exactly four items; otherwise it yields null.
 */
package com.calnevio.base.utils

import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import com.dorlarix.im.PbMsg

internal class MsgEventMetaParser(
    private val event: PbMsg.EqMsgMessageToEvent,
    private val clazz: Class<*>
) : () -> MessageLite? {
    override fun invoke(): MessageLite? {
        return if (event.msg.mc != null && event.msg.mm.size() == 4) {
            // invoke(null) needs parser() to be a static method of clazz; without it
            // getDeclaredMethod throws.
            val parser = clazz.getDeclaredMethod("parser").invoke(null) as Parser<*>
            parser.parseFrom(event.msg.mc) as MessageLite
        } else null
    }
}
