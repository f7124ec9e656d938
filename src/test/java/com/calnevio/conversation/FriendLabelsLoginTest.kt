package com.calnevio.conversation

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.database.Dao
import com.calnevio.base.logOutFirst
import com.calnevio.conversation.FriendsLogin.friends
import com.calnevio.conversation.FriendsLogin.idleUntil
import com.calnevio.conversation.FriendsLogin.refetchFriends
import com.calnevio.conversation.FriendsLogin.waitFor
import com.calnevio.conversation.ui.label.FriendsLabelsActivity
import com.calnevio.conversation.ui.label.FriendsLabelsAdapter
import com.calnevio.conversation.ui.label.FriendsLabelsViewModel
import com.calnevio.conversation.ui.personal.FriendsLabelsInfoActivity
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.VmInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Labels: a label A makes with friend B is listed with B, on the open labels page and as the labels page loads it from the server, then renamed and deleted, which the open page shows too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FriendLabelsLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket

    @Test
    fun aLabelIsListedWithItsMember() {
        val (_, b) = friends()
        // the labels page, open (and loaded) while the label is made, lists it at once
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(FriendsLabelsActivity::class.java).setup().get()
        waitFor(VmInjector.getViewModel(FriendsLabelsViewModel::class.java).labelsListLiveData)
        val vm = FriendsLabelsViewModel()
        vm.labelsCreate("Family", listOf(runBlocking { Dao.userDao!!.getUserByIdAsync(b) }!!))
        assertEquals(true, waitFor(vm.labelsCreateLiveData))
        val shown = (page.findViewById<RecyclerView>(R.id.labelsRv).adapter as FriendsLabelsAdapter).data
        idleUntil { shown.isNotEmpty() }
        assertEquals(listOf("Family"), shown.map { it.labels })
        assertEquals(listOf("Family" to listOf(b)), pulled().map { it.labels to it.uids!!.uidList!!.map { u -> u.uid } })
        refetchFriends()
        runBlocking { Dao.friendLabelsDao!!.deleteAllLabels() }
        val listed = pulled()
        assertEquals(listOf("Family" to listOf(b)), listed.map { it.labels to it.uids!!.uidList!!.map { u -> u.uid } })

        val id = listed.single().lId
        // the open page shows the rename, and the delete from its row's long-press menu
        val rv = page.findViewById<RecyclerView>(R.id.labelsRv)
        fun rows() = (rv.adapter as FriendsLabelsAdapter).data.map { it.labels }
        FriendsLabelsViewModel().apply { labelsUpdate("Family", "Kin", listOf(), id); waitFor(labelsCreateLiveData) }
        idleUntil { rows() == listOf("Kin") }
        assertEquals(listOf("Kin"), rows())
        assertEquals(listOf("Kin"), pulled().map { it.labels })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        var menuItem: View = findText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "Delete")!!
        while (!menuItem.hasOnClickListeners()) menuItem = menuItem.parent as View
        menuItem.performClick()
        waitFor(VmInjector.getViewModel(FriendsLabelsViewModel::class.java).labelsDelLiveData)
        idleUntil { rows().isEmpty() }
        assertEquals(listOf<String>(), rows())
        assertEquals(listOf<String>(), pulled().map { it.labels })
    }

    /** B's own labels page (profile -> More -> Labels): a typed label is saved, the page closes with it, and the server keeps it on B. */
    @Test
    fun aFriendsOwnLabelsSave() {
        val (_, b) = friends()
        BatApplication.setPrivacyAgreed(false) // else the page aborts its launch before showing anything
        val page = Robolectric.buildActivity(FriendsLabelsInfoActivity::class.java, Intent().putExtra("conversation_id", b)).setup().get()
        idleUntil { page.findViewById<EditText>(R.id.labelsEt) != null }
        page.findViewById<EditText>(R.id.labelsEt).setText("Family")
        page.findViewById<View>(R.id.groupRight).performClick()
        idleUntil { page.isFinishing }
        assertEquals("Family", shadowOf(page).resultIntent?.getStringExtra("extra_data"))
        refetchFriends()
        assertEquals(listOf("Family" to listOf(b)), pulled().map { it.labels to it.uids!!.uidList!!.map { u -> u.uid } })
    }

    private fun findText(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findText(g.getChildAt(it), text) } }

    /** The labels as the labels page loads them. */
    private fun pulled() = FriendsLabelsViewModel().run { labelsPull(null); waitFor(labelsListLiveData)!! }
}
