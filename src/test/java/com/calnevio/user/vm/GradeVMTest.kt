package com.calnevio.user.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.wight.BatRingProgressView
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The grade ranking: the server's list is shown in its order; a user the viewer dislikes is hidden but keeps his rank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class GradeVMTest {
    @Test
    fun rankingHidesDislikedUsersAndKeepsTheOthersRanks() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        SpHoldHelper.addDislikeUser(8L)
        val ranking = PbUserEx.UserPubScoreListQueryResponse.newBuilder()
        listOf(7L, 8L, 9L).forEach { ranking.addData(PbUserEx.ScoreListInfo.newBuilder().setUid(it).setScore(100.0 - it)) }
        LocalServer.answer("/user/pub/score/list", ranking.build())
        val vm = GradeVM()
        vm.refreshRankingList(PbUserEx.PeriodTypes.PeriodTypeWeek)

        val query = PbUserEx.UserPubScoreListQuery.parseFrom(LocalServer.takeRequest("/user/pub/score/list").body.readByteArray())
        assertEquals(PbUserEx.PeriodTypes.PeriodTypeWeek, query.pt)
        val end = System.currentTimeMillis() + 10_000
        while (vm.ldRankingList.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(7L to 1, 9L to 3), vm.ldRankingList.value!!.second!!.map { it.scoreInfo.uid to it.rank })
    }

    /** Today's experience: a task's row adds up all of today's logs, as the total below it does. */
    @Test
    fun todaysChatRowAddsUpEveryChatLog() {
        agreeToTheNotice()
        val logs = PbUserEx.ScoreLogInfoQueryResponse.newBuilder()
        listOf(2.0, 3.0).forEach { logs.addData(PbUserEx.ScoreLogInfo.newBuilder().setT(1).setScore(it).setEid(PbUserEx.ScoreEids.ScoreMsgUid)) }
        LocalServer.answer("/user/pub/score/log", logs.build())
        val vm = GradeVM().apply { config = ScoreGradeConfig(null) }
        vm.obtainUserTodayScoreAndScale(42L)
        idleUntil { vm.ldTodaySoreDetail.value != null }
        val (rows, _, normalTotal) = vm.ldTodaySoreDetail.value!!
        assertEquals(normalTotal, rows.first { it.eid == PbUserEx.ScoreEids.ScoreMsgUid }.score, 1e-9)
    }

    /** The ranking's next page shows its users, as the first page does. */
    @Test
    fun theRankingsNextPageShowsItsUsers() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        val ranking = PbUserEx.UserPubScoreListQueryResponse.newBuilder()
        (1L..21L).forEach { ranking.addData(PbUserEx.ScoreListInfo.newBuilder().setUid(it).setScore(100.0 - it)) }
        LocalServer.answer("/user/pub/score/list", ranking.build())
        val vm = GradeVM()
        vm.refreshRankingList(PbUserEx.PeriodTypes.PeriodTypeWeek)
        idleUntil { vm.ldRankingList.value != null }
        LocalServer.forget("/user/info")
        LocalServer.answer("/user/info", PbUser.UserInfoQueryResponse.newBuilder().addData(PbUser.UserInfo.newBuilder().setUid(21L).setName("Ann")).build())
        vm.loadMoreRanking()
        idleUntil { vm.ldRankingList.value?.first == false }
        assertEquals("Ann", vm.ldRankingList.value!!.second!!.single().userTable?.nickname)
    }

    /** The grade page's ring draws its picture scaled to a view wider than the picture. */
    @Test
    fun theRingDrawsInAViewWiderThanItsPicture() {
        val ring = BatRingProgressView(ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppLightTheme))
        ring.measure(View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY))
        ring.layout(0, 0, 450, 450)
        ring.draw(Canvas(Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888)))
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
