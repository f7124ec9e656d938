package com.calnevio.base.http.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.work.repository.UserApiRepository
import com.calnevio.logger.LogUtil
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbCdk
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbSys

class ContactRepository : UserApiRepository() {
    // 优惠券赠送给群或者朋友
    suspend fun couponToFriendGet(
        uid: Long,
        id: Long,
        gid: Long,
        isGroup: Boolean,
        mid: ByteArray,
        couponName:String,
        sign: PbSign.Sign?
    ): ApiResponse<PbMoment.CouponItemVieQueryResponse> {
        val builder = PbMoment.CouponItemVieQuery
            .newBuilder()
            .setId(id)
            .setUid(uid);
        // Only group requests carry gid and sign. For a friend both are left unset even when
        // passed, and tidt is 1 instead of 3.
        if (isGroup) {
            builder.gid = gid
            builder.tidt = 3
            // Protobuf builder setters reject null, so a missing sign leaves the field unset.
            if (sign != null) {
                builder.sign = sign
            }
        } else {
            builder.tidt = 1
        }
        // copyFrom copies mid, so later writes to the caller's array do not change the request.
        builder.mid = ByteString.copyFrom(mid)
        builder.couponName = couponName;
        LogUtil.instance.logVerbose("==> tid:" + builder.tidt)
        return requestApi {
            MomentRetrofitClient.instance.getService()
                .getCouponVie(builder.build().toRequestBody())
        }
    }

    //获取优惠券信息
    suspend fun couponToFriendGetInfo(
        id: Long,
        uid: Long,
        ctm:Long
    ): ApiResponse<PbMoment.MomentUserCouponInfoQueryResponse> {
        // The query is built once before requestApi, and isNewVer is always sent as true.
        val builder = PbMoment.MomentUserCouponInfoQuery
            .newBuilder()
            .setId(id)
            .setUid(uid)
            .setCtm(ctm)
            .setIsNewVer(true)
            .build();
        return requestApi {
            MomentRetrofitClient.instance.getService()
                .getMomentUserCouponInfo(builder.toRequestBody())
        }
    }

    //获取群数量配置
    suspend fun getGroupNumConfig() : ApiResponse<PbSys.SysConfigQueryResponse> {
        // This uses the same endpoint as getScoreConfig. Only the single config name requested
        // differs.
        val query = PbSys
            .SysConfigQuery.newBuilder()
            .addAllNames(listOf("condition.a.2.4.8.json"))
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService().getSysConfig(query.toRequestBody())
        }
    }

    //获取当前积分配置
    suspend fun getScoreConfig() : ApiResponse<PbSys.SysConfigQueryResponse> {
        val query = PbSys
            .SysConfigQuery.newBuilder()
            .addAllNames(listOf("score_give.json"))
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService().getSysConfig(query.toRequestBody())
        }
    }

    // vip兑换
    suspend fun vipExchange(cdkey : Long) : ApiResponse<PbCdk.CdkVipExchangeQueryResponse>{
        val query = PbCdk.CdkVipExchangeQuery.newBuilder().setCdkey(cdkey).build()
        return requestApi {
            BatRetrofitClient.instance.getService().exchangeCdkeyVip(query.toRequestBody())
        }
    }
}
