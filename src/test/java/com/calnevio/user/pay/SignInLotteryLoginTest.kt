package com.calnevio.user.pay

import android.widget.TextView
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.IntegralActivity
import com.calnevio.base.viewmodel.LotteryVM
import com.calnevio.conversation.ui.welfare.model.WelfareRepository
import com.calnevio.user.vm.GradeVM
import com.calnevio.user.vm.ScoreVM
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbSignIn
import com.dorlarix.im.PbUserEx
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The free score paths: the welfare page's sign-in gives points and experience by the
 * server's rules, once a day; the score lottery costs its draw price in points and is refused
 * without them; the grade ranking lists the user until the ranking switch hides them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class SignInLotteryLoginTest {
    @Test
    fun signInGivesPointsALotteryDrawSpendsThemAndTheSwitchHidesTheUserFromTheRanking() {
        agreeToTheNotice()
        val uid = PayKit.signUp(PHONE)
        val lottery = LotteryVM()
        lottery.getLotteryPrizeList(PbSignIn.MomentDialGroup.ScorePrizeGroup)
        assertEquals(8, PayKit.await(lottery.ldLotteryPrize, lottery.errorLiveData)?.size)
        val price = lottery.getScore()
        assertEquals(10, price)

        // No points yet: the draw is refused and nothing is spent.
        lottery.scoreLotteryDo()
        assertEquals(0, PayKit.await(lottery.ldScoreLottery)?.first)
        assertEquals(0, LocalServer.backend.points(uid))

        // The sign-in of today, as the welfare page sends it: today's bit, 10 points, 10 experience.
        val welfare = WelfareRepository()
        val today = SimpleUtils.getTodayWeekDay()
        val signed = runBlocking { welfare.userSignIn(today) }
        assertTrue(signed.successExt())
        assertEquals(today.number, signed.body!!.days and today.number)
        assertEquals(10, points())
        // The points page shows them.
        val page = PayKit.open(IntegralActivity::class.java)
        val shown = PayKit.view<TextView>(page.window.decorView, "tvIntegral")
        PayKit.idleUntil { "10" in shown.text }
        assertTrue(shown.text.toString(), "10" in shown.text)
        // Once a day; and no day but today (a missed day needs a make-up chance, which needs a video).
        assertEquals(409, runBlocking { welfare.userSignIn(today) }.code)
        val other = if (today == PbSignIn.MomentSignWeekDay.Monday) PbSignIn.MomentSignWeekDay.Tuesday else PbSignIn.MomentSignWeekDay.Monday
        assertEquals(403, runBlocking { welfare.userSignIn(other) }.code)
        assertEquals(10, points())

        // One draw costs the price; the prize (points, a coupon or nothing) is what the server drew.
        lottery.ldScoreLottery.value = null
        lottery.errorLiveData.value = null
        lottery.scoreLotteryDo()
        val (result, prize) = checkNotNull(PayKit.await(lottery.ldScoreLottery, lottery.errorLiveData))
        assertEquals(1, result)
        val won = if (prize!!.type == PbSignIn.MomentWelfareType.WelfareScoreAdd) prize.exp.toInt() else 0
        assertEquals(10 - price + won, points())

        // The experience ranking of the day lists the user with the sign-in's experience.
        val grade = GradeVM()
        grade.refreshRankingList(PbUserEx.PeriodTypes.PeriodTypeDay)
        val ranked = checkNotNull(PayKit.await(grade.ldRankingList, grade.errorLiveData)).second.orEmpty()
        assertEquals(listOf(uid to 10.0), ranked.map { it.scoreInfo.uid to it.scoreInfo.score })
        // The ranking dialog's "hide me" item: the switch is stored and the ranking leaves the user out.
        assertTrue(SpUserHelper.isGradeBit0Clear())
        grade.switchGradeRanking(false)
        assertEquals(false, PayKit.await(grade.ldSwitchGradeRanking, grade.errorLiveData))
        assertFalse(SpUserHelper.isGradeBit0Clear())
        grade.ldRankingList.value = null
        grade.refreshRankingList(PbUserEx.PeriodTypes.PeriodTypeDay)
        assertTrue(checkNotNull(PayKit.await(grade.ldRankingList, grade.errorLiveData)).second.orEmpty().isEmpty())
    }

    /** The points the score page shows. */
    private fun points(): Int {
        val vm = ScoreVM()
        vm.getUserScore()
        return checkNotNull(PayKit.await(vm.ldScore, vm.errorLiveData)).score
    }

    private companion object {
        const val PHONE = "13800000103"
    }
}
