/*
 * Builds protobuf query messages for contact features (coupon gifting, coupon info, system config
 * lookups, VIP cdkey exchange) and sends them through requestApi with the Moment or Bat Retrofit
 * service, returning the ApiResponse. The blacklist and online-status methods instead combine
 * inherited fetch helpers with the local user table. They collect results into a list, enrich or
 * merge them, then write the rows back through Dao. Local writes are skipped when the DAO is null
 * or nothing was collected.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.paging.RequestConfig
import com.calnevio.base.work.repository.UserApiRepository
import com.calnevio.logger.LogUtil
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbCdk
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbSys
import com.dorlarix.im.PbUser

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
        // The group branch sets gid and tidt 3, and attaches sign only when it is non-null. The
        // friend branch sets tidt 1 and leaves gid and sign unset.
        if (isGroup) {
            builder.gid = gid
            builder.tidt = 3
            if (sign != null) {
                builder.sign = sign
            }
        } else {
            builder.tidt = 1
        }
        // ByteString.copyFrom copies mid, so later changes to the caller's array do not alter the
        // request.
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
        // Same request shape as getGroupNumConfig; only the requested config name differs.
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

    /**
     * 拉取完整黑名单：补全用户资料后存入本地用户表（行已标为黑名单）
     */
    suspend fun getBlackListMain() {
        val users = ArrayList<UserTable>()
        // queryBlackFromNetwork fills users in place using a page size of 200. An empty result
        // returns before any user-info lookup or insert.
        queryBlackFromNetwork(RequestConfig(pageSize = 200), users)
        if (users.isEmpty()) return
        queryUserInfo(users)
        Dao.getUserDao()?.insertAllSuspend(users)
    }

    /**
     * 发送好友验证消息（申请加好友）；remark 为验证码计数所记的标记
     */
    suspend fun sendVerificationMsg(uid: Long, msg: String, type: Int, sign: PbSign.Sign, remark: String) {
        val response = applyFriend(uid, msg, type, sign = sign)
        // If the response body is null, captchaN is passed as null, and successSaveCaptcha still
        // receives the remark.
        response.successSaveCaptcha(remark, response.body?.captchaN)
    }

    /**
     * 查询好友在线信息并写回本地用户表；users 为空时查询全部好友
     */
    suspend fun getFriendsOnline(users: List<UserTable>?) {
        // A non-null users list is used as given, and only null falls back to the locally stored
        // friends. A null DAO or a null result ends the call. For example, passing emptyList()
        // returns at the next check without any query.
        val friends = users ?: Dao.getUserDao()?.getFriendsAsync() ?: return
        if (friends.isEmpty()) return
        val onlines = mutableListOf<PbUser.UserOnlineInfo>()
        // Only uids are sent, and onlines is filled in place. applyOnlineInfos then merges it into
        // the same UserTable objects that updateAllSuspend persists.
        getUserOnline(RequestConfig(), friends.map { it.uid }, onlines)
        DbConverter.applyOnlineInfos(onlines, friends)
        Dao.getUserDao()?.updateAllSuspend(friends)
    }
}
