package com.calnevio.base.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.calnevio.base.BatApplication2
import com.calnevio.base.emotion.Emotion
import com.calnevio.base.emotion.OnEmotionIconClickListener
import com.calnevio.base.emotion.TgStickerPage
import com.calnevio.base.bean.serialize.PictureBean
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.view.frag.ShowPicFragment
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.moment.adapter.MomentMorePicAdapter
import com.calnevio.base.view.luck.RaffleBenefitsAdapter
import com.calnevio.base.view.luck.RaffleBenefitsItemView
import com.calnevio.base.utils.wordsfilter.SensitiveWordsFilter
import com.dorlarix.basic.utils.SpHoldHelper
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.conversation.nearbychat.dialog.NcNoticeSetDialog
import com.calnevio.conversation.nearbychat.view.NcMemberView
import com.calnevio.conversation.ui.adapter.BlackListAdapter
import com.calnevio.conversation.ui.entity.BlackEntity
import com.calnevio.base.view.et.InputEtView
import com.calnevio.base.view.progress.HorizontalProgressBar
import com.calnevio.base.work.ui.AnimationGuideActivity
import com.calnevio.conversation.ui.search.SearchMainActivity
import com.calnevio.user.activity.set.ChooseStatusActivity
import com.calnevio.user.activity.tags.UserTagsEditActivity
import com.dorlarix.basic.bean.UserTagBean
import com.calnevio.user.activity.verification.PeopleApproveActivity
import com.calnevio.user.pay.PayKit
import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.view.dialog.RemindTimeDialog
import com.calnevio.base.view.dialog.PhoneStatePermissionDialog
import com.calnevio.conversation.ui.activity.ManagementGroupActivity
import com.calnevio.conversation.ui.adapter.GroupApplyListAdapter
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity
import com.calnevio.user.activity.AboutActivity
import com.calnevio.user.activity.info.UserSettingActivity
import com.calnevio.user.activity.permission.AdManagerActivity
import com.calnevio.user.activity.permission.PersonalPermissionsActivity
import com.calnevio.user.activity.set.AddMyWayActivity
import com.calnevio.user.activity.set.ClearChatRecordActivity
import com.calnevio.user.activity.set.NotificationSetActivity
import com.calnevio.user.activity.set.SetAccountActivity
import com.calnevio.user.activity.set.SetCommonActivity
import com.calnevio.user.activity.set.SetMostSimpleActivity
import com.calnevio.user.activity.set.SetSecurityActivity
import com.calnevio.user.activity.shop.IntegralSetActivity
import com.calnevio.user.activity.shop.ShotCouponAdapter
import com.calnevio.user.activity.vip.MyVipExCodeActivity
import com.calnevio.user.activity.vip.VipPermissionSetActivity
import com.calnevio.user.activity.web.WebLoginActivity
import com.calnevio.user.view.CouponNumberView
import com.calnevio.user.vm.BatShopViewModel
import com.dorlarix.basic.view.components.ItemViewSimple
import com.dorlarix.basic.view.StyleGridItem
import com.dorlarix.basic.view.StyleGridItemDecoration
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.dialog.BottomReportInfoDialog
import com.calnevio.base.view.dialog.ShareCirclePosterDialog
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.entity.GroupInfoTable
import androidx.fragment.app.DialogFragment
import com.dorlarix.basic.bean.CircleTopicBannerBean
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.basic.view.dialog.SilentTimeDialog
import com.dorlarix.basic.view.adapter.ImgSelectedAdapter
import com.calnevio.base.view.adapter.EditListAdapter
import com.dorlarix.im.PbMsg
import com.dorlarix.basic.view.adapter.ScreenShotAdapter
import com.dorlarix.basic.view.components.GenderAgeView
import com.dorlarix.basic.view.components.menu.FloatMenu
import com.dorlarix.basic.view.dialog.MenuDialog
import com.luck.picture.lib.entity.LocalMedia
import com.fennenex.lib_ganghood.databinding.DialogBubblePointLayoutBinding
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Screens as their layouts now hold what their code looks up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ScreenLayoutsTest {

    @Test
    fun aListDrawsItsRowsAndAnInputCheckToastsItsHint() {
        // The status picker: a page's statuses are drawn, and the one tapped is handed back.
        val status = PayKit.open(ChooseStatusActivity::class.java)
        var row: View? = null
        PayKit.idleUntil { status.findViewById<RecyclerView>(com.calnevio.user.R.id.rvStatus)?.getChildAt(0).also { row = it } != null }
        row!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(status).resultCode)
        assertTrue(shadowOf(status).resultIntent.hasExtra("choo_sta_res"))

        // The real-name check: a wrong ID number is told, as its field's hint no longer is null.
        val approve = PayKit.open(PeopleApproveActivity::class.java)
        val root = approve.window.decorView
        PayKit.view<InputEtView>(root, "inputName").setEtText("Ann", false)
        PayKit.view<InputEtView>(root, "inputIdCard").setEtText("12345", false)
        PayKit.view<View>(root, "btnCommit").performClick()
        PayKit.idleUntil(500) { false }
        assertEquals(approve.getString(com.calnevio.user.R.string.please_enter_a_valid_id_number),
            PayKit.texts(ShadowToast.getLatestToast().view!!).firstOrNull() ?: ShadowToast.getTextOfLatestToast())

        // A fourth tag is refused with the limit in the words (it was passed as the toast's duration).
        val tags = PayKit.open(UserTagsEditActivity::class.java, Intent().putParcelableArrayListExtra("userTagList",
            arrayListOf(UserTagBean("A"), UserTagBean("B"), UserTagBean("C"))))
        PayKit.view<InputEtView>(tags.window.decorView, "inputView").setEtText("D", false)
        PayKit.view<View>(tags.window.decorView, "tvAddTag").performClick()
        PayKit.idleUntil(500) { false }
        assertEquals(tags.getString(com.calnevio.user.R.string.user_tag_count_exceed_limit_def, 3),
            PayKit.texts(ShadowToast.getLatestToast().view!!).firstOrNull() ?: ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBlacklistRowShowsItsUserAndItsDeleteAreaLiftsTheBlock() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val adapter = BlackListAdapter()
        val lifted = mutableListOf<Long>()
        adapter.deleteListener = { lifted += it }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        adapter.setList(listOf(BlackEntity(UserTable(uid = 7, nickname = "Ann"))))
        PayKit.idleUntil { list.childCount > 0 }
        assertTrue(PayKit.texts(list).contains("Ann"))
        PayKit.view<View>(list, "imgBtnDel").performClick()
        assertEquals(listOf(7L), lifted)
    }

    @Test
    fun aCirclesTopicCardsAndATipsDialogShowWhatTheirCodeSets() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val tips = TipsDialog.create(host).setTitleText("Heads up").setMessageRes(com.calnevio.user.R.string.cancel).build()
        tips.show()
        assertTrue(tips.isShowing && PayKit.texts(tips.window!!.decorView).contains("Heads up"))
        val topics = CircleTopicView(host)
        host.setContentView(topics)
        topics.setData(listOf(250000L to "Trail", 12L to "Lake").map { (score, name) ->
            CircleTopicBannerBean(PbGroupCircle.Topic.newBuilder().setName(name).setRecommend(1).setScore(score).build()) })
        PayKit.idleUntil { PayKit.texts(topics).contains("Lake") }
        assertTrue(PayKit.texts(topics).containsAll(listOf("Trail", "25.00w", "Lake", "12")))
    }

    @Test
    fun aTitledGridLeavesRoomAboveEachGroupsFirstRowAndDraws() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val items = listOf("Fruit", "Fruit", "Nuts").map { name ->
            object : StyleGridItem {
                override fun getSpanSize() = 2
                override fun isHeader() = true
                override fun getTitle() = name
            }
        }
        val list = RecyclerView(host).apply {
            layoutManager = GridLayoutManager(host, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() { override fun getSpanSize(position: Int) = items[position].spanSize }
            }
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(host).apply { minimumHeight = 100 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = items.size
            }
            addItemDecoration(StyleGridItemDecoration(items, 4))
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 600)
        list.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 600, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(listOf(40, 40, 180), (0 until list.childCount).map { list.getChildAt(it).top })
    }

    @Test
    fun aProgressBarAnimatedAgainEndsAtItsNewTarget() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val bar = HorizontalProgressBar(host)
        host.setContentView(bar)
        bar.animateToProgress(30f).setProgressAnimationState(1)
        bar.animateToProgress(80f).setProgressAnimationState(1)
        assertEquals("80", HorizontalProgressBar::class.java.getDeclaredField("tipText").apply { isAccessible = true }.get(bar))
    }

    @Test
    fun aProgressSetBeforeTheBarIsMeasuredIsDrawnAtTheWidthMeasuredLater() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        for (bar in listOf(com.dorlarix.basic.view.progress.HorizontalProgressBar(host).setProgress(25f, 100), HorizontalProgressBar(host).updateProgress(25f, 100))) {
            val drawn = mutableListOf<Any>()
            val canvas = object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 100, android.graphics.Bitmap.Config.ARGB_8888)) {
                override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: android.graphics.Paint) { drawn += stopX }
                override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { drawn += text }
            }
            bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            bar.layout(0, 0, 400, bar.measuredHeight)
            bar.draw(canvas)
            assertEquals(listOf<Any>(400f, 100f, "25%"), drawn)
        }
    }

    @Test
    fun aRaffleBenefitRowIsTheItemViewItsAdapterBinds() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val events = object : RaffleBenefitsItemView.OnEvent {
            override fun onReceive(benefits: RaffleBenefitsItemView.RaffleBenefits) {}
            override fun onHelpClick(benefits: RaffleBenefitsItemView.RaffleBenefits) {}
        }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        list.adapter = RaffleBenefitsAdapter(host, mutableListOf(RaffleBenefitsItemView.RaffleBenefits("VIP card", 1, 3, 5, 1, true)), events)
        host.setContentView(list)
        PayKit.idleUntil { list.childCount > 0 }
        assertTrue(PayKit.texts(list).toString(), PayKit.texts(list).contains("VIP card"))
    }

    @Test
    fun aRaffleRowReboundToABenefitStillOpeningClaimsNothing() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val claimed = mutableListOf<String>()
        val row = RaffleBenefitsItemView(host).apply { onReceiveClick = object : RaffleBenefitsItemView.OnEvent {
            override fun onReceive(benefits: RaffleBenefitsItemView.RaffleBenefits) { claimed += benefits.name }
            override fun onHelpClick(benefits: RaffleBenefitsItemView.RaffleBenefits) {}
        } }
        row.bindData(RaffleBenefitsItemView.RaffleBenefits("VIP card", 1, 3, 5, 1, true))
        row.bindData(RaffleBenefitsItemView.RaffleBenefits("Coin", 0, 4, 5, 1, false))
        row.findViewById<View>(com.dorlarix.basic.R.id.tvReceive).performClick()
        assertEquals(emptyList<String>(), claimed)
    }

    @Test
    fun aPhoneStatePromptCancelledTwiceAnswersEachAsker() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        repeat(2) {
            PhoneStatePermissionDialog.show2(host) { answers += it }
            ShadowDialog.getLatestDialog().findViewById<View>(com.calnevio.base.R.id.cancel).performClick()
        }
        assertEquals(listOf(false, false), answers)
    }

    @Test
    fun aMomentsPictureRowIsTheImageItsAdapterFills() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        list.adapter = MomentMorePicAdapter(mutableListOf(MomentBean.PicBean(), MomentBean.PicBean().apply { picPath = "/none.png" }))
        host.setContentView(list)
        PayKit.idleUntil { list.childCount > 1 }
        assertTrue(list.getChildAt(1) is ImageView)
    }

    @Test
    fun aNormalPictureShowsInThePhotoViewAloneSoSavingReadsIt() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val picture = ShowPicFragment().apply { setPictureBean(PictureBean("/none.png", 100, 100)) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, picture).commitNow()
        val root = host.window.decorView
        assertEquals(View.VISIBLE, PayKit.view<View>(root, "ivPhoto").visibility)
        assertEquals(View.GONE, PayKit.view<View>(root, "ivLongP").visibility)
    }

    @Test
    fun aRowsForegroundIsClearAtRestAndTintedWhenPressed() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val foreground = ItemViewSimple(host).foreground!!
        assertEquals(0, (foreground.current as ColorDrawable).alpha)
        foreground.state = intArrayOf(android.R.attr.state_pressed)
        assertTrue((foreground.current as ColorDrawable).alpha in 1..127)
    }

    @Test
    fun settingsAndGroupPagesTitleEachRowAndGiveItHeight() {
        val group = Intent().putExtra("group_detail_gid", 6001L).putExtra("group_see_member_admin", 1)
        listOf(SetCommonActivity::class.java, NotificationSetActivity::class.java, SetSecurityActivity::class.java,
            SetAccountActivity::class.java, AddMyWayActivity::class.java, PersonalPermissionsActivity::class.java,
            AboutActivity::class.java, SetMostSimpleActivity::class.java, ClearChatRecordActivity::class.java,
            WebLoginActivity::class.java, AdManagerActivity::class.java, VipPermissionSetActivity::class.java,
            IntegralSetActivity::class.java, UserSettingActivity::class.java, ManagementGroupActivity::class.java,
            ConversationGroupSettingActivity::class.java).forEach { page ->
            val root = PayKit.open(page, group.takeIf { page.name.contains("Group") }).window.decorView
            val titles = root.findViewsById(com.dorlarix.fennenex.R.id.tvLeftTitle)
                .map { it as TextView to generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.javaClass.simpleName.startsWith("ItemView") } }
                .filter { (_, row) -> row.isShown }
            assertTrue(page.simpleName, titles.isNotEmpty())
            titles.forEach { (title, row) -> assertTrue("${page.simpleName} ${row.resources.getResourceEntryName(row.id)}", title.text.isNotEmpty() && row.height > 0) }
        }
    }

    private fun View.findViewsById(id: Int): List<View> =
        (if (this.id == id) listOf(this) else emptyList()) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsById(id) } } ?: emptyList())

    @Test
    fun aGroupApplicationOffersItsAnswersUntilItIsHandled() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val adapter = GroupApplyListAdapter()
        val answers = mutableListOf<Int>()
        adapter.actionListener = { action, _, _ -> answers += action }
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        adapter.setList(listOf(GroupApplyBean(uid = 7, applyUserName = "Ann"), GroupApplyBean(uid = 8, status = 4, applyUserName = "Bob")))
        PayKit.idleUntil { list.childCount > 1 }
        val waiting = list.getChildAt(0)
        assertTrue(PayKit.texts(waiting).containsAll(listOf("Ann", host.getString(com.calnevio.user.R.string.agree))))
        PayKit.view<View>(waiting, "tvAccept").performClick()
        assertEquals(listOf(GroupApplyListAdapter.JOIN_GROUP_WITH_CONFIRM.toInt()), answers)
        assertFalse(PayKit.view<View>(list.getChildAt(1), "tvAccept").isShown)
    }

    @Test
    fun theBubblePointTotalsStandInTheRowItsCodeFills() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val row = DialogBubblePointLayoutBinding.inflate(host.layoutInflater).ll1
        listOf("time_tv", "tv_total_exp", "tv_total_sliver").forEach { PayKit.view<View>(row, it) }
    }

    @Test
    fun theTimeDialogsButtonsShowTheirWords() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        var period: Pair<Long, Long>? = null
        val silent = SilentTimeDialog(host) { start, end -> period = start to end }.apply { show() }
        tapText(silent.window!!.decorView, host.getString(com.calnevio.user.R.string.sure))
        assertNotNull(period)
        val remind = RemindTimeDialog(host) {}.apply { show() }
        tapText(remind.window!!.decorView, host.getString(com.calnevio.user.R.string.cancel))
        assertFalse(remind.isShowing)
    }

    @Test
    fun aReportDialogForAGroupShowsTheGroupTitle() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val report = BottomReportInfoDialog(host, GroupInfoTable(gid = 900)).apply { show() }
        assertTrue(PayKit.texts(report.window!!.decorView).contains(host.getString(com.dorlarix.basic.R.string.report_info_group_title)))
    }

    @Test
    fun aCirclePosterDialogShowsItsPostAgainAfterARotation() {
        val page = Robolectric.buildActivity(Host::class.java).setup()
        ShareCirclePosterDialog(CircleDynamicBean(text = "Trail day")) {}.show(page.get().supportFragmentManager, "1")
        PayKit.idleUntil(500) { false }
        page.recreate()
        PayKit.idleUntil(500) { false }
        val poster = page.get().supportFragmentManager.findFragmentByTag("1") as DialogFragment
        assertTrue(PayKit.texts(poster.dialog!!.window!!.decorView).contains("Trail day"))
    }

    /** Taps the view of [root] that shows [text] and has a height. */
    private fun tapText(root: View, text: String) {
        PayKit.idleUntil(500) { false }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.height > 0) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        checkNotNull(find(root)) { "no '$text' in ${PayKit.texts(root)}" }.performClick()
    }

    /** The shop's coupon grid, as the shop page binds it: each card shows its coupon, and under the merge section's heading its tiles are tapped. */
    @Test
    fun theShopsCouponCardsShowAndItsMergeTilesAreTapped() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val coupons = BatShopViewModel().coupons
        val tapped = mutableListOf<Int>()
        val grid = RecyclerView(host).apply { layoutManager = StaggeredGridLayoutManager(4, RecyclerView.VERTICAL) }
        grid.adapter = ShotCouponAdapter(host, coupons, 4, true) { tapped += it.type }
        host.setContentView(grid)
        PayKit.idleUntil { grid.childCount > 0 }
        // laid out whole, as the shop's scrolling page lays it out
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        val cells = coupons.indices.map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf(coupons.size - 4), cells.indices.filter { cells[it] !is CouponNumberView })
        cells.last().performClick()
        assertEquals(listOf(1002), tapped)
    }

    @Test
    fun aNearbyRoomsMemberRowShowsItsTag() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val members = NcMemberView(host)
        host.setContentView(members)
        members.showMembers(listOf(GUser(UserTable(uid = 7, nickname = "Ann"), admin = 15)), 600)
        PayKit.idleUntil { PayKit.texts(members).contains(host.getString(com.calnevio.base.R.string.nc_root_tag)) }
        assertTrue(PayKit.texts(members).toString(), PayKit.texts(members).contains(host.getString(com.calnevio.base.R.string.nc_root_tag)))
    }

    @Test
    fun aNearbyRoomsNoticeDialogOpensWithTheNoticeItIsGiven() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = NcNoticeSetDialog(host).apply { showWithAnnouncement("QuietAfterTen") }
        assertTrue(PayKit.texts(dialog.window!!.decorView).toString(), PayKit.texts(dialog.window!!.decorView).contains("QuietAfterTen"))
    }

    @Test
    fun aNearbyRoomLabelIsChosenByATapOnItsText() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val labels = NearbyChatTabView(host)
        host.setContentView(labels)
        labels.setData(listOf("Food", "Sport"))
        PayKit.idleUntil { labels.childCount == 2 }
        val food = labels.getChildAt(0).findViewById<TextView>(com.calnevio.base.R.id.itemTag)
        val at = IntArray(2).also { food.getLocationInWindow(it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            host.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + food.width / 2f, at[1] + food.height / 2f, 0))
        }
        PayKit.idleUntil { labels.getSelectedTab() == "Food" }
        assertEquals("Food", labels.getSelectedTab())
    }

    @Test
    fun theVipExchangeCodesUsedPageIsReachedByItsTab() {
        val page = PayKit.open(MyVipExCodeActivity::class.java)
        page.findViewById<TabLayout>(com.calnevio.user.R.id.tab).getTabAt(1)!!.select()
        assertEquals(1, page.findViewById<ViewPager2>(com.calnevio.user.R.id.vp).currentItem)
    }

    @Test
    fun aFullPictureListSignalsItsAddSlotBackWhenOneIsDeleted() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val adapter = ImgSelectedAdapter(host, 2)
        adapter.setMediaList(mutableListOf(LocalMedia().apply { path = "/a.jpg" }, LocalMedia().apply { path = "/b.jpg" }))
        // One picture and the add slot.
        assertEquals(2, rowsSignalledAfterTheFirstDelete(host, adapter))
    }

    @Test
    fun aFullScreenshotListSignalsItsAddCellBackWhenOneIsDeleted() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val adapter = ScreenShotAdapter(host, 2).apply { setNewData(arrayListOf("/a.png", "/b.png")) }
        // One screenshot and the add cell.
        assertEquals(2, rowsSignalledAfterTheFirstDelete(host, adapter))
    }

    @Test
    fun aFullLinksListSignalsItsAddRowBackWhenOneIsDeleted() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val adapter = EditListAdapter(host, 2)
        adapter.loadFromBytes(PbMsg.ConversationInfo.newBuilder().addLinks("13800000001").addLinks("13800000002").build().toByteArray())
        // One link and the add row.
        assertEquals(2, rowsSignalledAfterTheFirstDelete(host, adapter, "btnDel"))
    }

    @Test
    fun anAddedLinkTakesTheAddRowsPlaceAndTheRowThatFillsTheListKeepsTheCount() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val adapter = EditListAdapter(host, 3)
        adapter.loadFromBytes(PbMsg.ConversationInfo.newBuilder().addLinks("13800000001").build().toByteArray())
        val list = RecyclerView(host).apply { layoutManager = GridLayoutManager(host, 3); this.adapter = adapter }
        host.setContentView(list)
        PayKit.idleUntil { list.childCount == adapter.itemCount }
        var rows = adapter.itemCount
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart; rows += itemCount }
        })
        adapter.addPhone("")
        adapter.addPhone("")
        assertEquals(listOf(1), inserted)
        assertEquals(adapter.itemCount, rows)
    }

    @Test
    fun aRowWithNoHintInItsLayoutShowsAHintSetLater() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val row = com.dorlarix.basic.view.components.ItemViewSimple(host)
        row.setLeftHint("Shown to friends")
        val hint = row.findViewById<TextView>(com.dorlarix.basic.R.id.tvLeftHint)
        assertEquals(View.VISIBLE, hint.visibility)
    }

    @Test
    fun aGenderTagGivenAnotherGenderAndAgeOfTheSameWidthIsDrawnAgain() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val tag = GenderAgeView(host)
        host.setContentView(android.widget.FrameLayout(host).apply { addView(tag, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) })
        tag.setGenderAndAge(true, 20)
        PayKit.idleUntil(500) { false }
        shadowOf(tag).clearWasInvalidated()
        tag.setGenderAndAge(false, 30)
        PayKit.idleUntil(500) { false }
        assertTrue(shadowOf(tag).wasInvalidated())
    }

    @Test
    fun aFloatMenusItemTapReachesItsListenerWithItsPosition() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val items = android.widget.LinearLayout(host).apply { addView(TextView(host)); addView(TextView(host)) }
        val menu = FloatMenu().apply { contentView = items }
        var tapped = -1
        menu.setOnItemClickListener(object : FloatMenu.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) { tapped = position }
        })
        items.getChildAt(1).performClick()
        assertEquals(1, tapped)
    }

    @Test
    fun aMenuDialogAskedForTheFullWidthFillsItAndOtherwiseWrapsItsItems() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        fun width(full: Boolean?) = MenuDialog.createBuilder(host).setItems(arrayOf(MenuDialog.Companion.Menu("Copy", 1))) {}
            .apply { if (full != null) setMatchParentWidth(full) }.build().apply { show() }.window!!.attributes.width
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, width(true))
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, width(false))
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, width(null))
    }

    /** The rows [adapter]'s list holds by what the adapter signals, once the first row's delete badge is tapped. */
    private fun rowsSignalledAfterTheFirstDelete(host: Activity, adapter: RecyclerView.Adapter<*>, delete: String = "view_del"): Int {
        val list = RecyclerView(host).apply { layoutManager = GridLayoutManager(host, 3); this.adapter = adapter }
        host.setContentView(list)
        PayKit.idleUntil { list.childCount == adapter.itemCount }
        var rows = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
        })
        PayKit.view<View>(list.getChildAt(0), delete).performClick()
        return rows
    }

    /** A plain screen in the app's theme to hold a list, as the blacklist screen does. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.calnevio.user.R.style.AppLightTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun addFriendSearchOffersItsEntriesForTypedText() {
        val search = PayKit.open(SearchMainActivity::class.java)
        val root = search.window.decorView
        PayKit.view<SearchTitleBar>(root, "searchFriendTitle").inputView.setText("ann")
        PayKit.idleUntil(500) { false }
        val entry = PayKit.view<View>(root, "viewUserSearch")
        assertTrue(entry.isShown && entry.height > 0)
        assertTrue(PayKit.texts(PayKit.view(root, "searchHintView")).any { it.endsWith("ann") })
        entry.performClick()
        assertNotNull(shadowOf(search.application).nextStartedActivity)
    }

    @Test
    fun wordListLetsOrdinaryWordsPassAndAssetsLoad() {
        val filter = SensitiveWordsFilter.getInstance()
        PayKit.idleUntil { filter.isLoaded }
        assertFalse(filter.containsSensitive("Hikers of the ridge", 1))
        assertTrue(filter.containsSensitive("you SHIT", 1))

        val guide = PayKit.open(AnimationGuideActivity::class.java,
            Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), AnimationGuideActivity::class.java)
                .putExtra("guide_animation_type", 1))
        val lottie = PayKit.view<LottieAnimationView>(guide.window.decorView, "lottieView")
        PayKit.idleUntil { lottie.composition != null }
        assertNotNull(lottie.composition)

        val stickers = TgStickerPage(2057, guide, object : OnEmotionIconClickListener {
            override fun onEmotionClick(emotion: Emotion) {}
        })
        stickers.initialize()
        PayKit.idleUntil { stickers.adapter?.itemCount == 34 }
        assertEquals("30 stickers and 4 blank cells", 34, stickers.adapter?.itemCount)
    }

    @Test
    fun aWordListMasksOnlyTheWordNotTheLongerWordsStart() {
        SpHoldHelper.instance.setDirWoString("shit\r\nshithead")
        try {
            SensitiveWordsFilter.reload()
            val filter = SensitiveWordsFilter.getInstance()
            PayKit.idleUntil { filter.isLoaded }
            assertEquals("a ****he", filter.replace("a shithe", "*").toString())
        } finally {
            SpHoldHelper.instance.setDirWoString("")
            SensitiveWordsFilter.reload()
        }
    }

    @Test
    fun aGamePageOpenedWithoutItsGameClosesWithoutACrash() {
        val game = PayKit.open(com.calnevio.base.view.act.BatGameActivity::class.java)
        game.finish()
        assertTrue(game.isFinishing)
    }

    @Test
    fun theUserGamePageOpenedWithoutItsGameResumesAndGoesBackWithoutACrash() {
        val game = PayKit.open(com.calnevio.user.activity.BatGameActivity::class.java)
        game.onBackPressed()
        assertTrue(game.isFinishing)
    }
}
