package com.calnevio.user.pay

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.logOutFirst
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.user.activity.pretty.PrettyNumSquareActivity
import com.calnevio.user.adapter.PrettyNumSquareAdapter
import com.calnevio.user.vm.PrettyNumVM
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.bean.PrettyNumEnterType
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The vanity number square, opened twice: each visit asks for numbers once and lists each number of the answer once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class PrettyNumSquareLoginTest {
    @After
    fun logOut() = logOutFirst() // so that the next test's login starts from a closed socket and database

    @Test
    fun eachVisitListsTheAnswersNumbersOnce() {
        agreeToTheNotice()
        PayKit.signUp("13800000181")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for (visit in 1..2) {
            while (LocalServer.server.takeRequest(1, TimeUnit.MILLISECONDS) != null) continue
            ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.BUY)
            // as PayKit.open: the app after its splash page
            BatApplication.setPrivacyAgreed(false)
            val page = Robolectric.buildActivity(PrettyNumSquareActivity::class.java, checkNotNull(app.nextStartedActivity)).setup()
            val list = PayKit.view<RecyclerView>(page.get().window.decorView, "rvGoodNum")
            PayKit.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            PayKit.idleUntil(2_000) { false }
            val numbers = (list.adapter as PrettyNumSquareAdapter).data.flatMap { it.listId.map { n -> n.info.xid } }
            val asked = generateSequence { LocalServer.server.takeRequest(1, TimeUnit.MILLISECONDS) }.count { it.path == "/user/xid/sample" }
            assertEquals("visit $visit", listOf(1, numbers.distinct()), listOf(asked, numbers))
            page.pause().stop().destroy()
        }
    }

    /** A number for sale typed with spaces around it is searched as that number and found. */
    @Test
    fun aNumberTypedWithSpacesIsFound() {
        agreeToTheNotice()
        PayKit.signUp("13800000182")
        val page = PayKit.open(PrettyNumSquareActivity::class.java, Intent().putExtra("enterType", PrettyNumEnterType.BUY))
        val list = PayKit.view<RecyclerView>(page.window.decorView, "rvGoodNum")
        PayKit.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val number = (list.adapter as PrettyNumSquareAdapter).data.first().listId.first().info.xid
        val input = PayKit.view<EditText>(page.window.decorView, "etSearchGoodNum")
        input.setText(" $number ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = VmInjector.getViewModel(PrettyNumVM::class.java).infoLiveData
        PayKit.idleUntil(10_000) { found.value != null }
        assertEquals(number, found.value?.info?.xid)
    }
}
