/*
 * Wraps the server calls for the collected-messages feature. Each suspend method builds one
 * protobuf query from its arguments, turns it into a request body with toRequestBody, and sends it
 * inside requestApi, inherited from BaseRepository, which yields the typed ApiResponse. Listing,
 * searching, deleting and pinning go through CouponRetrofitClient. Password and config calls go
 * through BatRetrofitClient. The class keeps no state of its own, so calls need no set order.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbTypes

class CollectionRepository : BaseRepository() {

    /**
     * 获取收藏消息列表
     */
    suspend fun getCollectionList(
        mid: Long,
        mt: PbTypes.MsgTypes,
        limit: Int,
        pwd: String,
        top: Boolean,
    ): ApiResponse<PbCollect.CollectListQueryResponse> {
        // The Int limit is widened to the Long the query field takes, and the boolean top becomes
        // CMTF_Top or CMTF_None.
        val collectListQuery = PbCollect.CollectListQuery.newBuilder()
            .setLimit(limit.toLong())
            .setMid(mid)
            .setMt(mt)
            .setPwd(pwd)
            .setTop(
                if (top) PbCollect.MsgTopFlag.CMTF_Top else PbCollect.MsgTopFlag.CMTF_None
            ).build()
        // The service call runs inside the requestApi lambda, so requestApi, not this method,
        // turns the result into the returned ApiResponse.
        return requestApi {
            CouponRetrofitClient.instance.getService()
                .listCollects(collectListQuery.toRequestBody())
        }
    }

    /**
     * 搜索收藏消息列表
     */
    suspend fun search(
        value: String,
    ): ApiResponse<PbCollect.CollectSearchQueryResponse> {
        val searchQuery = PbCollect.CollectSearchQuery.newBuilder()
            .setVal(value)
            .build()
        return requestApi {
            CouponRetrofitClient.instance.getService()
                .searchCollects(searchQuery.toRequestBody())
        }
    }

    /**
     * 删除一条收藏消息
     */
    suspend fun deleteCollect(
        id: Long,
    ): ApiResponse<PbCollect.MessageCancelCollectQueryResponse> {
        val deleteCollectionQuery = PbCollect.MessageCancelCollectQuery.newBuilder()
            .setId(id)
            .build()
        return requestApi {
            CouponRetrofitClient.instance.getService()
                .cancelCollectMessage(deleteCollectionQuery.toRequestBody())
        }
    }

    /**
     * 置顶（取消置顶）收藏消息
     */
    suspend fun setMsgTop(
        mid: Long,
        id: ByteString,
        top: Boolean,
    ): ApiResponse<PbCollect.CollectMsgTopQueryResponse> {
        // The builder stays unbuilt here so the branch below can set one field or the other before
        // build() is called.
        val deleteCollectionQuery = PbCollect.CollectMsgTopQuery.newBuilder()
        deleteCollectionQuery.setMid(mid).setId(id)
        // Both branches send the same CMTF_Top value, and the field it goes in sets the direction:
        // ons pins the message, offs unpins it.
        if (top) {
            deleteCollectionQuery.setOns(PbCollect.MsgTopFlag.CMTF_Top)
        } else {
            deleteCollectionQuery.setOffs(PbCollect.MsgTopFlag.CMTF_Top)
        }
        return requestApi {
            CouponRetrofitClient.instance.getService()
                .topCollect(deleteCollectionQuery.build().toRequestBody())
        }
    }

    /**
     * 设置收藏消息密码
     *
     * @param newPwd 新密码
     */
    suspend fun setCollectPwd(
        newPwd: String,
    ): ApiResponse<PbCollect.CollectPwdSetQueryResponse> {
        // The initial password set sends SetPwdType with only the new password, and no old
        // password or signature.
        val setCollectPwdQuery = PbCollect.CollectPwdSetQuery.newBuilder()
            .setNewPwd(newPwd)
            .setType(PbCollect.CollectConfigType.SetPwdType)
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService()
                .setCollectPwd(setCollectPwdQuery.toRequestBody())
        }
    }

    /**
     * 修改收藏消息密码
     *
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @param sign 不为空时按签名重新设置密码
     */
    suspend fun modifyCollectPwd(
        oldPwd: String,
        newPwd: String,
        sign: ByteArray?,
    ): ApiResponse<PbCollect.CollectPwdSetQueryResponse> {
        // Set, modify, signed reset and switch all share CollectPwdSetQuery and the setCollectPwd
        // endpoint; the type field is what tells the server which operation is meant.
        val modifyCollectPwdQuery = PbCollect.CollectPwdSetQuery.newBuilder()
            .setNewPwd(newPwd)
        // With a signature present, oldPwd is ignored and the request is a SetPwdType reset.
        // PbSign.Sign.parseFrom throws InvalidProtocolBufferException on malformed bytes, and
        // since this runs before requestApi the exception reaches the caller rather than an
        // ApiResponse.
        if (sign != null) {
            modifyCollectPwdQuery.setType(PbCollect.CollectConfigType.SetPwdType)
                .setSign(PbSign.Sign.parseFrom(sign))
        } else {
            // Without a signature the request is a ModifyPwdType change, and the server gets the
            // old password to check.
            modifyCollectPwdQuery.setType(PbCollect.CollectConfigType.ModifyPwdType)
                .setOldPwd(oldPwd)
        }
        return requestApi {
            BatRetrofitClient.instance.getService()
                .setCollectPwd(modifyCollectPwdQuery.build().toRequestBody())
        }
    }

    /**
     * 验证收藏消息密码
     *
     * @param pwd 密码
     */
    suspend fun verifyCollectPwd(
        pwd: String,
    ): ApiResponse<PbCollect.CollectPwdVerifyQueryResponse> {
        val verifyCollectPwdQuery = PbCollect.CollectPwdVerifyQuery.newBuilder()
            .setPwd(pwd)
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService()
                .verifyCollectPwd(verifyCollectPwdQuery.toRequestBody())
        }
    }

    /**
     * 状态变更（密码锁开启、密码锁关闭）
     *
     * @param switch true 开启，false 关闭
     *
     */
    suspend fun switchCollectPwd(
        switch: Boolean
    ): ApiResponse<PbCollect.CollectPwdSetQueryResponse> {
        // A switch request carries no password at all, only SetSwitchType and the on or off value
        // mapped from the boolean.
        val switchCollectPwdQuery = PbCollect.CollectPwdSetQuery.newBuilder()
            .setType(PbCollect.CollectConfigType.SetSwitchType)
            .setSwitch(if (switch) PbCollect.CollectSwitch.CollectSwitchOn else PbCollect.CollectSwitch.CollectSwitchOff)
            .build()
        return requestApi {
            BatRetrofitClient.instance.getService()
                .setCollectPwd(switchCollectPwdQuery.toRequestBody())
        }
    }

    /**
     * 获取收藏消息配置
     */
    suspend fun getPwdConfig(): ApiResponse<PbCollect.CollectConfigQueryResponse> {
        // The config query has no fields set, so the request only names the operation.
        val collectConfigQuery = PbCollect.CollectConfigQuery.newBuilder().build()
        return requestApi {
            BatRetrofitClient.instance.getService()
                .getCollectConfig(collectConfigQuery.toRequestBody())
        }
    }

}
