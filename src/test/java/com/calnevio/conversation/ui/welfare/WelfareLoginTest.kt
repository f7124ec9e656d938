package com.calnevio.conversation.ui.welfare

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.ui.welfare.model.WelfareViewModel
import com.calnevio.user.pay.PayKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Welfare: the page's sign-in count comes from /moment/times, one today until today is signed; the points shown are those credited. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class WelfareLoginTest {
    @Test
    fun todaysSignInIsCountedUntilItIsDone() {
        agreeToTheNotice()
        val me = PayKit.signUp("13800000171")
        val vm = WelfareViewModel()
        vm.requestSignInfo()
        PayKit.idleUntil { vm.leakSignLiveData.value != null || vm.errorLiveData.value != null }
        assertEquals("info: ${vm.errorLiveData.value}", listOf(0, 1), vm.leakSignLiveData.value?.let { listOf(it.days, it.nums?.signInTimes) })
        vm.leakSignLiveData.value = null
        vm.requestSign(LocalDate.now().dayOfWeek.value, false)
        PayKit.idleUntil { vm.leakSignLiveData.value != null || vm.errorLiveData.value != null }
        assertEquals("sign: ${vm.errorLiveData.value}", 0, vm.leakSignLiveData.value?.nums?.signInTimes)
        // the points the sign-in dialog congratulates on are those credited
        val signed = vm.leakSignLiveData.value!!
        assertEquals(LocalServer.backend.points(me), SimpleUtils.calcSignInPoints(signed.tagDay, signed.days, signed.initScore))
    }
}
