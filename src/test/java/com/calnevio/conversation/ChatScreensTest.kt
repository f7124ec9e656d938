package com.calnevio.conversation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.Contacts
import com.calnevio.base.bean.MediaBundle
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.SelectedUser
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.view.ScreenLayoutsTest
import com.calnevio.conversation.camera.CameraActivity
import com.calnevio.conversation.conversation.act.CreateGroupHornActivity
import com.calnevio.conversation.conversation.act.FontSizeSettingActivity
import com.calnevio.conversation.conversation.act.MediaPreviewActivity
import com.calnevio.conversation.conversation.act.SelectFriendActivity
import com.calnevio.conversation.conversation.adapter.ConversationCallback
import com.calnevio.conversation.conversation.adapter.ForwardNew
import com.calnevio.conversation.conversation.adapter.ForwardRecentAdapter
import com.calnevio.conversation.conversation.adapter.OnForwardListSelectedListener
import com.calnevio.conversation.conversation.adapter.OnSelectRemoveListener
import com.calnevio.conversation.conversation.adapter.UserSelectedAdapter
import com.calnevio.conversation.conversation.viewmodel.ForwardChatRecordVM
import com.calnevio.conversation.conversation.viewmodel.SelectFriendViewModel
import com.calnevio.conversation.location.LocationNewActivity
import com.calnevio.conversation.location.adapter.LocationNewAdapter
import com.calnevio.conversation.ui.activity.MessageGroupCreateActivity
import com.calnevio.conversation.ui.adapter.MessageGroupCreateAdapter
import com.calnevio.conversation.view.components.FontSettingView
import com.calnevio.conversation.view.components.recyclerview.ConversationDateDecoration
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.user.pay.PayKit
import com.dorlarix.basic.bean.serialize.ChatGroupDetailParcelable
import com.dorlarix.basic.bean.LocationItem
import com.dorlarix.basic.bean.ShareLocation
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.im.PbMsg.MsgForwordOrigin
import com.dorlarix.im.PbMsg.MsgMessageForword
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/** Chat screens as their layouts hold the views their code casts and shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ChatScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aReceivedPictureOpensInThePreview() {
        val picture = File(app.cacheDir, "p.png").apply { writeBytes(ByteArray(8)) }
        val bundle = MediaBundle(true, false, false, "", mediaRemotePath = "", mediaLocalPath = picture.path,
            originalRemotePath = "", width = 40, height = 30, size = 8, conversationType = 1, conversationId = 7,
            mid = ByteArray(24), midHashKey = 1, burn = 0)
        val page = PayKit.open(MediaPreviewActivity::class.java, Intent(app, MediaPreviewActivity::class.java)
            .putParcelableArrayListExtra("media_bundle", arrayListOf(bundle)).putExtra("is_conversation", false))
        PayKit.idleUntil(5_000) { page.findViewById<View>(R.id.photoView) != null }
        assertEquals(View.VISIBLE, PayKit.view<View>(page.window.decorView, "photoView").visibility)
    }

    @Test
    fun theCameraAndLocationPagesOpen() {
        // The camera view's library finds its task classes; the location page its search SDK's consent.
        assertTrue(PayKit.open(CameraActivity::class.java).findViewById<View>(R.id.camera) != null)
        assertTrue(PayKit.open(LocationNewActivity::class.java).findViewById<View>(R.id.mapView) != null)
    }

    /** A forwarded record not kept yet is read once its download has ended, not when it starts. */
    @Test
    fun aForwardedRecordNotKeptYetLoadsOnceDownloaded() {
        val record = MsgMessageForword.newBuilder().setOrg(MsgForwordOrigin.newBuilder().setTitle("Ann and Bob")).build()
        MockWebServer().use { server ->
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setHeadersDelay(1, TimeUnit.SECONDS)
                    .apply { if (request.method == "GET") setBody(Buffer().write(record.toByteArray())) }
            }
            val vm = ForwardChatRecordVM()
            vm.loadForward(MsgMessageForword.newBuilder().setSrc(server.url("/r/${System.nanoTime()}.dat").toString()).build())
            PayKit.idleUntil(10_000) { vm.ldDisposeData.value != null || vm.errorLiveData.value != null }
            assertEquals(null, vm.errorLiveData.value)
            assertEquals(emptyList<Any>(), vm.ldDisposeData.value)
        }
    }

    @Test
    fun aForwardRowIsPickedIntoTheChosenStrip() {
        agreeToTheNotice()
        val host = Robolectric.buildActivity(ScreenLayoutsTest.Host::class.java).setup().get()
        val chosen = UserSelectedAdapter(host, mutableListOf(), object : OnSelectRemoveListener {
            override fun onItemRemoved(type: Int, id: Long) {}
        })
        val picked = mutableListOf<Long>()
        val recent = ForwardRecentAdapter(host, mutableListOf(ForwardNew(1, 7, UserTable(uid = 7, nickname = "Ann"))), chosen,
            object : OnForwardListSelectedListener {
                override fun onForwardSelectChanged(checked: Boolean, type: Int, id: Long) { if (checked) picked += id }
                override fun getLimit() = 9
            })
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = recent }
        val strip = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false); adapter = chosen }
        host.setContentView(LinearLayout(host).apply { orientation = LinearLayout.VERTICAL; addView(strip); addView(list) })
        PayKit.idleUntil { list.childCount > 0 }
        PayKit.view<View>(list, "itemRoot").performClick()
        PayKit.idleUntil { strip.childCount > 0 }
        assertEquals(listOf(7L), picked)
        assertEquals(1, strip.childCount)
    }

    @Test
    fun aPlaceFoundIsShownAndSentByItsSend() {
        // The location page's rows; the first, selected, is sent only when its Send is tapped.
        agreeToTheNotice()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val page = PayKit.open(LocationNewActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.locationRv)
        val place = LocationItem("Cafe", 31.2, 121.4, "1 Road", "P", "C", "D", "000")
        (list.adapter as LocationNewAdapter).setNewData(listOf(place))
        PayKit.idleUntil { list.childCount > 0 }
        assertEquals("Cafe", PayKit.view<android.widget.TextView>(list, "tv_title").text.toString())
        assertFalse(page.isFinishing)
        PayKit.view<View>(list, "btnSend").performClick()
        PayKit.idleUntil { page.isFinishing }
        assertEquals(108, shadowOf(page).resultCode)
        assertEquals(place, shadowOf(page).resultIntent.getParcelableExtra<ShareLocation>("intent_to_result_location")?.item)
    }

    @Test
    fun aMessageGroupRowShowsItsChatAndItsDeleteRemovesIt() {
        agreeToTheNotice()
        val host = Robolectric.buildActivity(ScreenLayoutsTest.Host::class.java).setup().get()
        val removed = mutableListOf<Long>()
        val adapter = MessageGroupCreateAdapter(host, mutableListOf(Contacts(name = "Ann").apply { id = 7 }), object : MessageGroupCreateAdapter.OnEvent {
            override fun onContactRemoved(information: Contacts) { removed += information.id }
            override fun onContactMoved(information: Contacts, fromPosition: Int) {}
        }, false)
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        PayKit.idleUntil { list.childCount > 0 }
        PayKit.view<View>(list, "btnDelete").performClick()
        assertEquals(listOf(7L), removed)
    }

    @Test
    fun anEditedMessageGroupShowsHowManyChatsItHolds() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking { Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 7, nickname = "Ann", isFriend = true))) }
        val page = PayKit.open(MessageGroupCreateActivity::class.java, Intent(app, MessageGroupCreateActivity::class.java)
            .putExtra("is_create", false).putExtra("group_id", 5L).putExtra("group_name", "Work")
            .putParcelableArrayListExtra("uid_list", arrayListOf(ChatGroupDetailParcelable(7L, true))))
        val number = page.findViewById<TextView>(R.id.groupNumber)
        PayKit.idleUntil(10_000) { number.isShown }
        assertTrue(number.isShown)
        assertEquals("1 chats selected", number.text.toString())
    }

    @Test
    fun theSaveAndSendControlsShowInTheTitleBars() {
        for (page in listOf(PayKit.open(CreateGroupHornActivity::class.java), PayKit.open(MessageGroupCreateActivity::class.java),
                PayKit.open(FontSizeSettingActivity::class.java))) {
            val right = page.findViewById<GeneralTitleBar>(R.id.titleBar).getRightView()
            assertTrue(page.javaClass.simpleName, right.isShown && PayKit.texts(right).any { it.isNotEmpty() })
        }
    }

    @Test
    fun theFontSliderLetGoPastTheEndOrBetweenTicksReportsTheNearestTick() {
        // Past the last tick or between two ticks' windows, the release kept the last index while the thumb stayed where let go.
        val slider = PayKit.open(FontSizeSettingActivity::class.java).findViewById<FontSettingView>(R.id.fontSetting)
        val reported = mutableListOf<Int>()
        slider.setChangeCallbackListener(object : FontSettingView.OnChangeCallbackListener {
            override fun onPositionChanged(index: Int) { reported += index }
        })
        val pad = UiUtil.instance.dpToPx(12f); val step = (slider.width - 2 * pad) / 5
        for (x in listOf(slider.width + 50f, pad + 1.5f * step)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10f, 0))
        }
        assertEquals(listOf(5, 1), reported)
    }

    @Test
    fun theFriendPickerShowsTheEntryItsCallerAsksFor() {
        // The bulk send picker asks for the friend-group entry and not the group entry.
        val extras = ArouterUtils.SelectFriendsExtras(0L, 2, true, intArrayOf(3, 5, 7), showGroup = false, resultCode = 114, showFriendGroup = true)
        val page = PayKit.open(SelectFriendActivity::class.java, Intent(app, SelectFriendActivity::class.java).putExtra("conversation_id", extras))
        assertEquals(View.GONE, PayKit.view<View>(page.window.decorView, "itemGroup").visibility)
        assertEquals(View.VISIBLE, PayKit.view<View>(page.window.decorView, "itemFriendGroup").visibility)
    }

    @Test
    fun aChosenAvatarTappedTwiceQuicklyIsRemovedOnce() {
        agreeToTheNotice()
        val host = Robolectric.buildActivity(ScreenLayoutsTest.Host::class.java).setup().get()
        val removed = mutableListOf<Long>()
        lateinit var chosen: UserSelectedAdapter
        chosen = UserSelectedAdapter(host, mutableListOf(SelectedUser(1, 7, "Ann", "Ann", "")), object : OnSelectRemoveListener {
            override fun onItemRemoved(type: Int, id: Long) { removed += id; chosen.removeUser(type, id) }
        })
        val strip = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false); adapter = chosen }
        host.setContentView(strip)
        PayKit.idleUntil { strip.childCount > 0 }
        val avatar = PayKit.view<View>(strip, "rivAvatar")
        avatar.performClick()
        avatar.performClick()
        assertEquals(listOf(7L), removed)
    }

    @Test
    fun aPinnedChatShowsOnceInTheFriendPicker() {
        // A pinned chat is also among the latest chats; the picker lists it once under recent chats.
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking {
            Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 9, nickname = "Ann")))
            Dao.conversationListDao!!.insertSuspend(ConversationListTable(9, Qid.calcChecksum(1, 9), 1, lastTimestamp = 1, isTop = true))
        }
        val picker = SelectFriendViewModel().apply { loadFriendList(0L, true) }
        PayKit.idleUntil(10_000) { picker.friendsLiveData.value != null }
        assertEquals(1, picker.friendsList.count { it.id == 9L })
    }

    @Test
    fun theFriendPickerListsFriendsInNameOrderBesideAPinnedFriend() {
        // A pinned friend without a recent chat leaves the other friends in name order.
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        runBlocking {
            Dao.userDao!!.insertAllSuspend(listOf(UserTable(uid = 1, nickname = "Cat", isFriend = true),
                UserTable(uid = 2, nickname = "Ann", isFriend = true, top = true), UserTable(uid = 3, nickname = "Bob", isFriend = true)))
        }
        val picker = SelectFriendViewModel().apply { loadFriendList(0L, true) }
        PayKit.idleUntil(10_000) { picker.friendsLiveData.value != null }
        val names = picker.friendsList.map { it.name }.filter { it == "Bob" || it == "Cat" }
        // The database outlives the test; the friends go, so the contacts tab's test finds only its own.
        runBlocking { Dao.userDao!!.deleteFriendsSuspend() }
        assertEquals(listOf("Bob", "Cat"), names)
    }

    @Test
    fun aSortedChatListTellsItsAdapterOfAnAddedMessage() {
        val inserted = mutableListOf<Int>()
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(app)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        val sorted = SortedList<MessagePayload?>(MessagePayload::class.java,
            object : ConversationCallback<RecyclerView.ViewHolder, RecyclerView.Adapter<RecyclerView.ViewHolder>>(adapter) {})
        sorted.add(ConversationHelper.buildSystemPayload(1, 7))
        assertEquals(listOf(0), inserted)
    }

    @Test
    fun aChatListWithTheDateDecorationLaysOutAndDraws() {
        val list = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(app).apply { text = "row" }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
            addItemDecoration(ConversationDateDecoration(object : ConversationDateDecoration.ConversationDateDividerInterface {
                override fun isDateHeader(position: Int) = position == 0
                override fun getDateTitle(position: Int) = "Today"
            }))
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 360, 640)
        list.draw(Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)))
        assertEquals(3, list.childCount)
    }
}
