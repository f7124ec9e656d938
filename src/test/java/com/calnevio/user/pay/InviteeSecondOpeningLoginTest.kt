package com.calnevio.user.pay

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.serialize.InvitedFriendsBean
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.user.activity.pretty.PrettyNumMainActivity
import com.calnevio.user.vm.PrettyNumVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.BatApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The invitees page opened again after an opening left with no drag: the first 18, then a drag past the end the other 4, each once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class, qualifiers = "h1000dp") // the whole page in the window: the grid's end is in reach
class InviteeSecondOpeningLoginTest {
    @Test
    fun theSecondOpeningShowsTheFirstPageThenTheRest() {
        agreeToTheNotice()
        val host = PayKit.signUp(HOST)
        val invitees = (1..22).map { k ->
            PayKit.signUp("138000004%02d".format(k)).also { bind(host) }
        }
        PayKit.logInAgain(HOST)
        // The page's pulse animation restarts itself: frames come as the clock runs only.
        ShadowChoreographer.setPaused(true)
        // The first opening, left with no drag.
        open().let { (page, shown) ->
            PayKit.idleUntil { shown().size == 18 }
            page.pause().stop().destroy()
        }
        val (page, shown) = open()
        PayKit.idleUntil(20_000) { shown().size >= 18 }
        PayKit.idleUntil(1_000) { false }
        val first = shown()
        // A finger drags the grid up, past its end.
        val grid = PayKit.view<RecyclerView>(page.get().window.decorView, "rvInvitedFriends")
        for (k in 1..10) {
            if (shown().size > 18) break
            val root = page.get().window.decorView
            val at = IntArray(2).also { grid.getLocationInWindow(it) }
            val x = at[0] + grid.width / 2f
            val t0 = SystemClock.uptimeMillis()
            for (step in 0..15) {
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 15 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                root.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 20L * step, action, x, at[1] + grid.height * (0.85f - 0.7f * minOf(step, 14) / 14f), 0))
                PayKit.idleUntil(20) { false }
            }
            PayKit.idleUntil(2_000) { shown().size > 18 }
        }
        PayKit.idleUntil(1_000) { false }
        assertEquals(listOf(invitees.take(18), invitees), listOf(first, shown()))
    }

    /** The page as the app opens it (Discover > Invite > Exchange number), and the invitees its grid shows. */
    private fun open(): Pair<ActivityController<PrettyNumMainActivity>, () -> List<Long>> {
        ArouterUtils.openPrettyNumMain()
        val intent = checkNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(PrettyNumMainActivity::class.java, intent).setup()
        val grid = PayKit.view<RecyclerView>(page.get().window.decorView, "rvInvitedFriends")
        return page to { @Suppress("UNCHECKED_CAST") ((grid.adapter as BaseQuickAdapter<InvitedFriendsBean, *>).data).filter { it.type == 0 }.map { it.uid } }
    }

    private fun bind(uid: Long) {
        val vm = PrettyNumVM()
        vm.bindInviter(uid)
        PayKit.await(vm.ldBindInviter, vm.errorLiveData)
        assertEquals(true, vm.ldBindInviter.value)
    }

    private companion object {
        const val HOST = "13800000400"
    }
}
