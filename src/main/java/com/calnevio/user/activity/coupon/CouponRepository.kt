/*
 * Wraps coupon, lottery, score and VIP-code server operations as suspend calls. Each method builds
 * one query object from its arguments with that type's builder, turns it into a request body with
 * toRequestBody, and hands requestApi from BaseRepository a lambda that calls one Retrofit
 * endpoint; requestApi's ApiResponse is returned unchanged. Three clients are used:
 * BatRetrofitClient for the list, detail and VIP calls, MomentRetrofitClient for the remove,
 * recover, score, lottery and card calls, and CouponRetrofitClient for direct coupon use. The
 * class keeps no state, so calls need no order. Several methods share one endpoint and differ only
 * in which query fields they fill.
 */
package com.calnevio.user.activity.coupon

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle.CouponStatusType
import com.dorlarix.im.PbBottle.MomentCouponRecoverQuery
import com.dorlarix.im.PbBottle.MomentCouponRecoverQueryResponse
import com.dorlarix.im.PbBottle.MomentCouponRemoveQuery
import com.dorlarix.im.PbBottle.MomentCouponRemoveQueryResponse
import com.dorlarix.im.PbBottle.MomentScoreExchangeQuery
import com.dorlarix.im.PbBottle.MomentScoreExchangeQueryResponse
import com.dorlarix.im.PbBottle.MomentUserCouponReverseQuery
import com.dorlarix.im.PbBottle.MomentUserCouponReverseQueryResponse
import com.dorlarix.im.PbBottle.MomentUserScoreQuery
import com.dorlarix.im.PbBottle.MomentUserScoreQueryResponse
import com.dorlarix.im.PbCdk.CdkVipExchangeQuery
import com.dorlarix.im.PbCdk.CdkVipExchangeQueryResponse
import com.dorlarix.im.PbMoment.CouponItemCodeQuery
import com.dorlarix.im.PbMoment.CouponItemCodeQueryResponse
import com.dorlarix.im.PbMoment.MomentUnBindingCardSendQuery
import com.dorlarix.im.PbMoment.MomentUnBindingCardSendQueryResponse
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbPayment.CouponGenre
import com.dorlarix.im.PbPayment.CouponItemInfoQuery
import com.dorlarix.im.PbPayment.CouponItemInfoQueryResponse
import com.dorlarix.im.PbPayment.CouponUserCoupon
import com.dorlarix.im.PbPayment.CouponUserCouponListMethods.CUCLM_Etm
import com.dorlarix.im.PbPayment.CouponUserCouponListQuery
import com.dorlarix.im.PbPayment.CouponUserCouponListQueryResponse
import com.dorlarix.im.PbPayment.CouponUserCouponStatus
import com.dorlarix.im.PbPayment.GroupXidCouponUseQuery
import com.dorlarix.im.PbPayment.GroupXidCouponUseQueryResponse
import com.dorlarix.im.PbPayment.NxCouponUseQuery
import com.dorlarix.im.PbPayment.UserVipCouponListQuery
import com.dorlarix.im.PbPayment.UserVipCouponListQueryResponse
import com.dorlarix.im.PbSignIn.MomentGetLotteryTimesQuery
import com.dorlarix.im.PbSignIn.MomentGetLotteryTimesQueryResponse
import com.dorlarix.im.PbTypes.SkipCountDesc

/**
 * Holds no fields. Every method reads only its own arguments, except obtainOneCoupon, which also
 * reads the server clock.
 */
class CouponRepository : BaseRepository() {
    /**
     * 折扣券列表查询
     * 排序:倒序 isDesc
     * */
    suspend fun couponList(
        status: CouponUserCouponStatus, coupon: CouponUserCoupon, isDesc: Boolean,
        genres: List<CouponGenre>
    ): ApiResponse<CouponUserCouponListQueryResponse> {
        // Skip is always 0 and count 10, so a call returns at most ten coupons from the start of
        // the list. Any further paging can only come through the coupon passed as lst, because the
        // offset is never changed here.
        val skipCountDesc =
            SkipCountDesc.newBuilder().setSkip(0).setCount(10).setDesc(isDesc).build()
        // CUCLM_Etm is fixed, so every call uses that list method; only status, genres, lst and
        // the sort direction come from the caller.
        val request =
            CouponUserCouponListQuery.newBuilder().setMethod(CUCLM_Etm).setStatus(status)
                .addAllGenre(genres).setLst(coupon).setLimit(skipCountDesc).build()
        return requestApi {
            BatRetrofitClient.instance.service.listUserCouponItems(request.toRequestBody())
        }
    }

