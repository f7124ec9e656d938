/*
 * Returns a new, empty, mutable list of message payloads on every invocation, never a shared
 * instance.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload

private object AppendMsgListFactory : () -> ArrayList<MessagePayload> {
    override fun invoke(): ArrayList<MessagePayload> {
        return arrayListOf<MessagePayload>()
    }
}
