/*
 * Manages a group's blacklist of restricted members: it adds one member found by a search string,
 * loads the whole list from the server page by page, and removes a chosen set of users. Results
 * reach the UI only through three LiveData holders: one added entry, the full list, or the removed
 * uids. The network API, repositories and LiveData instances are created lazily through the
 * private factory objects at the end. Failures are reported through showError with either the
 * server's code and message or a fixed code (404 or -91) with a local string.
 */
package com.calnevio.conversation.ui.limit

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.SelectBoxDel
import com.calnevio.base.data.repository.FriendRepository
import com.calnevio.base.data.repository.GroupMemberRepository
import com.calnevio.base.data.repository.loadUsers
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.http.api.GroupApi
import com.calnevio.base.model.bean.serialize.GroupMemberType
import com.calnevio.base.user.UserInfoRepository
import com.calnevio.base.utils.ListFilters
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.utils.RandomNameUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.dorlarix.im.PbGroupEx.GroupUserDelInfo
import com.dorlarix.im.PbGroupEx.GroupUserDelInfoListQueryResponse
import com.dorlarix.im.PbGroupEx.GroupUserDelModifyQueryResponse
import com.dorlarix.im.PbGroupEx.GroupUserDelRemoveQueryResponse

class GroupBlackViewModel : BaseViewModel() {
    /**
     * lazy calls the factory object, a no-argument function, once on first access and then reuses
     * the instance for the life of this ViewModel.
     */
    private val apiService: GroupApi by lazy(ApiFactory)
    private val repository: FriendRepository by lazy(RepositoryFactory)
    private val memberRepository: GroupMemberRepository by lazy(MemberRepositoryFactory)

    /**
     * After a successful add it receives a single new SelectBoxDel, not the whole list, so the
     * observer must append it to its own list.
     */
    private val selectedMembersLiveData: MutableLiveData<SelectBoxDel> by lazy(SelectedMembersLiveDataFactory)

    /**
     * 选择之后更新 list
     */
    val selectedMembers: MutableLiveData<SelectBoxDel>
        get() = selectedMembersLiveData

    /**
     * After a successful removal it receives the uids that were sent to the server.
     */
    private val memberIdsLiveData: MutableLiveData<List<Long>> by lazy(MemberIdsLiveDataFactory)
    val memberIds: MutableLiveData<List<Long>>
        get() = memberIdsLiveData

    private val restrictedMembersLiveData: MutableLiveData<List<SelectBoxDel>> by lazy(RestrictedMembersLiveDataFactory)

    /**
     * 查询到的群限制成员列表
     */
    val restrictedMembers: MutableLiveData<List<SelectBoxDel>>
        get() = restrictedMembersLiveData

    /**
     * 添加群成员入群黑名单
     */
    fun addToGroupBlack(
        gid: Long, inputStr: String,
        oldList: MutableList<SelectBoxDel>
    ) {
        launch({
            // Only the first search match is used below.
            val result = memberRepository.searchUsers(inputStr, 1, 1, 1)
            if (result == null) {
                showError(
                    404,
                    ResourceUtils.getString(R.string.add_group_black_fail)
                )
                return@launch
            }
            val wi = result[0]
            val uid: Long = wi.uid
            // 不可添加自己
            if (uid == RandomNameUtils.currentUid()) {
                showError(
                    -91,
                    ResourceUtils.getString(R.string.me_cannot_add_to_group_black)
                )
                return@launch
            }
            // 不可重复添加到黑名单
            if (oldList.any { it.uDb.uid == uid }) {
                showError(
                    -91,
                    ResourceUtils.getString(R.string.add_to_group_black_repeat)
                )
                return@launch
            }
            // 加群黑名单，判断被加群的成员是否是管理员，并且是否自己有权限添加入群黑名单
            val friend = AppDatabase.groupMemberDao()
                .getGroupMember(gid, uid)
            // The caller's own member row is read only when the target is found in the local group
            // member table; otherwise the permission check below is skipped.
            val self = if (friend != null) AppDatabase.groupMemberDao()
                .getGroupMember(gid, RandomNameUtils.currentUid()) else null
            // The add is rejected when the caller counts as admin but the target does not count as
            // a plain member under GroupMemberType.
            if (friend != null && self != null && GroupMemberType.isAdmin(self.admin)
                && !GroupMemberType.isMember(friend.admin)
            ) {
                showError(
                    -91,
                    ResourceUtils.getString(R.string.mob_error_code_450)
                )
                return@launch
            }
            val response = apiService.addRestrictedMember(gid, uid, wi.name)
            if (!response.success()) {
                showError(
                    response.code,
                    response.error
                )
                return@launch
            }
            val responsePb = response.body!! as GroupUserDelModifyQueryResponse
            // A successful response whose count n is zero or less still changed nothing, so it is
            // reported as an error using the response's own code and message.
            if (responsePb.n <= 0) {
                showError(response.code, response.error)
                return@launch
            }
            // The server add has already happened here; if the user is missing from
            // UserInfoRepository, no LiveData update is posted.
            val uDb = UserInfoRepository.getUserDatabase(uid)
            if (uDb != null) {
                LiveDataUtils.setValue(
                    selectedMembers,
                    SelectBoxDel(uDb)
                )
            }
        }, { e ->
            showError(
                404,
                e.errorMessage()
            )
        })
    }


