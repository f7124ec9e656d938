package com.calnevio.conversation.group

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.dorlarix.basic.BatApplication
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.MessageContent
import com.calnevio.conversation.R
import com.calnevio.conversation.group.GroupKit.account
import com.calnevio.conversation.group.GroupKit.await
import com.calnevio.conversation.group.GroupKit.createGroup
import com.calnevio.conversation.group.GroupKit.idleUntil
import com.calnevio.conversation.group.GroupKit.logIn
import com.calnevio.conversation.ui.activity.VoteCreateActivity
import com.calnevio.conversation.ui.activity.VoteDetailsActivity
import com.calnevio.conversation.ui.model.VoteVM
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.im.PbRepost.GroupVoteContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Group votes: in one session the owner makes two votes on the create page and
 * ends both from their details pages; the pages share the app-wide VoteVM, and neither the second
 * create page nor the second details page takes the first one's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupVoteAgainLoginTest {
    @Test
    fun twoVotesAreMadeAndEndedFromTheirPages() {
        agreeToTheNotice()
        val a = account("alice-pw1"); val b = account("bob-pw-22")
        logIn(a, "alice-pw1")
        val gid = createGroup("Hiking club", b.second)
        BatApplication.setPrivacyAgreed(false)
        val votes = listOf("Where to?", "Which day?").map { create(gid, it) }
        assertEquals(listOf("Where to?", "Which day?"), votes.map { it.vote })
        votes.forEach { end(it) }
        // the server has both ended
        votes.forEach {
            val read = VoteVM()
            read.obtainVoteInfoDetail(gid, it.vid.toByteArray())
            assertTrue("'${it.vote}' not ended", checkNotNull(await(read.ldVoteDetail, read.errorLiveData)).etm <= System.currentTimeMillis())
        }
    }

    /** The create page of [gid], [theme] with two options typed and posted; the vote it hands back. */
    private fun create(gid: Long, theme: String): GroupVoteContent {
        val page = open(VoteCreateActivity::class.java, Intent().putExtra("gid", gid))
        if (!page.isFinishing) {
            page.findViewById<EditText>(R.id.etVoteTheme).setText(theme)
            val options = page.findViewById<RecyclerView>(R.id.rvVote)
            (0 until 2).forEach { (options.getChildAt(it).findViewById<EditText>(R.id.et)).setText("$theme ${it + 1}") }
            page.findViewById<GeneralTitleBar>(R.id.titleBar).getRightView().performClick()
            idleUntil { page.isFinishing }
        }
        return GroupVoteContent.parseFrom(shadowOf(page).resultIntent.getByteArrayExtra("VoteCreateMsg"))
    }

    /** The details page of [vote], ended from its title bar and the dialog's Sure. */
    private fun end(vote: GroupVoteContent) {
        val message = MessageContent(uid = vote.uid, mid = ByteArray(0), key = 0, originalContent = vote.toByteArray())
        val page = open(VoteDetailsActivity::class.java, Intent().putExtra("msgContent", message))
        assertTrue("the details page of '${vote.vote}' closed as it opened", !page.isFinishing)
        page.findViewById<GeneralTitleBar>(R.id.titleBar).getRightView().performClick()
        idleUntil(500) { false }
        checkNotNull(ShadowDialog.getLatestDialog().window!!.decorView.withText(page.getString(R.string.sure))).performClick()
        idleUntil { page.isFinishing }
        assertTrue("the details page of '${vote.vote}' stayed open", page.isFinishing)
    }

    private fun <T : Activity> open(page: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(page, intent.setClass(RuntimeEnvironment.getApplication(), page)).setup().get()
            .also { idleUntil(3000) { it.isFinishing } }

    /** The first text view under this view that shows [text]. */
    private fun View.withText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }
}
