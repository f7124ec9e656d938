package com.calnevio.base.repository

import com.calnevio.base.http.LocalServer
import com.dorlarix.im.PbPayment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponRepositoryTest {
    @Test
    fun couponDetailsComeForAllIdsInOneQuery() = runBlocking {
        LocalServer.answer("/user/payment/coupon/detail", PbPayment.CouponItemInfoQueryResponse.newBuilder()
            .addData(PbPayment.CouponItemInfo.newBuilder().setCid("c1"))
            .addData(PbPayment.CouponItemInfo.newBuilder().setCid("c2")).build())
        val result = CouponRepository().obtainCouponData(listOf("c1", "c2"))
        val request = LocalServer.takeRequest("/user/payment/coupon/detail")
        assertEquals(listOf("c1", "c2"), PbPayment.CouponItemInfoQuery.parseFrom(request.body.readByteArray()).cidsList)
        assertEquals(listOf("c1", "c2"), result.body!!.dataList.map { it.cid })
    }
}
