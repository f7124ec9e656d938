/*
 * Ignores a batch of group join applications with one request per entry, sent one after another
 * inside the coroutine. It then updates local data and posts whether at least one ignore request
 * returned 200.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GroupApplyBean
import com.calnevio.base.utils.GroupHelpUtils
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes

 /**
     *一键忽略
     */
    suspend fun GroupMembersViewModel.rejectAll(list: List<GroupApplyBean>?, gid: Long) {
        // Null or empty input posts false and touches neither the server nor the database.
        if(list == null || list.isEmpty()){
            return postLiveDataValue(rejectAllLiveData, false)
        }
        val rejectAllList = mutableListOf<Int>()
        list.forEach {
            // The position comes from indexOf, so equal beans record the index of the first match.
            val index = list.indexOf(it)
            val result =   getGroupRepositoryOf().disposeGroupApply(
                gid,
                it.eid,
                listOf(PbTypes.IdName.newBuilder().setId(it.uid).setName(it.applyUserName).build()),
                PbGroup.GroupApplyStatus.GAS_Ignored
            )
            if (result.code == 200) {
                rejectAllList.add(index)
            }
        }
        // Gets the whole list, whether or not each request returned 200.
        GroupHelpUtils.rejectAllHelperDb(gid, list)
        postLiveDataValue(rejectAllLiveData, rejectAllList.isNotEmpty())
    }
