package com.calnevio.conversation.circle

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.bean.CircleCommentSecBean
import com.calnevio.base.bean.serialize.CircleContent
import com.calnevio.base.bean.serialize.CircleMedia
import com.calnevio.base.bean.serialize.CirclePicture
import com.calnevio.base.bean.serialize.CircleSize
import com.calnevio.conversation.R
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.conversation.circle.activity.CircleFindActivity
import com.calnevio.conversation.circle.activity.GroupCircleManagerActivity
import com.calnevio.conversation.circle.adapter.CircleFindAdapter
import com.calnevio.conversation.circle.vm.CircleRecommendVM
import com.calnevio.conversation.ui.group.GroupApplyDetailActivity
import com.calnevio.conversation.circle.adapter.CircleReportAdapter
import com.calnevio.conversation.circle.adapter.CircleReportReasons
import com.calnevio.conversation.circle.adapter.GroupCircleCommentSecAdapter
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.annotation.VmInjector
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Circle pages and posts where a part is missing: no circle info yet, a picture still holding its bitmap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class CircleErrorPathsTest {
    /** The circle's settings page, when its info cannot be had, shows the permission row as not set. */
    @Test
    fun theManagerPageWithoutCircleInfoShowsThePermissionAsNotSet() {
        agreeToTheNotice()
        // Pages open after the splash page, which clears this flag.
        BatApplication.setPrivacyAgreed(false)
        val intent = Intent(ApplicationProvider.getApplicationContext(), GroupCircleManagerActivity::class.java)
            .putExtra("group_detail_gid", 777L)
        val page = Robolectric.buildActivity(GroupCircleManagerActivity::class.java, intent).setup().get()
        val notSet = page.getString(com.dorlarix.basic.R.string.not_set)
        val end = System.currentTimeMillis() + 30_000
        while (notSet !in texts(page.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(texts(page.window.decorView).toString(), notSet in texts(page.window.decorView))
    }

    /**
     * A post's content goes to the server as JSON: a picture's bitmap, kept only while the
     * post is being made, stays out of it, and the picture's path and size come back.
     */
    @Test
    fun aPictureWithItsBitmapGoesIntoThePostContentWithoutIt() {
        val picture = CirclePicture("store/abc", CircleSize(48, 64), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val json = GsonUtils.toJson(CircleContent(text = "View", media = CircleMedia().apply { pictures?.add(picture) }))
        assertFalse(json, json.contains("bitmap"))
        val back = GsonUtils.fromJson(json, CircleContent::class.java).media!!.pictures!!.single()
        assertEquals("store/abc" to CircleSize(48, 64), back.path to back.size)
    }

    /** A reply's location follows its time; a reply without one shows no separator. */
    @Test
    fun aRepliesLocationShowsAfterItsTime() {
        val replies = GroupCircleCommentSecAdapter().apply {
            setList(listOf(CircleCommentSecBean(content = "Hi", ipAddress = "Paris"), CircleCommentSecBean(content = "Yo")))
        }
        val rows = laidOut(replies)
        val times = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTime2).text.toString() }
        assertTrue(times[0], times[0].endsWith(" · Paris"))
        assertFalse(times[1], " · " in times[1])
    }

    /** The first report reason tapped shows its tick, so the page shows what will be sent. */
    @Test
    fun theFirstReportReasonTappedShowsItsTick() {
        val reasons = CircleReportAdapter().apply { setList(listOf(CircleReportReasons(1, "Spam"), CircleReportReasons(2, "Abuse"))) }
        val rows = laidOut(reasons)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        layOut(rows)
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cbCheck).isChecked)
    }

    /** The circle finder: a full page after a short one lets the list load its next page again. */
    @Test
    fun aFullPageAfterAShortOneLoadsMoreAgain() {
        val page = circleFinder()
        val pages = VmInjector.getViewModel(CircleRecommendVM::class.java).ldRecommendCircle
        pages.value = true to (1L..3L).map { GroupCircleInfoTable(gid = it, name = "Circle $it") }
        pages.value = true to (1L..10L).map { GroupCircleInfoTable(gid = it, name = "Circle $it") }
        assertTrue(page.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore())
    }

    /** The finder's join button on a circle not joined opens the group's page, where a join is asked for. */
    @Test
    fun theFindersJoinButtonOpensTheGroupsJoinPage() {
        val page = circleFinder()
        VmInjector.getViewModel(CircleRecommendVM::class.java).ldRecommendCircle.value = true to listOf(GroupCircleInfoTable(gid = 777L, name = "Hikers"))
        // ARouter keeps the application of the first test in this JVM and starts pages from it: here, from this test's.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, page.application)
        val circles = page.findViewById<RecyclerView>(R.id.findRv).adapter as CircleFindAdapter
        val row = circles.createViewHolder(FrameLayout(page), circles.getItemViewType(0)).also { circles.bindViewHolder(it, 0) }
        row.getView<View>(R.id.btnJoin).performClick()
        var started: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            started = shadowOf(page.application).nextStartedActivity
        }
        assertEquals(GroupApplyDetailActivity::class.java.name to 777L, started?.component?.className to started?.getLongExtra("group_detail_gid", 0))
    }

    private fun circleFinder(): CircleFindActivity {
        agreeToTheNotice()
        BatApplication.setPrivacyAgreed(false)
        return Robolectric.buildActivity(CircleFindActivity::class.java).setup().get()
    }

    /** The list laid out on a page of the app, so the rows are bound as on screen. */
    private fun laidOut(adapter: RecyclerView.Adapter<*>): RecyclerView {
        agreeToTheNotice()
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(GroupCircleManagerActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), GroupCircleManagerActivity::class.java).putExtra("group_detail_gid", 777L)).setup().get()
        return RecyclerView(page).apply {
            layoutManager = LinearLayoutManager(page)
            this.adapter = adapter
            layOut(this)
        }
    }

    private fun layOut(rows: RecyclerView) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
