package com.calnevio.base.repository

import com.calnevio.base.http.LocalServer
import com.dorlarix.im.PbSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LotteryRepositoryTest {
    @Test
    fun spinningTheWheelDrawsOnTheMomentServer() = runBlocking {
        LocalServer.answer("/moment/do/dial", PbSignIn.MomentDoDialQueryResponse.newBuilder().setId(7).build())
        val result = LotteryRepository().lotteryDo(PbSignIn.MomentDialGroup.SignDialGroup)
        val request = LocalServer.takeRequest("/moment/do/dial")
        assertEquals(PbSignIn.MomentDialGroup.SignDialGroup,
            PbSignIn.MomentDoDialQuery.parseFrom(request.body.readByteArray()).group)
        assertEquals(7L, result.body!!.id)
    }
}
