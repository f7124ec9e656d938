package com.calnevio.moment.vm

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.MomentTagBean
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.wight.PrettyVipNameView
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.moment.R
import com.calnevio.moment.act.CreateMomentActivity
import com.calnevio.moment.act.MomentDetailActivity
import com.calnevio.moment.act.MomentMainActivity
import com.calnevio.moment.act.MomentPicVideoActivity
import com.calnevio.moment.act.MomentSearchActivity
import com.calnevio.moment.act.msgmanager.MessageCommentActivity
import com.calnevio.moment.act.msgmanager.MessageStarActivity
import com.calnevio.moment.adapter.MessageBaseAdapter
import com.calnevio.moment.adapter.MomentAdapter
import com.calnevio.moment.adapter.MomentDetailAdapter
import com.calnevio.moment.components.MediaResource
import com.calnevio.moment.components.MomentDetailMediaContentView
import com.calnevio.moment.fragment.TopicMomentFragment
import com.calnevio.user.vm.RegisterLoginVM
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.fennenex.act.MainActivity
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Moment screens and the Discover scan: a moment's detail
 * opens from its route with its comments and takes a new one; a search shows its result list
 * (it crashed on a fragment not yet attached); the scan's result reaches the main screen; a comment
 * message's row shows the comment; another user's like tap on the detail counts and reaches the
 * poster's like messages, which show no other page's list first; MomentAdapter makes a
 * moment's row (its vanity tag view took the row's id tvTag and threw); the moment's
 * picture viewer opens, and a new publish page starts with no video; another user reports the
 * moment from its page and its poster deletes it there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class MomentScreensLoginTest {
    private var moment = 0L
    private var alice = ""

    @Before
    fun aMomentWithAComment() {
        agreeToTheNotice()
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", "alice-pw1")
        alice = LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
        logIn(alice, "alice-pw1")
        val create = CreateMomentVM()
        create.submitMoment("Alice", "Sunny ridge today", listOf(MomentTagBean(0, "hiking")))
        idleUntil { create.createResultLiveData.value != null || create.errorLiveData.value != null }
        val mine = MomentVM().apply { momentType = 4 }
        mine.loadMoments(null)
        idleUntil { mine.momentListLiveData.value != null || mine.errorLiveData.value != null }
        moment = checkNotNull(mine.momentListLiveData.value) { "${mine.errorLiveData.value}" }.second.single().id
        val detail = MomentDetailViewModel().apply { momentId = moment }
        detail.createMomentComment(moment, 0, 0, "First!", false)
        idleUntil { detail.commentResultLiveData.value != null }
        BatApplication.setPrivacyAgreed(false) // as the splash page leaves it
    }

    @After
    fun logOut() { // so that the next test's login starts from a closed socket
        var out = false
        UserHelper.logout(needGotoLogin = false) { out = true }
        idleUntil { out && ApiDelegate.getConnectState() == ConnectSate.DISCONNECTION }
    }

    @Test
    fun theDetailTheSearchAndTheScanReachTheirResults() {
        // The moments feed (Discover's row): a passed moment's row opens it, the search bar the search.
        val app = shadowOf(ApplicationProvider.getApplicationContext<BatApplication2>())
        val feed = Robolectric.buildActivity(MomentMainActivity::class.java).setup().get()
        // MomentAdapter's row: its vanity tag view is the row's tvTag, the name the poster's.
        val mine = MomentVM().apply { momentType = 4 }
        mine.loadMoments(null)
        idleUntil { mine.momentListLiveData.value != null }
        val moments = MomentAdapter().apply { setList(mine.momentListLiveData.value!!.second) }
        RecyclerView(feed).adapter = moments
        val row = moments.createViewHolder(FrameLayout(feed), moments.getItemViewType(0)).also { moments.bindViewHolder(it, 0) }
        assertEquals("Alice", row.getView<TextView>(R.id.tvUserName).text.toString())
        assertEquals(PrettyVipNameView::class.java, row.getView<View>(R.id.tvTag).javaClass)
        // The viewer opens on the moment (its tvAge, a TextView, was cast to GenderAgeView and threw).
        val viewer = Intent(feed, MomentPicVideoActivity::class.java).putExtra("momentBean", moments.data[0])
        Robolectric.buildActivity(MomentPicVideoActivity::class.java, viewer).setup()
        // A publish page after one that chose a video starts with none (the app-wide view model kept it).
        val publish = Robolectric.buildActivity(CreateMomentActivity::class.java).setup()
        VmInjector.getViewModel(CreateMomentVM::class.java).videoPath = "clip.mp4" // as its video list sets it
        publish.pause().stop().destroy()
        Robolectric.buildActivity(CreateMomentActivity::class.java).setup()
        assertEquals("", VmInjector.getViewModel(CreateMomentVM::class.java).videoPath)
        val rows = { feed.supportFragmentManager.fragments.filterIsInstance<TopicMomentFragment>()
            .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.topicMomentRv)?.takeIf { rv -> rv.childCount > 0 } } }
        idleUntil { rows() != null }
        while (app.nextStartedActivity != null) continue
        rows()!!.getChildAt(0).performClick()
        assertEquals(MomentDetailActivity::class.java.name, app.nextStartedActivity?.component?.className)
        feed.findViewById<View>(R.id.searchView).performClick()
        assertEquals(MomentSearchActivity::class.java.name, app.nextStartedActivity?.component?.className)

        ArouterUtils.openMomentDetail(moment)
        val started = checkNotNull(shadowOf(ApplicationProvider.getApplicationContext<BatApplication2>()).nextStartedActivity)
        val page = Robolectric.buildActivity(MomentDetailActivity::class.java, started).setup().get()
        val adapter = page.findViewById<RecyclerView>(R.id.rvComment).adapter as MomentDetailAdapter
        idleUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf("First!"), adapter.data.map { it.content })
        // typed and sent as the comment bar sends it: the words keep their spaces
        val bar = page.findViewById<View>(R.id.commentInputView)
        bar.findViewById<EditText>(R.id.inputView).setText("Me too")
        bar.findViewById<View>(R.id.btnSend).performClick()
        idleUntil { adapter.data.size == 2 }
        assertEquals(listOf("Me too", "First!"), adapter.data.map { it.content })
        // a reply to a comment (its row tapped, as the reply target) is drawn under it
        val comments = page.findViewById<RecyclerView>(R.id.rvComment).apply { scrollToPosition(adapter.headerLayoutCount + 1) }
        val first = { comments.findViewHolderForAdapterPosition(adapter.headerLayoutCount + 1)?.itemView }
        idleUntil { first() != null }
        first()!!.performClick()
        // the send button takes no second tap within 300 ms (a quiet machine got here sooner)
        val sent = System.currentTimeMillis()
        idleUntil { System.currentTimeMillis() - sent > 500 }
        bar.findViewById<EditText>(R.id.inputView).setText("Agreed")
        bar.findViewById<View>(R.id.btnSend).performClick()
        val replies = { first()?.findViewById<RecyclerView>(R.id.subList)?.let(::allViews).orEmpty().filterIsInstance<TextView>().map { it.text.toString() } }
        idleUntil { "Agreed" in replies() }
        assertEquals(true, "Agreed" in replies())

        val search = Robolectric.buildActivity(MomentSearchActivity::class.java).setup().get()
        val input = firstEdit(search.findViewById(R.id.searchTitle))!!
        input.setText("hiking")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = { search.supportFragmentManager.findFragmentByTag("TopicMomentFragment")?.view?.findViewById<RecyclerView>(R.id.topicMomentRv)?.childCount } // rows drawn
        idleUntil { list() == 1 }
        assertEquals(1, list())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val result = Intent().putExtra("SCAN_RESULT", "https://www.mainsite.example/c?gId=123456&cId=777")
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(main, 13, Activity.RESULT_OK, result)
        var opened: Intent? = null
        idleUntil { shadowOf(main.application).nextStartedActivity?.also { opened = it }?.component?.className?.contains("GroupCircleDetailActivity") == true }
        assertEquals(777L, opened?.getLongExtra("groupCircleId", 0))
    }

    @Test
    fun aCommentMessageShowsTheComment() {
        // Another user, not yet known on this phone, comments on Alice's moment.
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", "bob-pw-22")
        val bob = LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
        logIn(bob, "bob-pw-22")
        val detail = MomentDetailViewModel().apply { momentId = moment }
        detail.createMomentComment(moment, 0, 0, "Wish I was there", false)
        idleUntil { detail.commentResultLiveData.value != null }
        logIn(alice, "alice-pw1")
        val page = Robolectric.buildActivity(MessageCommentActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rvMessage)
        val row = { list.getChildAt(0)?.findViewById<TextView>(R.id.tvContent)?.text?.toString().orEmpty() }
        idleUntil { row().isNotEmpty() }
        // the comment's words as the row shows them, without spaces (the row was blank: its sender was not loaded)
        assertEquals("WishIwasthere", row())
    }

    @Test
    fun aLikeTapOfAnotherUserShowsInThePostersLikeMessages() {
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", "bob-pw-22")
        val bob = LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
        logIn(bob, "bob-pw-22")
        val bobUid = SpUserHelper.uid
        val detail = Intent(ApplicationProvider.getApplicationContext(), MomentDetailActivity::class.java).putExtra("momentId", moment)
        val page = Robolectric.buildActivity(MomentDetailActivity::class.java, detail).setup().get()
        val header = { (page.findViewById<RecyclerView>(R.id.rvComment).adapter as MomentDetailAdapter).headerLayout }
        val label = { v: View -> allViews(v).filterIsInstance<TextView>().firstOrNull { it.text.toString() == page.getString(R.string.msg_star) } }
        // the page's own moment (the app-wide view model hands it the last page's moment first)
        idleUntil { VmInjector.getViewModel(MomentDetailViewModel::class.java).momentDetail.moment?.id == moment }
        val like = header()?.let(label)!! // the moment's like label, as the footer shows it with no like yet
        like.performClick()
        idleUntil { like.text.toString() == "1" }
        assertEquals("1", like.text.toString()) // counted on the page (it went the other way, back to 'Msg star')
        val comment = MomentDetailViewModel().apply { momentId = moment; createMomentComment(moment, 0, 0, "Wish I was there", false) }
        idleUntil { comment.commentResultLiveData.value != null }
        logIn(alice, "alice-pw1")
        val comments = Robolectric.buildActivity(MessageCommentActivity::class.java).setup().get()
        idleUntil { (comments.findViewById<RecyclerView>(R.id.rvMessage).adapter as MessageBaseAdapter).data.isNotEmpty() }
        val likes = Robolectric.buildActivity(MessageStarActivity::class.java).setup().get()
        val data = { (likes.findViewById<RecyclerView>(R.id.rvMessage).adapter as MessageBaseAdapter).data }
        // from its first frame the like page lists no comment message (it showed the comment page's list again)
        assertEquals(listOf<PbMoment.MomentMyMsgSource>(), data().map { it.msg.type }.filter { it != PbMoment.MomentMyMsgSource.FromMomZan })
        val rows = { data().map { it.msg.fid } }
        idleUntil { rows() == listOf(bobUid) }
        assertEquals(listOf(bobUid), rows())
    }

    @Test
    fun anotherUserReportsTheMomentAndItsPosterDeletesItOnItsPage() {
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", "bob-pw-22")
        logIn(LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build()), "bob-pw-22")
        val open = { Robolectric.buildActivity(MomentDetailActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
            MomentDetailActivity::class.java).putExtra("momentId", moment)).setup().get() }
        val bar = open().findViewById<GeneralTitleBar>(R.id.titleBar)
        idleUntil { bar.getRightView().visibility == View.VISIBLE }
        assertEquals("Report", bar.getRightTextView().text.toString()) // another's moment: the title bar's Report
        bar.getRightView().performClick()
        idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals("Report sent", ShadowToast.getLatestToast().view?.let(::allViews)?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString() ?: ShadowToast.getTextOfLatestToast())
        logIn(alice, "alice-pw1")
        val page = open()
        val delete = { (page.findViewById<RecyclerView>(R.id.rvComment).adapter as MomentDetailAdapter).headerLayout?.let(::allViews)
            ?.filterIsInstance<TextView>()?.firstOrNull { it.text.toString() == "Delete" } }
        idleUntil { delete() != null }
        delete()!!.performClick() // one's own moment: the header's Delete (it opened a greeting to oneself)
        idleUntil { page.isFinishing }
        val mine = MomentVM().apply { momentType = 4; loadMoments(null) }
        idleUntil { mine.momentListLiveData.value != null }
        assertEquals(listOf<Long>(), mine.momentListLiveData.value!!.second.map { it.id })
    }

    /** A voice moment's play tap in MomentAdapter's row fetches its voice (it threw: the voice cache folder was never set). */
    @Test
    fun aVoiceMomentsPlayTapFetchesItsVoice() {
        val feed = Robolectric.buildActivity(MomentMainActivity::class.java).setup().get()
        val voice = MomentBean().apply { id = moment; setItemType(MomentBean.ITEM_AUDIO); voiceUrl = "oss://voice/$moment.mp3"; voiceTime = 3 }
        val moments = MomentAdapter().apply { setList(listOf(voice)) }
        RecyclerView(feed).adapter = moments
        val row = moments.createViewHolder(FrameLayout(feed), moments.getItemViewType(0)).also { moments.bindViewHolder(it, 0) }
        row.getView<View>(R.id.audioView).findViewById<View>(R.id.audio).performClick()
        LocalServer.takeRequest("/guest/stores/voice/$moment.mp3")
    }

    /** The detail's media area given its pictures again shows them once, not twice over. */
    @Test
    fun theDetailsMediaGivenAgainShowsEachPictureOnce() {
        val page = Robolectric.buildActivity(MomentMainActivity::class.java).setup().get()
        val media = MomentDetailMediaContentView(page)
        val pictures = listOf(MediaResource(true, "p/1.jpg", "p/1.jpg", 400, 300), MediaResource(true, "p/2.jpg", "p/2.jpg", 400, 300))
        media.setMediaList(pictures)
        media.setMediaList(pictures)
        assertEquals(2, media.childCount)
    }

    private fun allViews(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf(v)

    private fun logIn(xid: String, password: String) {
        logOutFirst()
        val login = RegisterLoginVM().apply { registerTcpListener(); pwdLoginAndConnection(xid, password) }
        idleUntil { login.ldLoginResult.value != null || login.errorLiveData.value != null }
        login.unregisterTcpListener()
    }

    private fun firstEdit(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstEdit(v.getChildAt(it)) }
        else -> null
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