    /**
     * 获取抽奖次数
     * */
    suspend fun couponLotteryGet(id: Long = 0L): ApiResponse<MomentGetLotteryTimesQueryResponse> {
        // The builder stays unbuilt so the id can be set only when needed. The default id of 0
        // leaves the field unset instead of sending 0 explicitly.
        val request = MomentGetLotteryTimesQuery.newBuilder();
        if (id != 0L) {
            request.setId(id)
        }
        return requestApi {
            // The query is built inside the lambda, so the build happens when requestApi runs the
            // block, not when this method starts.
            val query = request.build()
            MomentRetrofitClient.instance.service.getLotteryTimes(query.toRequestBody())
        }
    }

    /**
     * 指定折扣券见面可用/过期
     * */
    suspend fun obtainOneCoupon(
        genre: CouponGenre,
        status: CouponUserCouponStatus = CouponUserCouponStatus.CUCS_None
    ): ApiResponse<CouponUserCouponListQueryResponse> {
        // Count 1 with ascending order means the response holds at most one coupon, the first in
        // ascending order.
        val skipCountDesc =
            SkipCountDesc.newBuilder().setSkip(0).setCount(1).setDesc(false).build()
        // The lst entry carries only etm, set to the current server time from ServerSync rather
        // than the device clock, so the lookup is keyed to the server's "now".
        val couponUserCoupon =
            CouponUserCoupon.newBuilder().setEtm(ServerSync.instance.serverTime).build()
        // Unlike couponList, this takes a single genre, and status falls back to CUCS_None when
        // the caller passes none.
        val request =
            CouponUserCouponListQuery.newBuilder().setMethod(CUCLM_Etm)
                .setStatus(status)
                .addGenre(genre)
                .setLst(couponUserCoupon).setLimit(skipCountDesc).build()
        return requestApi {
            BatRetrofitClient.instance.service.listUserCouponItems(request.toRequestBody())
        }
    }

    /**
     * 根据种类删除折扣券
     * */
    suspend fun deleteCouponByGenre(
        genres: List<CouponGenre>,
        couponType: CouponStatusType
    ): ApiResponse<MomentCouponRemoveQueryResponse> {
        // All listed genres are removed in one request under one couponType. The removal by id
        // below reaches the same removeMomentCoupon endpoint.
        val request = MomentCouponRemoveQuery.newBuilder().addAllGenre(genres)
            .setCouponType(couponType).build()
        return requestApi {
            MomentRetrofitClient.instance.service.removeMomentCoupon(request.toRequestBody())
        }
    }

    /**
     * 按id和名称使用折扣券
     * */
    suspend fun usedUniName(id: Long, name: String): ApiResponse<MomentCouponRecoverQueryResponse> {
        // usedUniName, usedRelBan and usedNormalMore all send a MomentCouponRecoverQuery to
        // recoverMomentCoupon. This variant sets name, while the other two set gid.
        val request = MomentCouponRecoverQuery.newBuilder().setId(id).setName(name).build()
        return requestApi {
            MomentRetrofitClient.instance.service.recoverMomentCoupon(request.toRequestBody())
        }
    }


    suspend fun obtainDiscountCouponCode(id: Long): ApiResponse<CouponItemCodeQueryResponse> {
        val request = CouponItemCodeQuery.newBuilder().setId(id).build()
        return requestApi { MomentRetrofitClient.instance.service.getCouponCode(request.toRequestBody()) }
    }


    suspend fun deleteCouponById(
        id: Long,
        genreValue: Int,
        type: CouponStatusType
    ): ApiResponse<MomentCouponRemoveQueryResponse> {
        // The single id and raw genre int are each wrapped in a one-element list to fill the
        // repeated id and genreValue fields. For example, id 42 with genreValue 3 sends id [42]
        // and genreValue [3].
        val request =
            MomentCouponRemoveQuery.newBuilder().addAllId(listOf(id)).addAllGenreValue(listOf(genreValue))
                .setCouponType(type).build()
        return requestApi {
            MomentRetrofitClient.instance.service.removeMomentCoupon(request.toRequestBody())
        }
    }


    /**
     *使用充电优惠券
     */
    suspend fun useId(id: Long): ApiResponse<PbPayment.NxCouponUseQueryResponse> {
        // Coupon use goes through CouponRetrofitClient, not the Moment client that the
        // recover-based use methods call.
        val requests = NxCouponUseQuery.newBuilder().setId(id).build()
        return requestApi { CouponRetrofitClient.instance.service.useCoupon(requests.toRequestBody()) }
    }

    /**
     *获取经验加速器
     */
    suspend fun getExpUsedTime(): ApiResponse<MomentUserScoreQueryResponse> {
        // The query has no fields set; the server answers from the caller's session.
        val request = MomentUserScoreQuery.newBuilder().build()
        return requestApi { MomentRetrofitClient.instance.service.getMomentUserScore(request.toRequestBody()) }
    }

