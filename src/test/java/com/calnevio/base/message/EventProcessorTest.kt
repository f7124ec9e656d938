package com.calnevio.base.message

import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.database.Dao
import com.calnevio.base.BatApplication2
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbTypes
import com.google.protobuf.ByteString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.nio.ByteBuffer

/** A group event pushed on the socket, routed by EventProcessor into the user's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class EventProcessorTest {

    private fun groupCreated(gid: Long, executor: Long) = PbMsg.MsgMessageContent.newBuilder()
        .setMid(ByteString.copyFrom(IdUtils.encodeMid(System.currentTimeMillis(), executor, gid, 3)))
        .setMm(ByteString.copyFrom(ByteBuffer.allocate(4).putInt(1281).array()))
        .setMc(PbGroup.GroupCreateQueryEvent.newBuilder()
            .setGroup(PbGroup.GroupInfo.newBuilder().setGid(gid).setName("Hikers"))
            .setExecutor(PbTypes.GroupRole.newBuilder().setId(executor).setName("Ann"))
            .build().toByteString())
        .build()

    /** Another user's new group is stored and listed; the user's own creation is left alone. */
    @Test
    fun groupCreatedEventIsStored() {
        // The start as it goes once the protocol notice is agreed: database and socket set up.
        SpHoldHelper.isShowProtocolNoticeDialog = true
        ApplicationProvider.getApplicationContext<BatApplication2>().onPrivacyAgreed()
        ApiDelegate.setUid(42L)
        runBlocking(Dispatchers.IO) { receiveGroupEvents() }
    }

    /** Another user's new group is listed with one unread: its creation notice. */
    @Test
    fun groupCreatedByAnotherUserShowsOneUnread() {
        SpHoldHelper.isShowProtocolNoticeDialog = true
        ApplicationProvider.getApplicationContext<BatApplication2>().onPrivacyAgreed()
        ApiDelegate.setUid(42L)
        runBlocking(Dispatchers.IO) {
            EventProcessor().processMessage(groupCreated(9003L, 7L), EventProcessor.MODE_SILENT, null)
            assertEquals(1, Dao.conversationListDao()!!.getConversation(Qid.calcChecksum(3, 9003L))?.count)
        }
    }

    private suspend fun receiveGroupEvents() {
        val processor = EventProcessor()

        processor.processMessage(groupCreated(9001L, 7L), EventProcessor.MODE_SILENT, null)
        assertEquals("Hikers", Dao.groupDao!!.getGroupById(9001L)?.groupName)
        assertEquals(3, Dao.conversationListDao()!!.getConversation(Qid.calcChecksum(3, 9001L))?.type)

        processor.processMessage(groupCreated(9002L, 42L), EventProcessor.MODE_SILENT, null)
        assertNull(Dao.groupDao!!.getGroupById(9002L))
    }
}
