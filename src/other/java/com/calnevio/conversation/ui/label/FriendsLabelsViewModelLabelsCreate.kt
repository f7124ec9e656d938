/*
 * Creates a friend label, rejecting any name already stored locally. Otherwise the server creates
 * it, selected friends may be pushed as members, and the label row is stored and announced.
 * Outcomes go out through LiveData: errorLiveData for a duplicate name or a failed or empty reply,
 * and labelsCreateLiveData true on success. callBuildLabelTagData fills the shared uids and unames
 * buffers, which are emptied if the member push fails.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.paging.RequestConfig
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.ViewError
import com.calnevio.base.bean.serialize.Uid
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbFriend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FriendsLabelsViewModel.labelsCreate(
    labelsName: String,
    userDbList: List<UserTable>?
) {
    // If friendLabelsDao is null the lookup is null too, so the duplicate check is skipped.
    val isLabCreated = Dao.friendLabelsDao?.getLabelByName(labelsName)
    if (null != isLabCreated) {
        errorLiveData.postLiveDataValue(
            ViewError(
                -16001,
                UiUtil.getString2(R.string.labels_net_have)
            )
        )
        return
    }
    val callRes = userApiRepository.createLabel(labelsName)
    if (callRes.success()) {
        val rep = callRes.body!! as PbFriend.FriendTagCreateQueryResponse
        // Only the first returned tag is used; a success with zero tags falls through to the error
        // post.
        if (rep.dataCount != 0) {
            val data = (callRes.body!! as PbFriend.FriendTagCreateQueryResponse).dataList[0]
            val tagCtm: Long = data.ctm
            val uids: MutableList<Uid> = ArrayList()
            val unames = StringBuffer("")
            if (!userDbList.isNullOrEmpty()) {
                val followList: MutableList<Uid> = ArrayList()
                callBuildLabelTagData(
                    tagCtm,
                    userDbList,
                    isAdd = true,
                    followList = followList,
                    uids,
                    unames = unames
                )
                // 将标签成员推送给服务端
                val config2 = RequestConfig()
                callLoadFriendsPage(config2, followList)
                // 推送成功后才更新本地好友数据
                if (config2.isSuccess) {
                    Dao.userDao?.updateAllSuspend(userDbList)
                } else {
                    // On a failed member push the label is still stored locally, without members.
                    uids.clear()
                    unames.setLength(0)
                }
            }
            // Built after the push, so the row holds either the collected members or the emptied
            // buffers.
            val labelTable =
                DbConverter.convertLabelsWithLocal(tagCtm, labelsName, Uids(uids), unames.toString())
            Dao.friendLabelsDao?.insertSuspend(labelTable)
            // Observers hear of the label on the main dispatcher, and only after it has been
            // inserted.
            withContext(Dispatchers.Main) {
                labelsUpdateNotify1(labelTable)
            }
            labelsCreateLiveData.postLiveDataValue(true)
            return
        }
    }
    errorLiveData.postLiveDataValue(
        ViewError(
            callRes.code,
            callRes.error
        )
    )
}
