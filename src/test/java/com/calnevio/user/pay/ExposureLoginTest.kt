package com.calnevio.user.pay

import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.user.activity.coupon.CouponRepository
import com.calnevio.user.vm.GradeVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Exposure (the daily ranking's exposure row): a user who uses an exposure card sees
 * its showings used of those bought; another user's daily ranking shows that user, one showing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class ExposureLoginTest {
    @Test
    fun anExposureCardShowsItsUserOnOthersDailyRanking() {
        agreeToTheNotice()
        val alice = PayKit.signUp(ALICE)
        // The card (given by the test's call), used as the coupon page uses it.
        val card = LocalServer.backend.giveCoupon(alice, "exposure")
        assertTrue(runBlocking { CouponRepository().usedNormalMore(card) }.success())
        assertEquals(alice to "0/20", exposure())

        PayKit.signUp(BOB)
        assertEquals(alice to "", exposure())
        PayKit.logInAgain(ALICE)
        assertEquals(alice to "1/20", exposure())
    }

    /** The daily ranking's exposure row: the user shown and its showings used. */
    private fun exposure(): Pair<Long, String>? {
        val grade = GradeVM()
        grade.queryExposureUsers()
        return PayKit.await(grade.exposureUserLiveData)?.let { it.udb.uid to it.showTimes.toString() }
    }

    companion object {
        const val ALICE = "13800000181"
        const val BOB = "13800000182"
    }
}
