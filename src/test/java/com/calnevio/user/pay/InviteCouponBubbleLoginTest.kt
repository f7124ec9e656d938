package com.calnevio.user.pay

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.ShareContent
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.conversation.conversation.impl.MessageSender
import com.calnevio.conversation.conversation.impl.SendInfo
import com.calnevio.user.activity.coupon.merge.MergeCouponActivity
import com.calnevio.user.activity.shop.BatShopActivity
import com.calnevio.user.vm.BatShopViewModel
import com.dorlarix.im.PbPayment
import kotlin.concurrent.thread
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bubble.BubbleRepository
import com.calnevio.base.http.LocalServer
import com.calnevio.user.BubbleUseController
import com.calnevio.user.activity.bubble.BubbleShopActivity
import com.calnevio.user.activity.coupon.CouponActivity
import com.calnevio.user.activity.coupon.CouponRepository
import com.calnevio.user.activity.coupon.CouponViewModel
import com.calnevio.user.activity.coupon.merge.MergeVipViewModel
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.SelectCouponActivity
import com.calnevio.user.activity.pretty.InviterActivity
import com.calnevio.user.activity.pretty.PrettyNumDetailActivity
import com.calnevio.user.activity.pretty.PrettyNumSquareActivity
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.calnevio.user.dialog.BindInviterDialog
import com.calnevio.user.vm.BubbleShopVM
import com.calnevio.user.vm.PrettyNumVM
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.utils.SpUserHelper
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The free paths of the shop: binding an inviter from the inviter page's button, once and
 * never oneself, which brings the inviter points and an invitee; using a coupon, an exp
 * coupon, which adds its experience once, and merging VIP, exp and discount coupons; the chat's
 * coupon picker, each tab with its own genre's coupons; and using a
 * free chat bubble, while a VIP bubble
 * stays closed to a user without VIP; B's invitations show on a vanity ID's detail page, and the
 * vanity square under it opens no detail again on the detail's query. The shop's grade-card entry
 * and merge-discount tile open their own pages, and a coupon given in a chat becomes B's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class InviteCouponBubbleLoginTest {
    @Test
    fun inviterIsBoundOnceAnExpCouponIsUsedOnceAndAFreeBubbleIsUsed() {
        agreeToTheNotice()
        val bob = PayKit.signUp(BOB)
        val alice = PayKit.signUp(ALICE)
        // The login stores its user off the main thread: Alice's inviter (0) is stored before the bind.
        PayKit.idleUntil { SpUserHelper.inviter == 0L }

        // The inviter page's add button opens the bind dialog.
        val page = PayKit.open(InviterActivity::class.java)
        PayKit.view<View>(page.window.decorView, "tvAddInviter").performClick()
        PayKit.shownDialog(BindInviterDialog::class.java)
        // The dialog's bind step: not oneself; B once; not again.
        assertEquals(400, bind(alice))
        assertEquals(0, bind(bob))
        assertEquals(bob, SpUserHelper.inviter)
        assertEquals(409, bind(bob))

        // An exp coupon (given by the test's call) in the coupon list, used: 50 experience, once.
        val couponId = LocalServer.backend.giveCoupon(alice, "exp_50")
        // The coupon page (Me > Coupons) lists it.
        val list = PayKit.open(CouponActivity::class.java).window.decorView
        PayKit.idleUntil { "50 exp" in PayKit.texts(list) }
        assertTrue(PayKit.texts(list).toString(), "50 exp" in PayKit.texts(list))
        val coupons = CouponViewModel()
        coupons.initSearchState(1, 3)
        coupons.loadCouponList()
        val shown = checkNotNull(PayKit.await(coupons.couponListData, coupons.errorLiveData)).second
        assertEquals(listOf(couponId), shown.map { it.coupon.userCoupon.id })
        coupons.useCoupon(shown.single().coupon)
        assertEquals(true, PayKit.await(coupons.expExchangeStatusData, coupons.errorLiveData))
        assertEquals(50.0, LocalServer.backend.experience(alice), 0.0)
        assertEquals(409, runBlocking { CouponRepository().useExp(couponId) }.code)
        // Each tab of the coupon page lists its own coupons, at each opening (its pages share the
        // app-wide view model): Used the used exp coupon, then Unused the lottery coupon only.
        LocalServer.backend.giveCoupon(alice, "lottery_1")
        repeat(2) {
            val tabs = PayKit.open(CouponActivity::class.java)
            for ((tab, shown, notShown) in listOf(Triple(1, "50 exp", "One more lottery draw"), Triple(0, "One more lottery draw", "50 exp"))) {
                PayKit.view<TabLayout>(tabs.window.decorView, "tab").getTabAt(tab)!!.select()
                val texts = { tabs.supportFragmentManager.findFragmentByTag("f$tab")?.view?.let { PayKit.texts(it) }.orEmpty() }
                PayKit.idleUntil { shown in texts() && notShown !in texts() }
                assertTrue("tab $tab: ${texts()}", shown in texts() && notShown !in texts())
            }
        }

        // A VIP coupon shows in the VIP coupon list; twelve of a month each merge into an SVIP coupon
        // on the merge page; two exp coupons of 50 merge into one of 100 and two discount coupons
        // of 90 into one of 80 on the rebate page.
        val vips = (1..12).map { LocalServer.backend.giveCoupon(alice, "vip_30d") }
        val vipList = CouponViewModel()
        vipList.initSearchState(1, 1)
        vipList.loadCouponList()
        val vipShown = checkNotNull(PayKit.await(vipList.couponListData, vipList.errorLiveData)).second
        assertTrue(vipShown.isNotEmpty() && vips.containsAll(vipShown.map { it.coupon.userCoupon.id }))
        val merge = MergeVipViewModel()
        merge.obtainCanMergeVipCoupon()
        val checked = checkNotNull(PayKit.await(merge.mergeCoupons, merge.errorLiveData)).filter { it.checked }
        assertEquals(12, checked.sumOf { it.monthNum })
        merge.mergeVipCoupon(checked.map { it.id })
        assertEquals(true, PayKit.await(merge.mergeSuccess, merge.errorLiveData))
        repeat(2) { LocalServer.backend.giveCoupon(alice, "exp_50"); LocalServer.backend.giveCoupon(alice, "discount_90") }
        for ((type, coupon) in listOf(3 to 50, 0 to 9)) {
            val rebate = MergeVipViewModel()
            rebate.getRebateCouponList(type)
            val row = checkNotNull(PayKit.await(rebate.mergeRebateLiveData, rebate.errorLiveData)).first { it.coupon == coupon }
            assertTrue(row.isEnough())
            rebate.mergeSplitDiscount(row)
            assertEquals(row, PayKit.await(rebate.mergeDiscountLiveData, rebate.errorLiveData))
        }
        // The chat's coupon picker: each tab lists its own genre's coupons, though the tabs share
        // the app-wide CouponVM: the exp tab the 100 exp coupon, the lottery tab the draw coupon, the exp tab again.
        val picker = PayKit.open(SelectCouponActivity::class.java)
        for ((tab, shown, notShown) in listOf(Triple(3, "100 exp", "draw coupon"), Triple(8, "draw coupon", "100 exp"), Triple(3, "100 exp", "draw coupon"))) {
            PayKit.view<ViewPager2>(picker.window.decorView, "viewPager").setCurrentItem(tab, false)
            val texts = { picker.supportFragmentManager.findFragmentByTag("f$tab")?.view?.let { PayKit.texts(it) }.orEmpty().joinToString() }
            PayKit.idleUntil { shown in texts() && notShown !in texts() }
            assertTrue("tab $tab: ${texts()}", shown in texts() && notShown !in texts())
        }

        // The bubble shop's free bubble through the app's bubble controller; the VIP one is refused.
        val shop = PayKit.open(BubbleShopActivity::class.java)
        val bubbles = BubbleShopVM()
        bubbles.obtainBubbleList()
        val free = checkNotNull(PayKit.await(bubbles.bubbleList, bubbles.errorLiveData)).first { it.id == 11L }
        BubbleUseController(shop).useBubble(free)
        PayKit.idleUntil { SpUserHelper.bubbleId == 11L }
        assertEquals(11L, SpUserHelper.bubbleId)
        assertEquals(403, runBlocking { BubbleRepository().bubbleUse(21, "") }?.code)

        // The shop's "Grade card" entry opens the grade cards' list, its merge-discount tile
        // the discount merge page (as the coupon page's own buttons do).
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // The shop's more arrow bounces 999999 times (BatShopActivity.startBounceAnimation), and here each
        // frame an animator asks for runs at once, so opening it would draw the bounce's 15 days: it opens
        // with the frames paused, then animators end on their next frame (duration scale 0, animations off;
        // not set before, as the activities' created callbacks of AndroidUtilCode turn a scale of 0 back to 1).
        ShadowChoreographer.setPaused(true)
        val shopPage = try { PayKit.open(BatShopActivity::class.java).window.decorView } finally { ShadowChoreographer.setPaused(false) }
        ValueAnimator.setDurationScale(0f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        ValueAnimator.setDurationScale(1f)
        PayKit.view<View>(shopPage, "buyGradeCard").performClick()
        val gradeCards = PayKit.shownDialog(BuyServiceListDialog::class.java)
        assertTrue(PayKit.texts(gradeCards.window!!.decorView).toString(), "Buy grade card" in PayKit.texts(gradeCards.window!!.decorView))
        gradeCards.dismiss()
        PayKit.view<View>(shopPage, "couponExpanded").performClick()
        val grid = PayKit.view<RecyclerView>(shopPage, "rvCoupon")
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        while (started.nextStartedActivity != null) continue
        grid.findViewHolderForAdapterPosition(BatShopViewModel().coupons.indexOfFirst { it.type == 1000 })!!.itemView.performClick()
        val mergePage = checkNotNull(started.nextStartedActivity)
        assertEquals(MergeCouponActivity::class.java.name to 0, mergePage.component?.className to mergePage.getIntExtra("merge_coupon_type", -1))
        // A coupon given in a chat to friend B (the send's coupon request, then its message) becomes B's.
        LocalServer.backend.befriend(alice, bob)
        val gift = LocalServer.backend.giveCoupon(alice, "exp_100")
        val share = PbPayment.ShareCouponGift.newBuilder().setCoupon(PbPayment.CouponUserCoupon.newBuilder().setId(gift)).build()
        var sent: Any? = null
        thread { sent = MessageSender.sendShare(SendInfo(1, bob, 0), ShareContent(1, share.toByteArray())) ?: false }
        PayKit.idleUntil { sent != null }
        assertTrue("$sent", sent != null && sent != false)

        // B sees the invitee and got the invitation's points.
        assertEquals(bob, PayKit.logInAgain(BOB))
        val bobs = CouponViewModel()
        bobs.initSearchState(1, 3)
        bobs.loadCouponList()
        assertEquals(listOf(gift), checkNotNull(PayKit.await(bobs.couponListData, bobs.errorLiveData)).second.map { it.coupon.userCoupon.id })
        val mine = PrettyNumVM()
        mine.queryMyInviteStatistics()
        assertEquals(1, checkNotNull(PayKit.await(mine.ldInviteCount, mine.errorLiveData)).invite)
        assertEquals(10, LocalServer.backend.points(bob))

        // A vanity ID's detail page from the square shows B's invitations, asking them once
        // or twice, not in a loop.
        val square = PrettyNumVM()
        square.obtainPrettyNumConfig()
        PayKit.await(square.configLiveData, square.errorLiveData)
        val config = checkNotNull(square.config)
        // the square page stays under the detail page, stopped as Android stops it
        val squarePage = Robolectric.buildActivity(PrettyNumSquareActivity::class.java, Intent().putExtra("enterType", PrettyNumEnterType.BUY)).setup().pause().stop()
        var answered = false
        VmInjector.getViewModel(PrettyNumVM::class.java).infoLiveData.observeForever { answered = true }
        while (LocalServer.server.takeRequest(1, TimeUnit.MILLISECONDS) != null) continue
        ArouterUtils.openPrettyNumDetail("1234567", config, config.listConfig.first(), PrettyNumEnterType.BUY, false)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        PayKit.open(PrettyNumDetailActivity::class.java, checkNotNull(app.nextStartedActivity))
        PayKit.idleUntil(3_000) { false }
        val asked = generateSequence { LocalServer.server.takeRequest(1, TimeUnit.MILLISECONDS) }.count { it.path == "/user/invitation/countcost" }
        assertTrue("$asked", asked in 1..2)
        // Back on the square after the detail's own number query, no detail opens again (it took that answer as its search's).
        PayKit.idleUntil { answered }
        squarePage.restart().resume()
        PayKit.idleUntil(1_000) { false }
        assertEquals(null, app.nextStartedActivity)
    }

    /** The bind dialog's last step for [uid]: 0 when bound, else the refusal's code. */
    private fun bind(uid: Long): Int {
        val vm = PrettyNumVM()
        vm.bindInviter(uid)
        PayKit.await(vm.ldBindInviter, vm.errorLiveData)
        return if (vm.ldBindInviter.value == true) 0 else checkNotNull(vm.errorLiveData.value).code
    }

    private companion object {
        const val ALICE = "13800000106"
        const val BOB = "13800000107"
    }
}
