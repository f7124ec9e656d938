package com.calnevio.base.repository

import com.calnevio.base.http.LocalServer
import com.calnevio.base.viewmodel.IntegralViewModel
import com.dorlarix.im.PbBottle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntegralRepositoryTest {
    @Test
    fun pointsLedgerPagesByFifteen() = runBlocking {
        LocalServer.answer("/moment/user/score/list", PbBottle.MomentUserScoreListQueryResponse.newBuilder().setScore(120).build())
        val page = IntegralRepository().getIntegralList(15)
        val request = LocalServer.takeRequest("/moment/user/score/list")
        val query = PbBottle.MomentUserScoreListQuery.parseFrom(request.body.readByteArray())
        assertEquals(15, query.limit)
        assertEquals(15, query.skip)
        assertEquals(120, page.body!!.score)
    }

    @Test
    fun loadMoreAfterAFailedOneAsksForTheSamePage() {
        LocalServer.answer("/moment/user/score/list", PbBottle.MomentUserScoreListQueryResponse.getDefaultInstance(), code = 500)
        LocalServer.answer("/moment/user/score/list", PbBottle.MomentUserScoreListQueryResponse.getDefaultInstance())
        val vm = IntegralViewModel()
        vm.obtainIntegralList(true)
        LocalServer.takeRequest("/moment/user/score/list")
        vm.obtainIntegralList(true)
        val retry = LocalServer.takeRequest("/moment/user/score/list")
        assertEquals(15, PbBottle.MomentUserScoreListQuery.parseFrom(retry.body.readByteArray()).skip)
    }
}
