/*
 * Sends a group's full label list to the server after one label is added or removed, then saves it
 * locally only if the server reports no error. Each outcome is posted to mGroupLablesLiveData as a
 * Triple of result, isAdd and the label.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.conversation.ui.entity.GroupTipEntity
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun GroupManagerViewModel.setGroupLables(
    isAdd: Boolean,
    lable: String,
    existList: MutableList<GroupTipEntity>,
    gid: Long
    ) {
    val ll =  mutableListOf<String>()
    // Removal works on the caller's existList in place, dropping every entry whose tipName
    // matches, so the caller sees the shorter list.
    if (!isAdd && lable.isNotEmpty()) {
        val iterator = existList.iterator()
        while (iterator.hasNext()) {
            val item =  iterator.next()
            if (item.tipName == lable) {
                iterator.remove()
            }
        }
    }
    // When lable is empty, no existing names are copied, so the list sent is empty on removal, or
    // holds only the empty lable on add.
    if (lable.isNotEmpty()) {
        existList.forEach {
            ll.add(it.tipName)
        }
    }
    if (isAdd) {
        ll.add(lable)
    }
    val ugp = UGP(
        gid = gid,
        type = GroupInfoEventType.LABLES,
        labesList = ll
    )
    // A null error means success; ViewError(200) marks that success for observers.
    val error = groupRepository.updateGroupInfo(ugp)
    if (error != null) {
        mGroupLablesLiveData.postLiveDataValue(Triple(error, isAdd, lable))
    }else {
        GroupDbHelper.instance.saveGroupIntro(ugp)
        mGroupLablesLiveData.postLiveDataValue(Triple(ViewError(200), isAdd, lable))
    }

}
