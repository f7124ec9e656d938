/*
 * Renames a friend label and then syncs its members, sending each change to the server before
 * writing the local database and refreshing the in-memory list on the main thread. A new name is
 * first checked against local labels, then sent to the server, and a failure at either step ends
 * the call. The label's current friend members are then compared with newDbList: all added, all
 * removed, or a mix. Each case builds a request with callBuildLabelTagData, sends it through
 * callLoadFriendsPage, and writes users and the label row only if RequestConfig reports success.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FriendsLabelsViewModel.labelsUpdate(
    oldName: String,
    newName: String,
    lid: Long,
    newDbList: List<UserTable>?
) {
    // Both branches give newName, so toName always equals newName.
    val toName = if (oldName == newName) oldName else newName

    // 名字有变化时 先校验重名再提交修改
    if (oldName != newName) {
        // A non-null result means a label with this name already exists locally, so the server is
        // never asked.
        val nameLabelCount = Dao.getFriendLabelsDao()?.getLabelByName(toName)
        if (nameLabelCount != null) {
            errorLiveData.postLiveDataValue(
                ViewError(
                    -16001,
                    UiUtil.instance.getString2(R.string.labels_net_have)
                )
            )
            return
        }

        // The server rename comes first; the local row is changed only after it succeeds.
        val update = friendRepoOf(this@labelsUpdate).updateLabel(lid, newName)
        if (update.success()) {
            val myLabel = Dao.getFriendLabelsDao()?.getLabelById(lid)
            myLabel?.let {
                it.labels = newName
                // 更新本地标签
                Dao.getFriendLabelsDao()?.updateSuspend(it)
                // 更新内存列表
                withContext(Dispatchers.Main) {
                    // The in-memory label list is only touched on the main dispatcher.
                    labelsUpdateOnMain(myLabel)
                }
            }
        } else {
            errorLiveData.postLiveDataValue(
                ViewError(
                    update.code,
                    update.error
                )
            )
            // A failed rename also skips the member sync and the final labelsCreateLiveData post.
            return
        }
    }

    // 更新标签下的好友数据
    val list = mutableListOf<UserTable>()
    // 标签原有的成员列表
    Dao.getFriendLabelsDao()?.getLabelById(lid)?.uids?.uidList?.let {
        // Users missing from the user table or no longer friends are left out, so they are neither
        // counted as members nor sent for removal.
        for (i in it) {
            val user = Dao.getUserDao()?.getUserByUid(i.uid)
            if (user != null && user.isFriend) {
                list.add(user)
            }
        }
    }

    // If both lists are empty, none of the branches run and only the final post happens.
    if (list.isEmpty() && !newDbList.isNullOrEmpty()) {
        // 原来没有成员 全部为新增成员
        val uidList = mutableListOf<Uid>()
        val strBuf = StringBuffer("")
        val userList = mutableListOf<Any>()
        // uidList and strBuf start empty and are later handed to convertLabelsWithLocal as the
        // label's new member data.
        callBuildLabelTagData(this, lid, newDbList, true, userList, uidList, strBuf)
        val config = RequestConfig()
        callLoadFriendsPage(this, config, userList)
        // On failure the call returns before any local write and before labelsCreateLiveData is
        // posted.
        if (!config.isSuccess) {
            return
        }
        // 成功后 更新本地好友数据
        Dao.getUserDao()?.updateAllSuspend(newDbList)
        // 再更新标签实体表中的成员字段与名字
        val labelTable = DbConverter.instance.convertLabelsWithLocal(lid, toName, Uids(uidList), strBuf.toString())
        Dao.getFriendLabelsDao()?.updateSuspend(labelTable)
        withContext(Dispatchers.Main) {
            labelsUpdateOnMain(labelTable)
        }
    } else if (list.isNotEmpty() && newDbList.isNullOrEmpty()) {
        // 新成员为空 原有成员全部移除
        val userList = mutableListOf<Any>()
        callBuildLabelTagData(this, lid, list, false, userList)
        val config = RequestConfig()
        callLoadFriendsPage(this, config, userList)
        if (!config.isSuccess) {
            return
        }
        // 成功后 更新本地好友数据
        Dao.getUserDao()?.updateAllSuspend(list)
        // 再更新标签实体表中的成员字段与名字
        val labelTable = DbConverter.instance.convertLabelsWithLocal(lid, toName, Uids(null as List<Uid>?), "")
        Dao.getFriendLabelsDao()?.updateSuspend(labelTable)
        withContext(Dispatchers.Main) {
            labelsUpdateOnMain(labelTable)
        }
    } else if (list.isNotEmpty() && !newDbList.isNullOrEmpty()) {
        val changedUsers = diffUsers(list, newDbList)
        val sameUsers = callSameUsers(this, list, newDbList)
        // If the diff is empty, no member request or write happens, though a rename may already
        // have been saved.
        if (!changedUsers.isNullOrEmpty()) {
            val uidList = mutableListOf<Uid>()
            val strBuf = StringBuffer("")
            val userList = mutableListOf<Any>()
            callBuildLabelTagData(this, lid, newDbList, true, userList, uidList, strBuf)
            // 原有成员中去掉仍保留的 剩下的是被移除的成员
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val user = iterator.next()
                sameUsers?.let {
                    for (same in it) {
                        if (user.uid == same.uid) {
                            iterator.remove()
                        }
                    }
                }
            }
            // The removal part of the request is added only when some old member was dropped.
            if (list.isNotEmpty()) {
                callBuildLabelTagData(this, lid, list, false, userList)
            }
            val config = RequestConfig()
            callLoadFriendsPage(this, config, userList)
            if (!config.isSuccess) {
                return
            }
            // 成功后 更新本地好友数据
            Dao.getUserDao()?.updateAllSuspend(list)
            Dao.getUserDao()?.updateAllSuspend(newDbList)
            // 再更新标签实体表中的成员字段与名字
            val labelTable = DbConverter.instance.convertLabelsWithLocal(lid, toName, Uids(uidList), strBuf.toString())
            Dao.getFriendLabelsDao()?.updateSuspend(labelTable)
            withContext(Dispatchers.Main) {
                labelsUpdateOnMain(labelTable)
            }
        }
    }
    // This is posted only when no step above returned early.
    labelsCreateLiveData.postLiveDataValue(true)
}
