/*
 * Sends collect requests for group xids and pages through the collected list using the Moment
 * Retrofit service, with requestApi inherited through PrettyNumRepository.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle

class GroupPrettyRepository:PrettyNumRepository() {
    //关注靓号
    suspend fun attentionGroupPretty(xid: String, isCollect: Boolean) = requestApi {
        // A single call covers both directions, and the isCollect flag tells the server which one
        // to apply.
        MomentRetrofitClient.instance.getService().collectGroupXid(
            PbBottle.MomentCollectGroupXidQuery.newBuilder()
                .setXid(xid)
                .setIsCollect(isCollect)
                .build()
                .toRequestBody()
        )

    }
    //关注列表
    suspend fun obtainAttentionGroupPrettyList(skip:Int,limit:Int) = requestApi {
        // Skip and limit go into the query unchecked.
        MomentRetrofitClient.instance.getService().getCollectGroupXidList(
            PbBottle.MomentCollectGroupXidListQuery.newBuilder()
                .setSkip(skip)
                .setLimit(limit)
                .build()
                .toRequestBody()
        )
    }
}
