package com.calnevio.conversation.nearbychat.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.NearbyChatRoomBean
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.http.NCRHelper
import com.calnevio.base.imp.ncr.NCRLocationAndLoginManager
import com.calnevio.base.imp.ncr.NCRMessageProcessor
import com.calnevio.base.imp.ncr.NCRRequester
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.conversation.R
import com.calnevio.socket.direct.surface.NMessageResponse
import com.calnevio.utils.expand.emptyBytes
import com.dorlarix.im.PbGroupNB

class NearbyChatRoomListVM : NearbyChatBaseViewModel() {
    val ldNCRList by lazy {
        MutableLiveData<List<NearbyChatRoomBean>>()
    }
    val ldEnterNCR by lazy {
        MutableLiveData<PbGroupNB.GroupNBInfo>()
    }
    val ldEnterNCRError by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Records the joined room. It trims cached data of other rooms, stores the room as current,
     * and notifies observers through ldEnterNCR.
     */
    private fun onGroupJoined(ncrInfo: PbGroupNB.GroupNBInfo) {
        // Drop cached data of every room except the joined one
        NCRHelper.getTempDataMap().keys.forEach {
            if (it != ncrInfo.gid) {
                NCRHelper.getTempDataMap().remove(it)
            }
        }
        SpHoldHelper.setNcrDisExGrIn(emptyBytes())
        NCRLocationAndLoginManager.setGroupInfo(ncrInfo)
        // Only a positive ownerOffTm triggers a room state change notice on join.
        if (ncrInfo.ownerOffTm > 0) {
            NCRMessageProcessor.instance().onRoomStateChanged(ncrInfo, true)
        }
        ldEnterNCR.postValue(ncrInfo)
    }

    /**
     * Called when joining returns 409: leaves the given room, then retries enterNCR with the same
     * info. Any leave result other than 200 with data is reported and stops there.
     */
    private suspend fun leaveNCR(info: PbGroupNB.GroupNBInfo) {
        val queryBuilder =
            PbGroupNB.GroupNBLeaveQuery.newBuilder().setGroup(info)
        val response = NCRRequester.instance
            .leaveGroup(queryBuilder.build()) as NMessageResponse?
        val success = 200L == response!!.code && null != response.data
        if (!success) {
            sendError(response.code.toInt(), response.msg)
            return
        }
        enterNCR(info)
    }

    fun enterNCR(groupInfo: PbGroupNB.GroupNBInfo) {

        launchTryCatch({
            val info = NCRHelper.copyGroupInfo(groupInfo)
            val nMessageResponse = NCRRequester.instance
                .joinGroup(info) as NMessageResponse
            // Success needs both code 200 and a response body. Otherwise the code alone decides
            // the outcome.
            val success = 200L == nMessageResponse.code && null != nMessageResponse.data
            if (success) {
                val ncrInfo =
                    (nMessageResponse.data!! as PbGroupNB.GroupNBJoinQueryResponse).group
                //进入了该房间
                SpHoldHelper.setNcrGrIn(ncrInfo.toByteArray())
                onGroupJoined(ncrInfo)
                return@launchTryCatch
            }
            when (nMessageResponse.code) {
                // 208 counts as joined, but the response body is not read, so the requested
                // groupInfo is stored instead.
                208L -> {
                    //进入了该房间
                    SpHoldHelper.setNcrGrIn(groupInfo.toByteArray())
                    onGroupJoined(groupInfo)
                }
                409L -> leaveNCR(groupInfo)
                // 403 goes to ldEnterNCRError instead of the generic error path.
                403L -> ldEnterNCRError.postValue(nMessageResponse.code.toInt())
                else -> sendError(nMessageResponse.code.toInt(), nMessageResponse.msg)
            }

        }) {
            postThrowableError(it)
        }

    }

    fun obtainNearbyRoomList(tabStr: String, location: PbGroupNB.LocationNB) {
        launchTryCatch({
            val nMessageResponse = NCRRequester.instance
                .queryNearbyGroups(location) as NMessageResponse
            val success = 200L == nMessageResponse.code && null != nMessageResponse.data
            if (success) {
                val resultList = arrayListOf<NearbyChatRoomBean>()

                (nMessageResponse.data!! as PbGroupNB.GroupNBListQueryResponse)
                    .groupsList.forEach {
                        // A blank tab or the localized "all" tab keeps every room. Any other tab
                        // keeps only rooms whose label equals it exactly.
                        if (!tabStr.isNullOrBlank()) {
                            if (tabStr == UiUtil.getString2(R.string.all_simple)) {
                                resultList.add(NearbyChatRoomBean(it))
                            } else if (it.label == tabStr) {
                                resultList.add(NearbyChatRoomBean(it))
                            }
                        } else {
                            resultList.add(NearbyChatRoomBean(it))
                        }
                    }
                ldNCRList.postValue(resultList)
                return@launchTryCatch
            }
            sendError(nMessageResponse.code.toInt(), nMessageResponse.msg)
        }) {
            postThrowableError(it)
        }
    }
}
