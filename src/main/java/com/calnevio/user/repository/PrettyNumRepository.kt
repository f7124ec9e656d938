/*
 * Builds protobuf query messages for pretty-ID (xid) and invitation operations and sends each one,
 * serialized with toRequestBody, through a Retrofit service. Every method follows the same path:
 * fill a generated builder inside apply, build it, then pass the service call as a lambda to the
 * inherited requestApi, which returns the typed ApiResponse. collectXid and listCollectXid go
 * through MomentRetrofitClient, and all the others go through BatRetrofitClient. The class keeps
 * no state between calls, so its methods can be called in any order.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbPayment
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbXid

/**
 * Declared open so it can be subclassed, but its methods are final, so a subclass can add calls
 * without replacing these.
 */
open class PrettyNumRepository : BaseRepository() {

    // 批量获取BAT ID信息查询
    suspend fun queryXidInfo(list: List<String>, flagList: List<PbXid.XidInfoQueryFlags>, idType: PbTypes.IdTypes): ApiResponse<PbXid.XidInfoQueryResponse> {
        // Every string in list shares the single idType. An empty list or flag list still builds a
        // valid message with no entries.
        val request = PbXid.XidInfoQuery.newBuilder().apply {
            this.idt = idType
            addAllXids(list)
            addAllFlags(flagList)
        }.build()

        return requestApi { BatRetrofitClient.instance.service.getXidInfo(request.toRequestBody()) }
    }

    // 兑换BAT ID查询,邀请兑换
    suspend fun exchangeXid(batId: String, grade: Int, coin: Long): ApiResponse<PbXid.XidXchQueryResponse> {
        val xidXchQuery = PbXid.XidXchQuery.newBuilder().apply {
            // The method and id type are fixed, so this call always asks for an invitation-based
            // exchange keyed by uid. Note that coin is sent in the hint field, not in a price
            // field.
            this.method = PbXid.XchMethod.XM_Invitation
            this.idt = PbTypes.IdTypes.IT_Uid
            this.grade = grade
            this.hint = coin
            this.xid = batId
        }.build()

        return requestApi { BatRetrofitClient.instance.service.exchangeXid(xidXchQuery.toRequestBody()) }
    }

    //查询列表中ID是否被占用
    suspend fun searchUser(txt: String): ApiResponse<PbUser.UserSearchQueryResponse> {
        // The search is pinned to one page of at most five ascending results (skip 0, count 5,
        // desc false), so callers cannot page past it.
        val skipCountDesc = PbTypes.SkipCountDesc.newBuilder().apply {
            this.skip = 0
            this.count = 5
            this.desc = false
        }.build()
        val userSearchQuery = PbUser.UserSearchQuery.newBuilder().apply {
            // flagValue sets the enum field by its raw number rather than by a named constant.
            this.flagValue = 1
            this.txt = txt
            this.limit = skipCountDesc
        }.build()

        return requestApi { BatRetrofitClient.instance.service.searchUsers(userSearchQuery.toRequestBody()) }
    }

    // 获取Bat ID列表
    suspend fun querySampleXids(
        idType: PbTypes.IdTypes,
        skip: Int,
        count: Int,
        grade: List<Int>,
        isDesc: Boolean = false
    ): ApiResponse<PbXid.XidListSampleQueryResponse> {

        // skip and count pass through unchecked. For example, skip 20 with count 10 skips twenty
        // entries and asks for the next ten.
        val skipCountDesc = PbTypes.SkipCountDesc.newBuilder().apply {
            this.skip = skip
            this.count = count
            this.desc = isDesc
        }.build()

        val xidListSampleQuery = PbXid.XidListSampleQuery.newBuilder().apply {
            this.idt = idType
            this.limit = skipCountDesc
            // An empty grade list adds no grade entries to the query.
            this.addAllGrade(grade)
        }.build()

        return requestApi { BatRetrofitClient.instance.service.getXidSample(xidListSampleQuery.toRequestBody()) }
    }

