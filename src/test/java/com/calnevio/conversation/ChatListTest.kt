package com.calnevio.conversation

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.util.Size
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.RecordPayload
import com.calnevio.conversation.conversation.frag.RecordFragment
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.conversation.conversation.viewmodel.RecordListViewModel
import com.calnevio.conversation.conversation.impl.TextExtra
import com.calnevio.conversation.conversation.impl.VideoExtra
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.utils.Qid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import kotlin.concurrent.thread

/** The chats tab: the chats stored for the user come back as the list's rows, each with its last message, and a deleted one does not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatListTest {
    @Test
    fun aStoredChatIsListedWithItsLastMessage() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        // A text written to user 7 on the chat page (stored before it goes out).
        thread { MessageSender.sendText(SendInfo(1, 7, 0), TextExtra("See you at six", null)) }.join()

        // The chat with user 7 as the tab files it: its first row, the newest (the database may
        // hold other tests' messages of the same user).
        val row = rows().first { it.first == Qid(1, 7) }.second!!
        assertEquals(listOf(1, 7L, "See you at six"), listOf(row.type, row.id, row.message?.textMsgContent))
    }

    @Test
    fun aDeletedChatStaysOutOfTheList() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        thread { MessageSender.sendText(SendInfo(1, 8, 0), TextExtra("Bye", null)) }.join()
        val row = rows().first { it.first == Qid(1, 8) }
        // The page's delete of a checked row, as its batch mode and its row menu do.
        RecordFragment().apply { addConversation(row.first, row.second!!, false); setBatchCheckable(true); deleteChecked() }
        val end = System.currentTimeMillis() + 10_000
        while (rows().any { it.first == Qid(1, 8) } && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(rows().none { it.first == Qid(1, 8) })
    }

    @Test
    fun aVideoWithoutCoverIsListedWithItsLength() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        // A 5-second gallery video written to user 9, sent without a cover or a length.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/clip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        thread { MessageSender.sendVideos(SendInfo(1, 9, 0), listOf(VideoExtra("/sdcard/clip.mp4", "", Size(0, 0), 0, false))) }.join()

        val row = rows().first { it.first == Qid(1, 9) }.second!!
        assertEquals(5000, row.message?.mediaMeta?.media?.duration)
    }

    /** The rows the chats tab loads. */
    private fun rows(): List<Pair<Qid, RecordPayload?>> {
        var rows: List<Pair<Qid, RecordPayload?>>? = null
        RecordListViewModel().loadRecords { rows = it }
        val end = System.currentTimeMillis() + 10_000
        while (rows == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return rows!!
    }
}
