/*
 * Reads the group's members from the local database and posts their count to userNumLiveData. It
 * then passes the list, with 23, to refreshMemberByThousand or getAllGroupMembers depending on
 * isThousand.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun GroupMembersViewModel.loadMembersByEvent(
    gid: Long,
    isThousand: Boolean,
    ){
        // A null DAO or result becomes an empty list, so the posted count is 0.
        val allMemberList= Dao.groupMemberInfoDao?.queryGroupMemberList(gid)
            ?: arrayListOf()
        userNumLiveData.postLiveDataValue( allMemberList.size)
        LogUtils.d("走本地")
        if(isThousand){
            refreshMemberByThousand(groupId = gid, allMemberList, 23)
        }else{
            getAllGroupMembers(groupId = gid, allMemberList, 23)
        }
    }
