package com.calnevio.base.repository

import com.calnevio.base.http.LocalServer
import com.dorlarix.im.PbSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RaffleBenefitsRepositoryTest {
    @Test
    fun prizeListComesFromItsPath() = runBlocking {
        val prize = PbSignIn.MomentTimesPrizeEntry.newBuilder().setName("vip").setWid(3).setTimes(5)
        LocalServer.answer("/moment/times/prize/list", PbSignIn.MomentTimesPrizeListQueryResponse.newBuilder().addData(prize).build())
        val result = RaffleBenefitsRepository().obtainRaffleList()
        LocalServer.takeRequest("/moment/times/prize/list")
        assertEquals(listOf(3L), result.body!!.dataList.map { it.wid })
    }
}
