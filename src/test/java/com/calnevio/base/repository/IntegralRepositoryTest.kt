package com.calnevio.base.repository

import com.calnevio.base.http.LocalServer
import com.calnevio.base.http.LocalServer.reply
import com.dorlarix.im.PbBottle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntegralRepositoryTest {
    private val server = LocalServer.server

    @Test
    fun pointsLedgerPagesByFifteen() = runBlocking {
        server.enqueue(reply(PbBottle.MomentUserScoreListQueryResponse.newBuilder().setScore(120).build()))
        val page = IntegralRepository().getIntegralList(15)
        val request = server.takeRequest()
        assertEquals("/moment/user/score/list", request.path)
        val query = PbBottle.MomentUserScoreListQuery.parseFrom(request.body.readByteArray())
        assertEquals(15, query.limit)
        assertEquals(15, query.skip)
        assertEquals(120, page.body!!.score)
    }
}
