package com.calnevio.moment.vm

import android.os.Looper
import com.calnevio.base.http.LocalServer
import com.calnevio.base.http.LocalServer.reply
import com.dorlarix.im.PbMoment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit.SECONDS

/** The moment search screen's hot tags, asked of the server and shown from its answer. */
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
}
