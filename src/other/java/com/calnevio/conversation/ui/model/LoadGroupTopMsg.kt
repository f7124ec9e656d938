/*
 * Queries the server's sticky-message list for a group and posts its first entry, or null, to
 * msgTopLiveData. A sticky_changed bus event is also sent when that entry's id differs from the
 * caller's msgId, so listeners holding the old msgId learn of the change.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.conversation.ui.entity.GroupDetail
import com.dorlarix.basic.bean.Sticky
import com.dorlarix.basic.bean.StickyBus
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbNowTop

internal suspend fun GroupMembersViewModel.loadGroupTopMsg(gpDetail: GroupDetail?,gid:Long,msgId:Long)  {
    gpDetail?.run {
        // Nothing is queried or posted when gpDetail is null, or when isMember returns true for
        // the stored admin value (0 if missing).
        if (!GroupMemberType.isMember(gpDetail.myGpMDb?.admin?:0)) {
            val res = getMessageStickyRepositoryOf(this@loadGroupTopMsg).queryStickyMsgList(gid)
            // Only dataList[0] is used. A failed response or an empty list falls to the else
            // branch and posts null.
            if (res.success() && res.bodyNonNull<PbNowTop.NewsTopListQueryResponse>().dataList.size>=1) {
                val serverTopMsg = res.bodyNonNull<PbNowTop.NewsTopListQueryResponse>().dataList[0]
                // 新的置顶消息和之前的置顶消息不一致，发送事件
                if (serverTopMsg.id != msgId) {
                    BusProxy.instance.post(
                        "sticky_changed", StickyBus(
                            1, Sticky(
                                id = serverTopMsg.id,
                                content = serverTopMsg.content,
                                sendUserId = serverTopMsg.uid
                            )
                        ),
                        true
                    )
                }
                // This is posted whether or not the event was sent, so the LiveData carries the
                // server's current entry even when the id is unchanged.
                msgTopLiveData.postLiveDataValue(serverTopMsg)
            } else {
                msgTopLiveData.postLiveDataValue(null)
            }
        }
    }
}
