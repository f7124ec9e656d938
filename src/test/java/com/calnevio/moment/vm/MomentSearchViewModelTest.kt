package com.calnevio.moment.vm

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.im.PbMoment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The moment search screen: hot tags and a tag search, asked of the server and shown from its answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class MomentSearchViewModelTest {
    @Test
    fun hotTagsComeFromTheServersAnswer() {
        val hot = PbMoment.MomentHotTagsEntry.newBuilder().setTag("travel").setTimes(12)
        LocalServer.answer("/moment/hot/tags", PbMoment.MomentHotTagsListQueryResponse.newBuilder().addData(hot).build())
        val vm = MomentSearchViewModel()
        vm.momentHotTags()

        LocalServer.takeRequest("/moment/hot/tags")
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
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        val found = PbMoment.MomentTagsEntry.newBuilder().setTag("travel").setTimes(3)
        LocalServer.answer("/moment/tags/search", PbMoment.MomentSearchTagsListQueryResponse.newBuilder().addData(found).build())
        val vm = MomentSearchViewModel()
        vm.momentTagSearch(true, "trav")

        val query = PbMoment.MomentSearchTagsListQuery.parseFrom(LocalServer.takeRequest("/moment/tags/search").body.readByteArray())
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

    /** A further page the server refuses is asked for again on the next load, not skipped. */
    @Test
    fun aFailedFurtherPageIsAskedForAgain() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        LocalServer.answer("/moment/tags/search", PbMoment.MomentSearchTagsListQueryResponse.getDefaultInstance(), 500, "busy")
        val found = PbMoment.MomentTagsEntry.newBuilder().setTag("travel").setTimes(3)
        LocalServer.answer("/moment/tags/search", PbMoment.MomentSearchTagsListQueryResponse.newBuilder().addData(found).build())
        val vm = MomentSearchViewModel()
        vm.momentTagSearch(false, "trav")
        LocalServer.takeRequest("/moment/tags/search")
        val end = System.currentTimeMillis() + 10_000
        while (vm.errorLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        vm.momentTagSearch(false, "trav")

        val retry = PbMoment.MomentSearchTagsListQuery.parseFrom(LocalServer.takeRequest("/moment/tags/search").body.readByteArray())
        assertEquals(2, retry.page)
    }
}
