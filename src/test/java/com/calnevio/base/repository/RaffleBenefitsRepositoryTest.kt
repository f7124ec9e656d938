package com.calnevio.base.repository

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.viewmodel.RaffleBenefitsViewModel
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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

    @Test
    @Config(application = BatApplication2::class)
    fun prizeNeedingNoScoreKeepsTheListForAUserWithoutVip() {
        agreeToTheNotice()
        LocalServer.answer("/moment/user/score", PbBottle.MomentUserScoreQueryResponse.newBuilder().setTimes(25).build())
        val free = PbSignIn.MomentTimesPrizeEntry.newBuilder().setName("free").setWid(4).setTimes(0)
        LocalServer.answer("/moment/times/prize/list", PbSignIn.MomentTimesPrizeListQueryResponse.newBuilder().addData(free).build())
        val vm = RaffleBenefitsViewModel()
        vm.obtainRaffleList()
        val end = System.currentTimeMillis() + 10_000
        while (vm.prizes.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(4L), vm.prizes.value?.map { it.id })
    }
}
