package com.calnevio.moment.vm

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.database.DbRoom
import com.calnevio.base.http.LocalServer
import com.calnevio.base.http.LocalServer.reply
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.im.PbMoment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit.SECONDS

/** The moment search screen: hot tags and a tag search, asked of the server and shown from its answer. */
@RunWith(RobolectricTestRunner::class)
class MomentSearchViewModelTest {
    private val server = LocalServer.server

    @Test
    fun hotTagsComeFromTheServersAnswer() {
        val hot = PbMoment.MomentHotTagsEntry.newBuilder().setTag("travel").setTimes(12)
        server.enqueue(reply(PbMoment.MomentHotTagsListQueryResponse.newBuilder().addData(hot).build()))
        val vm = MomentSearchViewModel()
        vm.momentHotTags()

        assertEquals("/moment/hot/tags", server.takeRequest(10, SECONDS)!!.path)
        val end = System.currentTimeMillis() + 10_000
        while (vm.hotTagsLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("travel" to 12L), vm.hotTagsLiveData.value!!.map { it.tag to it.times })
    }

    /** A first-page search shows the server's tags (a short page: no more to load) and enters the search history. */
    @Test
    fun tagSearchShowsTheAnswerAndKeepsTheTagInHistory() {
        DbRoom.setAppContext(ApplicationProvider.getApplicationContext())
        ApiDelegate.setUid(42L)
        val found = PbMoment.MomentTagsEntry.newBuilder().setTag("travel").setTimes(3)
        server.enqueue(reply(PbMoment.MomentSearchTagsListQueryResponse.newBuilder().addData(found).build()))
        val vm = MomentSearchViewModel()
        vm.momentTagSearch(true, "trav")

        val query = PbMoment.MomentSearchTagsListQuery.parseFrom(server.takeRequest(10, SECONDS)!!.body.readByteArray())
        assertEquals(listOf(1, "trav"), listOf(query.page, query.tag))
        val end = System.currentTimeMillis() + 10_000
        while (vm.tagSearchLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val (isRefresh, hasMore, tags) = vm.tagSearchLiveData.value!!
        assertEquals(listOf(true, false, listOf("travel")), listOf(isRefresh, hasMore, tags!!.map { it.tag }))
        assertEquals(listOf("trav"), vm.historyLiveData.value!!.map { it.hisName })
    }
}