    /**
     *使用经验加速器
     */
    suspend fun useExp(id: Long): ApiResponse<MomentScoreExchangeQueryResponse> {
        // Only the id is sent, so which exchange takes place is decided by the server from that
        // id.
        val request = MomentScoreExchangeQuery.newBuilder().setId(id).build()
        return requestApi { MomentRetrofitClient.instance.service.exchangeMomentScore(request.toRequestBody()) }
    }

    /**
     *使用绑定优惠券
     */
    suspend fun giveModifyBindCardById(
        xid: String,
        id: Long
    ): ApiResponse<MomentUnBindingCardSendQueryResponse> {
        // Pairs the string xid with the coupon id; both are always set, with no default for
        // either.
        val request =
            MomentUnBindingCardSendQuery.newBuilder().setXid(xid).setId(id).build()
        return requestApi {
            MomentRetrofitClient.instance.service.sendUnbindingCardWithResult(request.toRequestBody())
        }
    }

    /**
     *拿回折扣券
     */
    suspend fun recallCoupon(id: Long):
            ApiResponse<MomentUserCouponReverseQueryResponse> {
        // Only the id goes to reverseUserCoupon; what is taken back is chosen by the server from
        // that id alone.
        val request =
            MomentUserCouponReverseQuery.newBuilder()
                .setId(id)
                .build()
        return requestApi {
            MomentRetrofitClient.instance.service.reverseUserCoupon(request.toRequestBody())
        }
    }

    /**
     *使用只分期优惠券
     */
    suspend fun usedRelBan(id:Long,gid:Long):ApiResponse<MomentCouponRecoverQueryResponse>{
        // Both id and gid are required here, while usedNormalMore lets gid default.
        val request= MomentCouponRecoverQuery.newBuilder().setId(id).setGid(gid).build()
        return requestApi {
            MomentRetrofitClient.instance.service.recoverMomentCoupon(request.toRequestBody())
        }
    }

    /**
     *使用微分期优惠券
     */
    suspend fun usedNormalMore(id:Long,gid: Long=0L):ApiResponse<MomentCouponRecoverQueryResponse>{
        // gid is set even when it is the default 0L, unlike couponLotteryGet, which skips a zero
        // id. Otherwise the request is built exactly like usedRelBan's.
        val request= MomentCouponRecoverQuery.newBuilder().setId(id).setGid(gid).build()
        return requestApi {
            MomentRetrofitClient.instance.service.recoverMomentCoupon(request.toRequestBody())
        }
    }

    /**
     *使用高级兑换券
     */
    suspend fun useGroupPrettyCoupon(gid: Long, id: Long): ApiResponse<GroupXidCouponUseQueryResponse> {
        // gid and id are set together in one GroupXidCouponUseQuery and sent to payGroupCouponUse
        // on CouponRetrofitClient.
        val request= GroupXidCouponUseQuery.newBuilder().setGid(gid).setId(id).build()
        return requestApi {
            CouponRetrofitClient.instance.service.payGroupCouponUse(request.toRequestBody())
        }
    }

    /**
     *查询折扣券详情
     */
    suspend fun couponDetail(cids:List<String>):ApiResponse<CouponItemInfoQueryResponse>{
        // Every cid in the list goes into one request, so details for several coupons come back in
        // a single response.
        val request= CouponItemInfoQuery.newBuilder().addAllCids(cids).build()
        return requestApi {
            BatRetrofitClient.instance.service.getCouponItemInfo(request.toRequestBody())
        }
    }

    /**
     *vip类型折扣券查询
     */
    suspend fun vipCouponList(
        page: Int, count: Long, isVip: Boolean
    ): ApiResponse<UserVipCouponListQueryResponse> {
        // page (Int) and count (Long) are passed through unchanged; unlike couponList, paging here
        // is fully under the caller's control.
        val request =
            UserVipCouponListQuery.newBuilder().setPage(page).setCount(count).setVip(isVip).build()
        return requestApi {
            BatRetrofitClient.instance.service.listViplistCoupons(request.toRequestBody())
        }
    }


    /**
     *Vip兑换码兑换
     */
    suspend fun vipExchange(cdkey: Long): ApiResponse<CdkVipExchangeQueryResponse> {
        // The key is sent as a Long, so a caller holding a text code must convert it to a number
        // first.
        val request = CdkVipExchangeQuery.newBuilder().setCdkey(cdkey).build()
        return requestApi {
            BatRetrofitClient.instance.service.exchangeCdkeyVip(request.toRequestBody())
        }
    }
}
