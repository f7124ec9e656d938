package com.dorlarix.im

import com.calnevio.base.utils.ProtoConvert
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.bean.serialize.MetaMediaInfo
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    @Test
    fun aPictureMetaKeepsItsKindAndGainsNoEmptyParts() {
        val sent = ProtoConvert.toPbMetaContent(MediaMeta(media = MetaMediaInfo(type = 2, width = 640, height = 480)))
        val back = ProtoConvert.fromPbMetaContent(PbMeta.MsgMetaContent.parseFrom(sent.toByteArray()))
        assertEquals(2, back.media?.type)
        assertNull(back.location)
        assertNull(back.card)
    }
}
