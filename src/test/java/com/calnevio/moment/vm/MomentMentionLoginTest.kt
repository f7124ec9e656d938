package com.calnevio.moment.vm

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.bean.MomentTagBean
import com.calnevio.base.logOutFirst
import com.calnevio.conversation.FriendsLogin
import com.calnevio.conversation.FriendsLogin.idleUntil
import com.calnevio.conversation.ui.selected.SelectContactsActivity
import com.calnevio.moment.R
import com.calnevio.moment.act.MomentDetailActivity
import com.calnevio.moment.adapter.MomentDetailAdapter
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.view.components.GeneralTitleBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The comment bar's @ button opens the contacts picker, and the friend picked
 * there goes with the comment to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class MomentMentionLoginTest {
    @After
    fun logOut() = logOutFirst()

    @Test
    fun aCommentWithAPickedMentionReachesTheServerWithTheUser() {
        val (_, bob) = FriendsLogin.friends()
        val create = CreateMomentVM().apply { submitMoment("Alice", "Summit day", listOf(MomentTagBean(0, "hiking"))) }
        idleUntil { create.createResultLiveData.value != null || create.errorLiveData.value != null }
        val mine = MomentVM().apply { momentType = 4; loadMoments(null) }
        idleUntil { mine.momentListLiveData.value != null }
        val moment = mine.momentListLiveData.value!!.second.single().id
        BatApplication.setPrivacyAgreed(false) // as the splash page leaves it
        val app = shadowOf(ApplicationProvider.getApplicationContext<BatApplication2>())
        val page = Robolectric.buildActivity(MomentDetailActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), MomentDetailActivity::class.java).putExtra("momentId", moment)).setup().get()
        while (app.nextStartedActivity != null) continue
        page.findViewById<View>(R.id.btnAppoint).performClick()
        val started = checkNotNull(app.nextStartedActivity) { "the @ button opened no picker" }
        val picker = Robolectric.buildActivity(SelectContactsActivity::class.java, started).setup().get()
        val rows = picker.findViewById<RecyclerView>(com.calnevio.conversation.R.id.rvContacts)
        idleUntil { rows.childCount > 0 }
        rows.getChildAt(rows.childCount - 1).performClick() // Alice's one friend, Bob
        picker.findViewById<GeneralTitleBar>(com.calnevio.conversation.R.id.titleBar).getRightView().performClick()
        page.findViewById<EditText>(R.id.inputView).append("great view")
        page.findViewById<View>(R.id.btnSend).performClick()
        val shown = page.findViewById<RecyclerView>(R.id.rvComment).adapter as MomentDetailAdapter
        idleUntil { shown.data.isNotEmpty() }
        val stored = MomentDetailViewModel().apply { momentId = moment; queryMomentInfo() }
        idleUntil { stored.momentInfoLiveData.value != null }
        assertEquals(listOf(bob), stored.momentInfoLiveData.value!!.comments.single().appointUsers?.map { it.uid })
    }
}
