/*
 * Each suspend method builds a protobuf query from its arguments, turns it into a request body
 * with toRequestBody, and hands the matching service call to requestApi from BaseRepository,
 * returning the ApiResponse it produces. The methods share no state and need no call order, so
 * each request stands alone. Depending on the method, the call goes through the Appeal, Moment,
 * Bat or Coupon Retrofit client.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.AppealRetrofitClient
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx

class UserSetRepository : BaseRepository() {

    suspend fun appealIpLoc(uid: Long):ApiResponse<PbAppeal.AppealUserLocationInfoQueryResponse> {
        val query = PbAppeal.AppealUserLocationInfoQuery.newBuilder()
            .setUid(uid)
            .build()
        return requestApi { AppealRetrofitClient.service.getUserIpLoc(query.toRequestBody()) }
    }

    suspend fun getAdviceToken():ApiResponse<PbMoment.MomentGetBugTokenQueryResponse> {
        val query = PbMoment.MomentGetBugTokenQuery.newBuilder()
            .build()
        return requestApi { MomentRetrofitClient.service.getMomentBugToken(query.toRequestBody()) }
    }

    /**
     * The vip value goes into the query unchanged, and callers that omit it send 0.
     */
    suspend fun getHideUserOnlineTime(vip: Long = 0): ApiResponse<PbUserEx.VipGetOnlineInfoHiddenQueryResponse> {
        val query = PbUserEx.VipGetOnlineInfoHiddenQuery.newBuilder()
            .setVip(vip)
            .build()
        return requestApi { BatRetrofitClient.service.getVipOnlineInfoHidden(query.toRequestBody()) }
    }

    /**
     * The flag goes out as an integer: true becomes 1 and false becomes 0.
     */
    suspend fun setHideUserOnlineTime(hidden:Boolean): ApiResponse<PbUserEx.VipSetOnlineInfoHiddenQueryResponse> {
        val query = PbUserEx.VipSetOnlineInfoHiddenQuery.newBuilder()
            .setHidden(if (hidden) 1 else 0)
            .build()
        return requestApi { BatRetrofitClient.service.setVipOnlineInfoHidden(query.toRequestBody()) }
    }

    /**
     * The single area string is wrapped in a one-element list as the region field, and no other
     * field of the modify query is set here.
     */
    suspend fun setUserArea(area:String): ApiResponse<PbUserEx.UserPubBasicInfoModifyQueryResponse> {
        val query = PbUserEx.UserPubBasicInfoModifyQuery.newBuilder()
            .addAllRegion(listOf(area))
            .build()
        return requestApi { BatRetrofitClient.service.modifyUserPubBasicInfo(query.toRequestBody()) }
    }

    suspend fun userIsOpenSetPositive(uid: Long, isOff: Boolean, sign: PbSign.Sign? = null): ApiResponse<PbUser.UserSetSwitchesQueryResponse> {
        val query = PbUser.UserSetSwitchesQuery.newBuilder()
        // The isOff flag decides which field carries uid: true fills offs and false fills ons, so
        // each request sets only one of the two.
        if (isOff) query.setOffs(uid) else query.setOns(uid)
        // The sign is attached only when one is passed, and a null sign leaves the field unset.
        if (sign != null) {
            query.setSign(sign)
        }
        return requestApi { BatRetrofitClient.service.setUserSwitches(query.build().toRequestBody()) }
    }

    suspend fun userSetChatSecret(
        fid: Long,
        password: String,
        abi: Int = 0,
        type: Int = 0
    ): ApiResponse<PbFriend.FriendInfoSetQueryResponse> {
        val abs = PbFriend.FriendABS.newBuilder()
            .setPassword(password)
            .build()
        val abr = PbFriend.FriendInfoSetQuery.newBuilder()
            .setFid(fid)
        // A type of 1 sends only abi, and any other type sends only the password wrapped in a
        // FriendABS. For example, type 0 with abi 5 sends the password and drops the 5. Both paths
        // set event to true.
        if (type == 1)
            abr.addAbi(abi).setEvent(true)
        else
            abr.addAllAbs(listOf(abs)).setEvent(true)
        return requestApi { BatRetrofitClient.service.setFriendInfo(abr.build().toRequestBody()) }
    }

    suspend fun userSetPrivacy(uid: Long, struct: PbUser.UserSetsStruct? = null) : ApiResponse<PbUser.UserPrivSetQueryResponse>{
        var reqBuild = PbUser.UserPrivSetQuery.newBuilder()
        reqBuild.addAllSetsi(listOf(uid))
        // The uid always goes into setsi as a one-element list, while struct is added to setss
        // only when it is non-null.
        struct?.let { reqBuild.addAllSetss(listOf(struct)) }
        return requestApi { BatRetrofitClient.service.setPriv(reqBuild.build().toRequestBody()) }
    }

    /**
     * 更新用户基础信息
     */
    suspend fun userInfoModify(query: PbUser.UserBasicInfoModifyQuery) : ApiResponse<PbUser.UserBasicInfoModifyQueryResponse>{
        // The caller's query is sent as built, with nothing added here.
        return requestApi { CouponRetrofitClient.service.modifyBasicInfo(query.toRequestBody())}
    }

    /**
     * 根据证件号 更新用户信息
     */
    suspend fun userInfoModifyByCard(query: PbUser.UserBasicInfoModifyCardQuery): ApiResponse<PbUser.UserBasicInfoModifyCardQueryResponse>{
        // The card query is sent unchanged through the Coupon client, the same client the basic
        // info update uses.
        return requestApi { CouponRetrofitClient.service.modifyBasicCardInfo(query.toRequestBody())}
    }
}
