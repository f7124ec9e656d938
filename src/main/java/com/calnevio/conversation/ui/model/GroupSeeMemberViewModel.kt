/*
 * Loads one group member's details for a member screen and removes a member from a group,
 * reporting results through two LiveData fields. obtainGroupOneMembersInfo fetches the membership
 * rows for the current user and the target member. It then fetches the target's profile through
 * queryUsersInfo, stores that profile and row locally, adds local group flags and posts a
 * GroupMemberInfoExtra, or null on failure. addToGroupBlack makes two server calls in order, then
 * removes the member from local storage and posts true or false. Both run their work inside
 * launchOnIoTryCatch, so results are posted with postLiveDataValue.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.ContactQueryRepository
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.ui.entity.GroupMemberInfoExtra
import com.dorlarix.basic.bean.UserInfoExtend
import com.dorlarix.basic.utils.AnonymousUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import kotlinx.coroutines.CoroutineScope

class GroupSeeMemberViewModel : BaseViewModel() {

    private val groupRepository: GroupRepository by lazy { GroupRepository() }

    private val rep: ContactQueryRepository by lazy { ContactQueryRepository() }

    val memberInfoData: MutableLiveData<GroupMemberInfoExtra?> by lazy { MutableLiveData<GroupMemberInfoExtra?>() }

    val addBlackLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Returns the first user record paired with the extension map only when the code is 200 and
     * the body has at least one entry; any other response gives null.
     */
    suspend fun queryUsersInfo(userId: Long): Pair<PbUser.UserInfo, Map<Long, UserInfoExtend>>? {
        val userIds = longArrayOf(userId)
        val (userInfoResponse, extendMap) = rep.queryUsersInfo(true, false, *userIds)
        return if (userInfoResponse.code == 200 && userInfoResponse.body != null && userInfoResponse.body!!.dataCount > 0) {
            val userInfo = userInfoResponse.body?.dataList!![0]
            userInfo to extendMap
        } else null
    }

    fun addToGroupBlack(gid: Long, uid: Long, showName: String) {
        launchOnIoTryCatch({
            // The member-leave call runs only if this modification succeeds, and letMembersOut
            // runs only after both succeed, so a failure at either step leaves local membership
            // untouched and posts false.
            val response = groupRepository.groupLeaveModify(gid, uid, showName)
            if (response.success()) {
                val objs = listOf(PbTypes.IdName.newBuilder().setId(uid).setName(showName).build())
                val response2 = groupRepository.leaveGroupMember(gid, objs)
                if (response2.success()) {
                    GroupDbHelper.letMembersOut(listOf(uid), gid)
                    postLiveDataValue(addBlackLiveData, true)
                } else {
                    sendError(response2.code, response2.error)
                    postLiveDataValue(addBlackLiveData, false)
                }
            } else {
                sendError(response.code, response.error)
                postLiveDataValue(addBlackLiveData, false)
            }
        }, { e: Throwable ->
            sendError(-91, e.toErrorMessage())
            postLiveDataValue(addBlackLiveData, false)
        })
    }

    fun obtainGroupOneMembersInfo(gid: Long, memberId: Long) {
        launchOnIoTryCatch({
            val list = arrayListOf<Long>(SpUserHelper.uid, memberId)
            val response = groupRepository.obtainGroupOneMembersInfo(gid, list)
            val groupMember = response.body
            // If success() is false the check stops before the !!, but a successful response with
            // a null body throws, and the error callback then posts null.
            if (response.success() && groupMember?.dataCount!! > 0) {
                val info = GroupMemberInfoExtra()
                val itemsTable = response.body?.dataList!!.map {
                    DbConverter.groupMemberInfoToTable(it)
                }
                // If the profile query fails, nothing is saved and tUDb stays unset, but the
                // membership rows are still posted.
                val pair = queryUsersInfo(memberId)
                pair?.let { (user, extendMap) ->
                    val extend = extendMap[user.uid]
                    val userInfo = DbConverter.convertUserWithLocal(user, extend)
                    UserCache.saveUser(userInfo.uid, userInfo)
                    info.tUDb = userInfo

                    // Only the target member's row gets its alias filled, is written to the
                    // database and is cached; the current user's row is only returned.
                    itemsTable.forEach { item ->
                        if (item.memberId == memberId) {
                            DbConverter.fillGroupMemberAlias(userInfo, item)
                            Dao.getGroupMemberInfoDao()?.insertSuspend(item)
                            DbConverter.updateGroupMemberCache(gid, item, userInfo, true)
                        }
                    }
                }
                val sid = SpUserHelper.uid
                // When memberId equals the current uid, both rows match sid, so tMDb ends up null.
                info.mMDb = itemsTable.firstOrNull { it.memberId == sid }
                info.tMDb = itemsTable.firstOrNull { it.memberId != sid }

                // Group flags come only from the locally stored group; if none is found these
                // fields keep their default values.
                Dao.getGroupInfoDao()?.loadGroupInfo(gid)?.let {
                    info.isHelp = it.isGroupMemberHelp()
                    info.isMiniGroup = it.isMiniGroup
                    info.gXid = it.xid
                    // The anonymous name stays empty when the group is not an anonymous chat or no
                    // name is found for this member.
                    info.anonymousName = if (it.isNoNameChat()) {
                        AnonymousUtils.getAnonymousName(memberId, it.anonymous)?.first ?: ""
                    } else ""
                }

                postLiveDataValue(memberInfoData, info)
            } else {
                // A 200 response with no members sends no error and only posts null.
                if (response.code != 200) sendError(response.code, response.error)
                postLiveDataValue(memberInfoData, null)
            }
        }, { e: Throwable ->
            postLiveDataValue(memberInfoData, null)
            handleException(e)
        })
    }

}
