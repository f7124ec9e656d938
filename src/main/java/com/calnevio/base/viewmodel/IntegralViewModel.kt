/*
 * Loads the user's points history in pages of 15 and tags each record with a summary of its
 * month's income and spending. It exposes the total score and the records through read-only
 * LiveData. A refresh resets page, lastMonth and summary. Load-more calls carry these fields over,
 * so a month that spans two pages reuses its summary instead of querying it again.
 */
package com.calnevio.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.repository.IntegralRepository
import com.calnevio.base.repository.RaffleBenefitsRepository
import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ScoreDetail
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbBottle

/**
 * 积分
 */
class IntegralViewModel : BaseViewModel() {

    private val rep by lazy { IntegralRepository() }
    private val repScore by lazy { RaffleBenefitsRepository() }

    /**
     * The first value of the pair is isLoadMore, which tells observers whether to append to the
     * list or replace it.
     */
    private val detailLiveData = MutableLiveData<Pair<Boolean, List<ScoreDetail>?>>()
    private val detailLiveDataView: LiveData<Pair<Boolean, List<ScoreDetail>?>> = detailLiveData

    private val scoreLiveData = MutableLiveData<Int>()
    private val scoreLiveDataView: LiveData<Int> = scoreLiveData

    private var page = 0
    private var lastMonth = ""
    private var summary = ""

    /**
     * 获取月度积分的文案
     */
    private suspend fun queryScoreStatic(month: String): String {
        // Formats the first entry's outScore and inScore into the income_score string. A failed
        // call or an empty result gives an empty string.
        val response = repScore.queryScoreStatic(month)
        if (response.success() && (response.body as PbBottle.MomentUserScoreStaticQueryResponse).dataList.size > 0) {
            val score = (response.body as PbBottle.MomentUserScoreStaticQueryResponse).dataList[0]
            return UiUtil.instance.getFormattedString(
                R.string.income_score,
                score.outScore,
                score.inScore
            )
        }
        return ""
    }

    /**
     * 查询积分列表
     */
    fun obtainIntegralList(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
            lastMonth = ""
            summary = ""
        }
        launchOnIoTryCatch({
            val start = if (isLoadMore) {
                // The next page times the page size of 15. The first load-more asks for offset 15,
                // the second for 30; page advances only once a page is shown.
                (page + 1) * 15
            } else {
                0
            }
            val response = rep.getIntegralList(start)
            // Besides the error, an empty list is posted so observers still get a result for this
            // request.
            if (!response.success()) {
                sendError(response.code, response.error)
                detailLiveData.postValue(Pair(isLoadMore, arrayListOf()))
                return@launchOnIoTryCatch
            }
            val result =
                (response.body as PbBottle.MomentUserScoreListQueryResponse)
            val list = result.dataList
            val score = result.score
            // The total score is published only when loading the first page.
            if (!isLoadMore) {
                postLiveDataValue(scoreLiveData, score)
            }

            val data = ArrayList<ScoreDetail>(list.size)
            for (item in list) {
                // A summary is fetched only when the month changes. Records from months A, A, B
                // cause two queries, each awaited inside the loop.
                if (lastMonth != item.month) {
                    summary = queryScoreStatic(item.month)
                }
                lastMonth = item.month
                data.add(ScoreDetail(item.month, summary, item))
            }
            // page advances only after a successful load-more, so a failed one retries the same
            // offset.
            if (isLoadMore) page++
            detailLiveData.postValue(Pair(isLoadMore, data))
        }, { e ->
            detailLiveData.postValue(Pair(isLoadMore, arrayListOf()))
            // An exception also posts an empty list before the shared handler runs.
            handleException(e)
        })
    }

    fun getScoreLiveData(): LiveData<Int> = scoreLiveDataView

    fun getDetailLiveData(): LiveData<Pair<Boolean, List<ScoreDetail>?>> = detailLiveDataView
}