    /**
     * 获取群黑名单成员
     */
    fun queryGroupRestrictedMember(gid: Long) {
        launch({
            val list: MutableList<GroupUserDelInfo> = mutableListOf()
            // Cursor (0, 0) requests the first page; the recursive call fills list with all pages.
            queryGroupRestrictedMemberListByNet(gid, list, 0, 0)
            if (list.isEmpty()) {
                // Both an empty list and a failure post null, so observers must handle null rather
                // than an empty list.
                LiveDataUtils.setValue(restrictedMembers, null)
                return@launch
            }
            val collect: List<Long> = list.map { it.uid }
            val infoMap = repository.loadUsers(collect)
            val result = ArrayList<SelectBoxDel>()
            list.forEach {
                // Uids that loadUsers cannot resolve are dropped; the remaining entries keep the
                // server's order.
                if (infoMap[it.uid] != null)
                    result += SelectBoxDel(infoMap[it.uid]!!)
            }
            LiveDataUtils.setValue(restrictedMembers, result)
        }, { e ->
            showError(
                -91,
                e.errorMessage()
            )
            LiveDataUtils.setValue(
                restrictedMembers,
                null
            )
        })

    }

    /**
     * Keyset paging: each later page is requested with the uid and ctm of the previous page's last
     * entry. A failed response, an empty page or a page judged not full stops the recursion
     * without error, so list keeps whatever pages were already collected.
     */
    suspend fun queryGroupRestrictedMemberListByNet(
        gid: Long,
        list: MutableList<GroupUserDelInfo>,
        lastUid: Long,
        lastCTM: Long
    ) {
        val response = apiService.queryRestrictedMembers(gid, lastUid, lastCTM)
        if (!response.success()) {
            return
        }
        val body = response.body!! as GroupUserDelInfoListQueryResponse
        if (body.dataCount <= 0) {
            return
        }
        val respList = body.dataList
        // Taken before addAll; the dataCount check above ensures last() has an element.
        val lastBlack = respList.last()
        list.addAll(respList)
        // 数据 全页返回，尝试继续获取
        val fullPage = ListFilters.isFullPage(
            body.dataCount,
            50
        )
        if (fullPage) {
            queryGroupRestrictedMemberListByNet(gid, list, lastBlack.uid, lastBlack.ctm)
        }
    }

    /**
     * 移除群黑名单成员入参，被移除黑名单列表中获取
     */
    fun removeGroupRestrictedMember(
        gid: Long, userList: MutableList<UserDatabase>
    ) {
        launch({
            // All uids are removed in one request.
            val uIdList: List<Long> = userList.map { it.uid }
            val response = apiService
                .removeRestrictedMembers(gid, uIdList)
            if (!response.success()) {
                showError(
                    response.code,
                    response.error
                )
                return@launch
            }
            val body = response.body!! as GroupUserDelRemoveQueryResponse
            if (body.n <= 0) {
                showError(response.code, response.error)
                return@launch
            }
            // Posts every requested uid, not only those the server reports as removed; n is only
            // checked to be positive.
            LiveDataUtils.setValue(memberIds, userList.map { it.uid })
        }, { e ->
            showError(
                -91,
                e.errorMessage()
            )
        })
    }


    /**
     * Each factory object builds a new instance for the matching lazy property above.
     */
    private object ApiFactory : () -> GroupApi {
        override fun invoke(): GroupApi {
            return GroupApi()
        }
    }

    private object RepositoryFactory : () -> FriendRepository {
        override fun invoke(): FriendRepository {
            return FriendRepository()
        }
    }

    private object SelectedMembersLiveDataFactory : () -> MutableLiveData<SelectBoxDel> {
        override fun invoke(): MutableLiveData<SelectBoxDel> {
            return MutableLiveData<SelectBoxDel>()
        }
    }

    private object MemberIdsLiveDataFactory : () -> MutableLiveData<List<Long>> {
        override fun invoke(): MutableLiveData<List<Long>> {
            return MutableLiveData<List<Long>>()
        }
    }

    private object RestrictedMembersLiveDataFactory : () -> MutableLiveData<List<SelectBoxDel>> {
        override fun invoke(): MutableLiveData<List<SelectBoxDel>> {
            return MutableLiveData<List<SelectBoxDel>>()
        }
    }

    private object MemberRepositoryFactory : () -> GroupMemberRepository {
        override fun invoke(): GroupMemberRepository {
            return GroupMemberRepository()
        }
    }
}
