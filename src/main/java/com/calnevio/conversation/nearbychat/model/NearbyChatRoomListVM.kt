/*
 * Lists nearby chat rooms and joins one, publishing results through three LiveData streams.
 * obtainNearbyRoomList queries rooms for a location, filters them by a tab label and posts them to
 * ncrList. enterNcr sends a join request. On success or code 208, onGroupJoined stores the room
 * and posts it to enterNcrLiveData. On 409, leaveNCR leaves the room and then calls enterNcr
 * again. Other codes go to sendError, except 403, which is posted to enterNcrErrorLiveData; thrown
 * errors go to postThrowable.
 */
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
    val ncrList by lazy {
        MutableLiveData<List<NearbyChatRoomBean>>()
    }
    val enterNcrLiveData by lazy {
        MutableLiveData<PbGroupNB.GroupNBInfo>()
    }
    val enterNcrErrorLiveData by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Records the joined room. It trims cached data of other rooms, stores the room as current,
     * and notifies observers through enterNcrLiveData.
     */
    private fun onGroupJoined(ncrInfo: PbGroupNB.GroupNBInfo) {
        // Drop cached data of every room except the joined one
        NCRHelper.messagesByNcrId.keys.forEach {
            if (it != ncrInfo.gid) {
                NCRHelper.messagesByNcrId.remove(it)
            }
        }
        // Writing an empty byte array replaces whatever was stored under this setting.
        SpHoldHelper.setNcrDisExGrIn(emptyBytes())
        NCRLocationAndLoginManager.groupInfo = ncrInfo
        // The room-state update runs only when ownerOffTm is positive; zero or a negative value
        // skips it.
        if (ncrInfo.ownerOffTm > 0) {
            NCRMessageProcessor.instance().onRoomStateChanged(ncrInfo, true)
        }
        enterNcrLiveData.postValue(ncrInfo)
    }

    private suspend fun leaveNCR(info: PbGroupNB.GroupNBInfo) {
        val queryBuilder =
            PbGroupNB.GroupNBLeaveQuery.newBuilder().setGroup(info)
        val response = NCRRequester.instance
            .leaveGroup(queryBuilder.build()) as NMessageResponse?
        val success = 200L == response!!.code && null != response.data
        // A non-200 code or missing data reports the error and stops, so no new join is attempted.
        if (!success) {
            sendError(response.code.toInt(), response.msg)
            return
        }
        // Rejoins with the same group info; if the server answers 409 again, this leave-and-join
        // cycle repeats.
        enterNcr(info)
    }

    fun enterNcr(groupInfo: PbGroupNB.GroupNBInfo) {

        launchCatching({
            // The join request is built from the copy returned by NCRHelper.copyGroupInfo, not
            // from groupInfo itself.
            val info = NCRHelper.copyGroupInfo(groupInfo)
            val nMessageResponse = NCRRequester.instance
                .joinGroup(info) as NMessageResponse
            val success = 200L == nMessageResponse.code && null != nMessageResponse.data
            if (success) {
                val ncrInfo =
                    (nMessageResponse.data!! as PbGroupNB.GroupNBJoinQueryResponse).group
                //进入了该房间
                SpHoldHelper.setNcrGrIn(ncrInfo.toByteArray())
                onGroupJoined(ncrInfo)
                return@launchCatching
            }
            when (nMessageResponse.code) {
                // Code 208 takes the joined path without room data from the reply, so the caller's
                // groupInfo is stored and published.
                208L -> {
                    //进入了该房间
                    SpHoldHelper.setNcrGrIn(groupInfo.toByteArray())
                    onGroupJoined(groupInfo)
                }
                409L -> leaveNCR(groupInfo)
                // 403 goes to enterNcrErrorLiveData instead of the generic error path.
                403L -> enterNcrErrorLiveData.postValue(nMessageResponse.code.toInt())
                else -> sendError(nMessageResponse.code.toInt(), nMessageResponse.msg)
            }

        }) {
            // This lambda receives the throwable and forwards it to postThrowable.
            postThrowable(it)
        }

    }

    fun obtainNearbyRoomList(tabStr: String, location: PbGroupNB.LocationNB) {
        launchCatching({
            val nMessageResponse = NCRRequester.instance
                .queryNearbyGroups(location) as NMessageResponse
            val success = 200L == nMessageResponse.code && null != nMessageResponse.data
            if (success) {
                val resultList = arrayListOf<NearbyChatRoomBean>()

                (nMessageResponse.data!! as PbGroupNB.GroupNBListQueryResponse)
                    .groupsList.forEach {
                        // Example: if tabStr equals the localized all_simple string, every room is
                        // kept. With tabStr "x", only rooms labelled "x" are kept. A blank tabStr
                        // keeps every room.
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
                // The filtered list replaces the previous value even when it is empty.
                ncrList.postValue(resultList)
                return@launchCatching
            }
            // Reached when the code is not 200 or the data is null.
            sendError(nMessageResponse.code.toInt(), nMessageResponse.msg)
        }) {
            postThrowable(it)
        }
    }
}
