package com.calnevio.jh

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class PbjhEvtTest {

    @Test
    fun messageQueryRoundTripsAndMatchesItsBinaryForm() {
        val content = PbjhMsg.MsgMessageContent.newBuilder().setOs(18).setMt(18)
            .setMc(ByteString.copyFromUtf8("hi")).build()
        val query = PbjhMsg.MsgMessageToQuery.newBuilder().setMsg(content)
            .setIdt(PbjhTypes.IdTypes.IT_Live).setTid(42L).build()
        val event = PbjhEvt.MessageEventQuery.newBuilder().setMsg(query).build()

        val parsed = PbjhEvt.MessageEventQuery.parseFrom(event.toByteArray())
        assertEquals(query, parsed.msg)
        // The binary query carries the same fields with msg left serialized.
        val binary = PbjhEvt.MsgMessageBinaryToQuery.parseFrom(query.toByteArray())
        assertEquals(PbjhTypes.IdTypes.IT_Live, binary.idt)
        assertEquals(42L, binary.tid)
        assertEquals(content, PbjhMsg.MsgMessageContent.parseFrom(binary.msg))
    }
}