    // 关注靓号操作
    suspend fun collectXid(batId: String, isAttention: Boolean): ApiResponse<PbMoment.MomentCollectXidQueryResponse> {
        val xidQuery = PbMoment.MomentCollectXidQuery.newBuilder().apply {
            this.xid = batId
            // isAttention is sent as isCollect, so one endpoint serves both values of the toggle.
            this.isCollect = isAttention
        }.build()

        return requestApi { MomentRetrofitClient.instance.service.collectXid(xidQuery.toRequestBody()) }
    }

    // 获取列表
    suspend fun listCollectXid(skip: Int, count: Int): ApiResponse<PbMoment.MomentCollectXidListQueryResponse> {
        val collectXidListQuery = PbMoment.MomentCollectXidListQuery.newBuilder().apply {
            // Here count goes into a plain limit field, unlike the SkipCountDesc message the other
            // list calls use.
            this.skip = skip
            this.limit = count
        }.build()

        return requestApi { MomentRetrofitClient.instance.service.listCollectXids(collectXidListQuery.toRequestBody()) }
    }

    // 创建BatId订单
    suspend fun payNewOrderXchXid(batId: String, grade: Int, price: Long, usefulCoupon: PbPayment.CouponUserCoupon?): ApiResponse<PbXid.PayNewOrderXchXidQueryResponse> {
        val order = PbXid.PayNewOrderXchXidQuery.newBuilder().apply {
            this.xid = batId
            this.grade = grade
            // The price is sent in the coin field.
            this.coin = price
            // The running app's package name is sent with the order.
            this.pkg = UiUtil.instance.getPackageName()
            // The coupon is optional. When it is null the order carries no coupons; otherwise it
            // carries exactly this one.
            if (usefulCoupon != null) {
                addCoupons(usefulCoupon)
            }
        }.build()
        return requestApi { BatRetrofitClient.instance.service.createXchXidOrder(order.toRequestBody()) }
    }

    // 绑定邀请人id
    suspend fun bindInviter(uid: Long): ApiResponse<PbUser.UserInvitationBindInviterQueryResponse> {
        val request = PbUser.UserInvitationBindInviterQuery.newBuilder().apply {
            // Only the uid of the nested inviter message is set, and its other fields keep their
            // protobuf defaults.
            inviter = PbUser.UserInviterInfo.newBuilder().apply {
                this.uid = uid
            }.build()
        }.build()

        return requestApi { BatRetrofitClient.instance.service.bindInviter(request.toRequestBody()) }
    }

    // 邀请用户列表
    suspend fun listMyInvitees(skip: Int, count: Int, uid: Long) : ApiResponse<PbUser.UserInvitationListMyInviteesQueryResponse> {
        val request = PbUser.UserInvitationListMyInviteesQuery.newBuilder().apply {
            // The uid argument is sent in the invitee field, and results are always requested in
            // ascending order.
            this.invitee = uid
            this.limit = PbTypes.SkipCountDesc.newBuilder().apply {
                this.skip = skip
                this.count = count
                this.desc = false
            }.build()
        }.build()

        return requestApi { BatRetrofitClient.instance.service.listInvitees(request.toRequestBody()) }
    }

    // 查询微信订单是否成功
    suspend fun queryPayOrderInfo(oid: String): ApiResponse<PbXid.PayOrderInfoQueryResponse> {
        val request = PbXid.PayOrderInfoQuery.newBuilder().apply {
            this.oid = oid
        }.build()

        return requestApi { BatRetrofitClient.instance.service.getPayOrderInfo(request.toRequestBody()) }
    }

    // 获取邀请数量和当前用户Bat
    suspend fun queryInviteeCountAndCost(): ApiResponse<PbUser.UserInvitationInviteeCountAndCostQueryResponse> {
        // The builder block is empty, so the request body is the default message with no fields
        // set.
        val request = PbUser.UserInvitationInviteeCountAndCostQuery.newBuilder().apply {

        }.build()
        return requestApi { BatRetrofitClient.instance.service.countInvitationCost(request.toRequestBody()) }
    }
}
