package com.calnevio.conversation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.LocalServer
import com.calnevio.base.work.repository.FriendRepository
import com.calnevio.conversation.ui.label.FriendsLabelsSaveActivity
import com.calnevio.conversation.ui.label.FriendsLabelsViewModel
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.im.PbFriend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Friend labels: a label made on the save screen goes to the server, is put on the chosen friends and is kept;
 * the labels screen lists the server's labels with the friends that carry them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class FriendLabelsTest {
    /** The server names the new label; the chosen friend is tagged with its id and the label is stored with him. */
    @Test
    fun aNewLabelIsCreatedPutOnTheFriendAndStored() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        LocalServer.answer("/user/friend/FriendTagCreateQuery", PbFriend.FriendTagCreateQueryResponse.newBuilder()
            .addData(PbFriend.FriendTagInfo.newBuilder().setCtm(5001).setName("Family")).build())
        LocalServer.answer("/user/friend/FriendPriInfoSetQuery", PbFriend.FriendPriInfoSetQueryResponse.getDefaultInstance())
        val vm = FriendsLabelsViewModel()
        vm.labelsCreate("Family", listOf(UserTable(uid = 7, nickname = "Ann", isFriend = true)))

        val create = PbFriend.FriendTagCreateQuery.parseFrom(LocalServer.takeRequest("/user/friend/FriendTagCreateQuery").body.readByteArray())
        assertEquals(listOf("Family"), create.namesList)
        val set = PbFriend.FriendPriInfoSetQuery.parseFrom(LocalServer.takeRequest("/user/friend/FriendPriInfoSetQuery").body.readByteArray())
        assertEquals(listOf(7L to listOf(5001L)), set.tagsList.map { it.fid to PbFriend.FriendTagsMetaData.parseFrom(it.tags).ctmList })
        val end = System.currentTimeMillis() + 10_000
        while (vm.labelsCreateLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, vm.labelsCreateLiveData.value)
        val label = runBlocking { Dao.friendLabelsDao!!.getLabelById(5001) }!!
        assertEquals(listOf("Family", listOf(7L)), listOf(label.labels, label.uids!!.uidList!!.map { it.uid }))
    }

    /** The server's labels, loaded as the contacts refresh does, are listed with the friend tagged with each; the friend stays. */
    @Test
    fun theLabelsScreenListsTheServersLabelsWithTheirFriends() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        val tags = PbFriend.FriendTagsMetaData.newBuilder().addCtm(5001).build().toByteArray()
        runBlocking { Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 7, nickname = "Ann", isFriend = true, labels = tags))) }
        LocalServer.answer("/user/friend/FriendTagInfoListQuery", PbFriend.FriendTagInfoListQueryResponse.newBuilder()
            .addData(PbFriend.FriendTagInfo.newBuilder().setCtm(5001).setName("Family")).build())
        val labels = runBlocking { FriendRepository().getAllFriendsLabels() }
        val vm = FriendsLabelsViewModel()
        vm.labelsPull(labels)

        val end = System.currentTimeMillis() + 10_000
        while (vm.labelsListLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(Triple("Family", listOf(7L), "Ann,")), vm.labelsListLiveData.value!!.map {
            Triple(it.labels, it.uids?.uidList?.map { uid -> uid.uid }, it.unames)
        })
        assertEquals(true, runBlocking { Dao.userDao!!.isFriend(7) })
    }

    /** A labels pull the server refuses (here 401) keeps the stored labels (they were all deleted). */
    @Test
    fun aRefusedLabelsPullKeepsTheStoredLabels() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking { Dao.friendLabelsDao!!.insertSuspend(FriendLabelsTable(5001, "Family")) }
        LocalServer.answer("/user/friend/FriendTagInfoListQuery", PbFriend.FriendTagInfoListQueryResponse.getDefaultInstance(), 401, "Unauthorized")
        FriendsLabelsViewModel().labelsPull(null)

        LocalServer.takeRequest("/user/friend/FriendTagInfoListQuery")
        Thread.sleep(1_000)
        assertEquals("Family", runBlocking { Dao.friendLabelsDao!!.getLabelById(5001) }?.labels)
    }

    /** A rename the server refuses is told on the save screen, which stays open (the screen threw the error before). */
    @Test
    fun aRefusedRenameIsToldAndTheScreenStays() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        BatApplication.setPrivacyAgreed(false)
        LocalServer.answer("/user/friend/FriendTagUpdateQuery", PbFriend.FriendTagUpdateQueryResponse.getDefaultInstance(), 404, "No such label")
        val intent = Intent(ApplicationProvider.getApplicationContext(), FriendsLabelsSaveActivity::class.java)
            .putExtra("labels_edit_id", 5001L).putExtra("labels_edit_name", "Family")
        val page = Robolectric.buildActivity(FriendsLabelsSaveActivity::class.java, intent).setup().get()
        page.findViewById<View>(R.id.inputView).findViewById<EditText>(R.id.inputEt).setText("Kin")
        page.findViewById<GeneralTitleBar>(R.id.titleBar).getRightView().performClick()

        LocalServer.takeRequest("/user/friend/FriendTagUpdateQuery")
        val errors = VmInjector.getViewModel(FriendsLabelsViewModel::class.java).errorLiveData
        val end = System.currentTimeMillis() + 10_000
        while (errors.value == null && System.currentTimeMillis() < end) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(404, errors.value!!.code)
        assertFalse(page.isFinishing)
    }
}
