package com.calnevio.base.repository

import com.calnevio.base.http.LocalServer
import com.calnevio.base.http.LocalServer.reply
import com.dorlarix.im.PbSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RaffleBenefitsRepositoryTest {
    private val server = LocalServer.server

    @Test
    fun prizeListComesFromItsPath() = runBlocking {
        val prize = PbSignIn.MomentTimesPrizeEntry.newBuilder().setName("vip").setWid(3).setTimes(5)
        server.enqueue(reply(PbSignIn.MomentTimesPrizeListQueryResponse.newBuilder().addData(prize).build()))
        val result = RaffleBenefitsRepository().obtainRaffleList()
        assertEquals("/moment/times/prize/list", server.takeRequest().path)
        assertEquals(listOf(3L), result.body!!.dataList.map { it.wid })
    }
}
