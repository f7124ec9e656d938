/*
 * Shows a group's activity ranking and lets the caller query, open or close the group's score
 * reward. The ranking is paged through a Pager over GroupActiveRankPagingSource. The other actions
 * run on an IO coroutine through launchOnIoTryCatchWithDefaults, and their results are posted to
 * the LiveData fields. Closing and querying both read freeze info from GroupActiveRepository and a
 * score from CouponRepository.getExpUsedTime.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.paging.GroupActiveRankPagingSource
import com.calnevio.base.paging.getDefaultConfig
import com.calnevio.base.repository.CouponRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.repositories.GroupActiveRepository
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMoment
import kotlinx.coroutines.flow.Flow

class GroupActiveRankViewModel : BaseViewModel() {
    private val mGroupRep: GroupRepository by lazy { GroupRepository() }
    private val repCoupon: CouponRepository by lazy { CouponRepository() }
    private val mGroupActiveRep: GroupActiveRepository by lazy { GroupActiveRepository() }
    val groupSignSettingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val groupRewardCloseLiveData: MutableLiveData<Pair<Boolean, Int>> by lazy { MutableLiveData() }
    val myScoreLiveData: MutableLiveData<Pair<Int, PbMoment.MomentGroupUserScoreFreezeInfoQueryResponse?>> by lazy { MutableLiveData() }
    /**
     * Each call builds a new Pager whose factory makes a fresh paging source on every
     * invalidation, and cachedIn keeps loaded pages for the life of viewModelScope, so calling
     * again starts a separate cache.
     */
    fun groupActivePaging(gid: Long): Flow<PagingData<GUser>> {
        return Pager(
            config = getDefaultConfig(),
            initialKey = null,
            pagingSourceFactory = { GroupActiveRankPagingSource(gid, mGroupRep) }).flow.cachedIn(
            viewModelScope
        )
    }

    /**
     * 关闭
     */
    fun groupScoreRewardClose(gid: Long) {
        launchOnIoTryCatchWithDefaults({
            val res = mGroupActiveRep.groupScoreFreezeInfo(gid)?.body
            // The close endpoint is called only when hasBit1Value accepts the switch value, and a
            // missing body or switch is passed as 0L; otherwise true is reported without any close
            // call.
            if (SimpleUtils.hasBit1Value(res?.switch ?: 0L)) {
                val result = mGroupActiveRep.groupScoreRewardClose(gid)!!
                // The score is fetched whatever the close result is, so both outcomes carry it,
                // and it falls back to 0 when the body is missing.
                val response = repCoupon.getExpUsedTime()
                if (result.success()) {
                    groupRewardCloseLiveData.postLiveDataValue(Pair(true, response.body?.score ?: 0))
                } else {
                    groupRewardCloseLiveData.postLiveDataValue(Pair(false, response.body?.score ?: 0))
                    postApiError(result)
                }
            } else {
                val response = repCoupon.getExpUsedTime()
                groupRewardCloseLiveData.postLiveDataValue(Pair(true, response.body?.score ?: 0))
            }
        }, {
            // Any throwable, including the !! on a null close result, ends here as (false, 0).
            groupRewardCloseLiveData.postLiveDataValue(Pair(false, 0))
            postThrowable(it)
        })
    }

    /**
     * 开启
     */
    fun groupScoreRewardOpen(gid: Long, score: Long, max: Long, min: Long) {
        launchOnIoTryCatchWithDefaults({
            val result = mGroupActiveRep.groupScoreRewardOpen(gid, score, max, min)!!
            if (!result.success()) {
                postApiError(result)
            } else {
                // Only success is posted here; failures go through postApiError, so this LiveData
                // only ever receives true.
                groupSignSettingLiveData.postLiveDataValue(true)
            }
        }, {
            postThrowable(it)
        })
    }

    // 查询我的积分和冻结信息
    fun queryMyScore(gid: Long) {
        launchOnIoTryCatchWithDefaults({
            val scoreInfo = mGroupActiveRep.groupScoreFreezeInfo(gid)?.body
            val couponScore = repCoupon.getExpUsedTime()
            // scoreInfo is null when the freeze-info call or its body is null, and it is posted as
            // null.
            myScoreLiveData.postLiveDataValue(Pair(couponScore.body?.score ?: 0, scoreInfo))
        }, {
            // A failure posts (0, null) without calling postThrowable.
            myScoreLiveData.postLiveDataValue(Pair(0, null))
        })
    }

}
