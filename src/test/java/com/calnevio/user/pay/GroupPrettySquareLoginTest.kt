package com.calnevio.user.pay

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.user.activity.prettyGroup.GroupPrettySquareActivity
import com.calnevio.user.activity.prettyGroup.GroupPrettySquareDetailActivity
import com.calnevio.user.adapter.PrettyNumSquareItemAdapter
import com.calnevio.user.repository.PrettyNumRepository
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.im.PbTypes
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The group vanity number square's "See more", opened from the square: one query, then its pages list each number of the grade once, none skipped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GroupPrettySquareLoginTest {
    @Test
    fun seeMorePagesThroughEachNumberOnce() {
        agreeToTheNotice()
        PayKit.signUp("13800000191")
        val all = runBlocking { PrettyNumRepository().querySampleXids(PbTypes.IdTypes.IT_Group, 0, 0, listOf(2)) }.body!!.xidsList.map { it.xid }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        ArouterUtils.instance.openGroupPrettySquare(null)
        BatApplication.setPrivacyAgreed(false)
        val square = Robolectric.buildActivity(GroupPrettySquareActivity::class.java, checkNotNull(app.nextStartedActivity)).setup()
        val rows = PayKit.view<RecyclerView>(square.get().window.decorView, "rvGoodNum")
        PayKit.idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        square.pause().stop()
        while (LocalServer.server.takeRequest(1, TimeUnit.MILLISECONDS) != null) continue
        // "See more" of the Seven digits row (grade 2), as the square's adapter opens it
        ArouterUtils.instance.openGroupPrettySquareDetail(PrettyNumEnterType.BUY, null, 2)
        BatApplication.setPrivacyAgreed(false)
        val page = Robolectric.buildActivity(GroupPrettySquareDetailActivity::class.java, checkNotNull(app.nextStartedActivity)).setup().get()
        val list = PayKit.view<RecyclerView>(page.window.decorView, "rvGoodNum")
        val data = { (list.adapter as PrettyNumSquareItemAdapter).data.map { it.info.xid } }
        PayKit.idleUntil { data().isNotEmpty() }
        PayKit.idleUntil(2_000) { false }
        val asked = generateSequence { LocalServer.server.takeRequest(1, TimeUnit.MILLISECONDS) }.count { it.path == "/user/xid/sample" }
        val seen = data().toMutableList()
        while (seen.size < all.size) {
            val last = data()
            PayKit.view<TextView>(page.window.decorView, "tvNextGroup").performClick()
            PayKit.idleUntil { data() != last }
            PayKit.idleUntil(1_000) { false }
            seen += data()
        }
        assertEquals(listOf(1, all), listOf(asked, seen))
    }
}
