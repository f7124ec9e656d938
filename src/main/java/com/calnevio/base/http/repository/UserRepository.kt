/*
 * Wraps protobuf queries to several Retrofit services as suspend calls run through the inherited
 * requestApi helper; each builds a query, serializes it with toRequestBody and returns the service
 * call. queryGrade builds on queryUserGrade, querying one member at a time and collecting score,
 * level and region per id.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.AppealRetrofitClient
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.http.PaymentRetrofitClient
import com.calnevio.base.repository.BaseUserRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.UserInfoExtend
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbPay
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUserEx

class UserRepository : BaseUserRepository() {

    suspend fun collectPwdConfig() = requestApi(
        {
            return@requestApi BatRetrofitClient.instance.getService().getCollectConfig(PbCollect.CollectConfigQuery.newBuilder().build().toRequestBody())
        }
    )

    /**
     * 获取会员当前点数和等级
     */
    suspend fun getSelfVipUpPoint() = requestApi(
        {
            val request = PbAppeal.AppealUserSvipGrowingPointQuery.newBuilder()
            return@requestApi AppealRetrofitClient.instance.getService().appealSvipGrowing(request.build().toRequestBody())
        }
    )

    /**
     * userData and userQueryType pick the user to look up, and sign is set on the same query.
     */
    suspend fun getUserInfoByOther(userData: String, userQueryType: PbBottle.UserQueryType, sign: PbSign.Sign) = requestApi(
        {
            val request = PbBottle.MomentGetUserInfoQuery.newBuilder().setData(userData).setType(userQueryType).setSign(sign)
            return@requestApi MomentRetrofitClient.instance.getService().getMomentUserInfo(request.build().toRequestBody())
        }
    )

    suspend fun hasSafeAnswer() = requestApi(
        {
            return@requestApi PaymentRetrofitClient.instance.getService().getSafetyIssueStatus(PbPay.SafetyIssueStatusQueryResponse.newBuilder().build().toRequestBody())
        }
    )


    /**
     * Members whose query fails are left out of the map, so callers must expect missing keys. A
     * repeated id is queried again and overwrites its entry.
     */
    suspend fun queryGrade(memberIds: List<Long>): Map<Long, UserInfoExtend> {
        if (memberIds.isEmpty()) return emptyMap()
        val userInfoMap = HashMap<Long, UserInfoExtend>()
        memberIds.forEach {
            // Requests run one after another, so total time grows with the list length.
            val response = queryUserGrade(it)
            if (response.success()) {
                val extend = UserInfoExtend()
                // On success the body is assumed to be a UserPubInfoQueryResponse.
                extend.score = (response.body!! as PbUserEx.UserPubInfoQueryResponse).data.score
                // The level is clamped to at least 1; for example, a floorScore result of 0 gives
                // level 1.
                extend.level = ScoreGradeUtils.floorScore(extend.score).let {
                    if (it < 1) 1 else it
                }
                extend.region = (response.body!! as PbUserEx.UserPubInfoQueryResponse).data.region
                // Here it is the member id again, because the let lambda's it is out of scope.
                userInfoMap[it] = extend
            }
        }
        return userInfoMap
    }


}
