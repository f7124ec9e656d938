package com.dorlarix.im

import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Test

class ProtobufRoundTripTest {

    @Test
    fun generatedAndExistingMessagesParseBackWhatWasWritten() {
        val query = PbMsg.MsgMessageToQuery.newBuilder()
            .setTid(42L)
            .setToken("t")
            .addAts(7L)
            .build()
        val parsedQuery = PbMsg.MsgMessageToQuery.parseFrom(query.toByteArray())
        assertEquals(42L, parsedQuery.tid)
        assertEquals(listOf(7L), parsedQuery.atsList)

        val content = PbMsg.MsgMessageContent.newBuilder()
            .setMid(ByteString.copyFromUtf8("m1"))
            .setMt(PbTypes.MsgTypes.MT_Forward.number)
            .build()
        assertEquals("m1", PbMsg.MsgMessageContent.parseFrom(content.toByteString()).mid.toStringUtf8())

        val group = PbChatGroup.NewChatGroupQueryResponse.newBuilder().setId(9L).build()
        assertEquals(9L, PbChatGroup.NewChatGroupQueryResponse.parseFrom(group.toByteArray()).id)
    }
}
