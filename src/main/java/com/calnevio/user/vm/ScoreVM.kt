/*
 * Fetches the user's score, loads the score ranking and toggles the user's ranking switch, posting
 * each result through LiveData. A refresh downloads up to 1000 ranking entries at once into
 * listAll and emits only the first 20. Later loadMoreRanking calls slice further pages from that
 * list, so they depend on a prior refresh. Before posting, each page's users are looked up by uid.
 * Any exception is posted to errorLiveData with code -10000.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.GradeRankingBean
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.activity.coupon.CouponRepository
import com.calnevio.user.repository.ScoreRepository
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbUserEx

class ScoreVM : BaseViewModel() {

    private val repCoupon by lazy { CouponRepository() }

    /**
     * Index of the next listAll entry to emit. Both loading methods advance it once per emitted
     * item, and refreshRankingList resets it to 0.
     */
    private var loadedCount = 0

    private val rankingLimit = 1000

    private val repScore by lazy { ScoreRepository() }

    /**
     * Full ranking from the last successful refresh; pages are cut from it locally instead of
     * being requested again.
     */
    val listAll by lazy { mutableListOf<PbUserEx.ScoreListInfo>() }

    private var score = 0

    val pageSize = 20

    /**
     * 当前积分
     */
    val ldScore by lazy { MutableLiveData<PbBottle.MomentUserScoreQueryResponse>() }

    /**
     * 排行榜 boolean 为true   刷新
     */
    val ldRankingList by lazy { MutableLiveData<Pair<Boolean, List<GradeRankingBean>>>() }

    val ldScoreSwitch by lazy { MutableLiveData<Boolean>() }

    /**
     * 获取用户积分及经验
     */
    fun getUserScore() {
        launchOnIoTryCatch({
            val response = repCoupon.getExpUsedTime()
            if (!disposeSimpleResult(response, true)) return@launchOnIoTryCatch
            setScore(response.body!!.score)
            ldScore.postValue(response.body!!)
        }) { throwable -> errorLiveData.postValue(ViewError(-10000, "${throwable.message}")) }
    }

    fun setScore(h: Int) {
        score = h
    }

    /**
     * 获取积分排行榜
     */
    fun loadMoreRanking() {
        launchOnIoTryCatch({
            val tempList = arrayListOf<GradeRankingBean>()
            // The upper bound is clamped to listAll.size. With 45 entries and loadedCount 40, the
            // loop runs 40 until 45, emits 5 and leaves loadedCount at 45. A further call gets an
            // empty range and posts an empty list.
            for (index in loadedCount until if (loadedCount + pageSize > listAll.size) listAll.size else loadedCount + pageSize) {
                if (index > listAll.size - 1) {
                    ldRankingList.postValue(false to tempList)
                    return@launchOnIoTryCatch
                }
                val item = listAll[index]
                val scoreInfo = GradeRankingBean(item)
                loadedCount++
                tempList.add(scoreInfo)
            }
            val uids = tempList.map { it.scoreInfo.uid }
            // Looks up user records for the whole page in one call. The result is indexed by uid
            // below to fill each bean's userTable.
            val queryUsers = UserQuerier.queryUsers(
                uids,
                3L,
                complete = true
            )

            tempList.forEach {
                it.userTable = queryUsers[it.scoreInfo.uid]
            }
            ldRankingList.postValue(false to tempList)
        }) { throwable -> errorLiveData.postValue(ViewError(-10000, "${throwable.message}")) }

    }

    fun refreshRankingList(type: PbUserEx.PeriodTypes) {
        // Reset before the coroutine starts, so the request below always sends offset 0.
        loadedCount = 0
        launchOnIoTryCatch({
            val response = repScore.obtainScoreRankingList(rankingLimit, loadedCount, type)
            if (!disposeSimpleResult(response, true)) return@launchOnIoTryCatch
            // A null dataList ends silently: listAll keeps the previous ranking and nothing is
            // posted.
            if (response.body!!.dataList == null) return@launchOnIoTryCatch
            listAll.clear()
            listAll.addAll(response.body!!.dataList)
            val tempList = arrayListOf<GradeRankingBean>()
            // The first page holds the smaller of listAll.size and pageSize. For example, 7
            // entries give 7 and 1000 give 20, and loadedCount ends at that count.
            for (index in 0 until (if (listAll.size > pageSize) pageSize else listAll.size)) {
                val item = listAll[index]
                val scoreInfo = GradeRankingBean(item)
                loadedCount++
                tempList.add(scoreInfo)
            }
            val uids = tempList.map { it.scoreInfo.uid }
            val queryUsers = UserQuerier.queryUsers(
                uids,
                3L,
                complete = true
            )
            tempList.forEach {
                it.userTable = queryUsers[it.scoreInfo.uid]
            }
            // The flag true, unlike the false from loadMoreRanking, marks this page as a refresh.
            ldRankingList.postValue(true to tempList)
        }) { throwable -> errorLiveData.postValue(ViewError(-10000, "${throwable.message}")) }
    }

    /**
     * 设置用户积分排行榜开关
     */
    fun switchScoreRanking(isOpen: Boolean) {
        launchOnIoTryCatch({
            val response = repScore.setScoreRankingSwitch(isOpen)
            if (!disposeSimpleResult(response, true)) return@launchOnIoTryCatch
            // The stored preference changes only after the server accepts the request, so a failed
            // request leaves it and ldScoreSwitch untouched.
            SpUserHelper.scoreRankingSwitch = isOpen
            ldScoreSwitch.postValue(isOpen)
        }) { throwable -> errorLiveData.postValue(ViewError(-10000, "${throwable.message}")) }

    }

}
