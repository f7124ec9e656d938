/*
 * Builds the list of group members that can be picked for an @-mention. Member rows come either
 * from the local database or from the server in pages, and each row is then filled in with user
 * details from the cache, the user table and finally a network query. Results collect in
 * appointMembers keyed by member id; after self and nameless entries are dropped, they are copied
 * into memberList, given an initial letter and sorted, and loadingState is posted true.
 * searchByKeywords filters memberList, so it finds nothing until a load has finished, and any
 * failure posts false or an empty list instead.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.ContactQueryRepository
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.ListUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.logger.AppLogger
import com.dorlarix.basic.utils.language.PinYinUtil
import java.util.Locale
import java.util.regex.Pattern

class AppointViewModel : BaseViewModel() {

    var groupId = 0L
    var isSearchOnly = false
    var enabled = false
    var memberCount = 0
        private set
    /**
     * Keyed by memberId, so duplicate ids in the input collapse to the last row; cleared and
     * rebuilt on every load.
     */
    private val appointMembers: HashMap<Long, AppointMember> by lazy { HashMap() }
    private val pageSize = 500
    private var pageOffset = 0
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val membersLiveData: MutableLiveData<List<AppointMember>> by lazy { MutableLiveData() }
    val memberList by lazy { ArrayList<AppointMember>() }
    /** The members checked for @, in check order; the selected-chips adapter shares this list. */
    val selectedItems: MutableList<AppointMember> by lazy { ArrayList() }

    fun loadAllFromDatabase() {
        launchOnIoTryCatch({
            val list = Dao.groupMemberInfoDao?.queryMembersOrderByAdmin(groupId) ?: emptyList()
            queryMemberInfo(list)
        }) {
            AppLogger.error(it)
            LiveDataUtils.postValue(loadingState, false)
        }
    }

    fun loadAllFromNetwork() {
        launchOnIoTryCatch({
            val list = ArrayList<GroupMemberTable>()
            // Must be reset before paging, because the recursive fetch only ever advances it.
            pageOffset = 0
            queryGroupMembersFromNetwork(list)
            queryMemberInfo(list)
        }) {
            AppLogger.error(it)
            LiveDataUtils.postValue(loadingState, false)
        }
    }

    /**
     * Fetches page by page into list by recursing while pages are full: 1200 members gives pages
     * of 500, 500 and 200 at offsets 0, 500 and 1000, and the short last page stops it.
     */
    private suspend fun queryGroupMembersFromNetwork(list: MutableList<GroupMemberTable>) {
        val result = ContactQueryRepository().obtainGroupMemberInfo(groupId, pageOffset, pageSize, false)
            .body?.dataList ?: emptyList()
        AppLogger.debug("==> queryGroupMembersFromNetwork. result size:${result.size}")
        if (result.isNotEmpty()) {
            for (member in result) {
                val dbMember = DbConverter.groupMemberInfoToTable(member)
                dbMember.groupId = groupId
                list.add(dbMember)
            }
            //满页时继续拉取下一页
            if (result.size >= pageSize) {
                pageOffset += pageSize
                queryGroupMembersFromNetwork(list)
            }
        }
        // An empty response leaves the stored rows alone; otherwise the group's rows are replaced,
        // and as each recursion level returns it writes the same accumulated list.
        if (list.size > 0) {
            Dao.groupMemberInfoDao?.deleteByGroupId(groupId)
            Dao.groupMemberInfoDao?.insertAllSuspend(list)
        }
    }

    private suspend fun queryMemberInfo(list: List<GroupMemberTable>) {

        AppLogger.debug("==> queryMemberInfo. size:${list.size}")
        // Counts every row, including self and members later removed for having no name.
        memberCount = list.size
        appointMembers.clear()

        val notExistIds = ArrayList<Long>()
        list.forEach { member ->
            //获取用户信息
            val userDb = UserCache.getOrLoad(member.memberId)

            AppLogger.debug("==> member:$member")
            appointMembers[member.memberId] = AppointMember(
                member.memberId,
                member.alias,
                PinYinUtil.toPinyin(member.alias, true),
                member.originalName,
                prettyExpireTm = userDb?.prettyExpireTm ?: 0L,
                sets = userDb?.sets ?: ByteArray(0),
                vip = userDb?.vip ?: 0L
            ).apply { remark = userDb?.alias }
        }


        // Members lacking a name or nickname still need a lookup in the user table.
        appointMembers.forEach {
            if (it.value.name.isEmpty() || it.value.nickname.isEmpty()) {
                notExistIds.add(it.value.id)
            }
        }

        if (notExistIds.isNotEmpty()) {
            queryUserFromDatabase(notExistIds)
        } else {
            removeSelfAndEmpty()
            assignInitialsAndSort()
        }
    }

    /**
     * ids is mutated: each uid found locally is removed, so only the rest go to the network.
     */
    private suspend fun queryUserFromDatabase(ids: ArrayList<Long>) {
        val queryFromNetworkIds = ArrayList<Long>()
        queryFromNetworkIds.clear()
        queryFromNetworkIds.addAll(ids)

        ListUtils.split(queryFromNetworkIds, 100).forEach {
            val users = Dao.userDao?.getUsersByIds(it) ?: emptyList()
            users.forEach { user ->
                ids.remove(user.uid)
                appointMembers[user.uid]?.apply {
                    batId = user.batId
                    // A non-empty name is kept, so a group alias wins over the user's show name;
                    // avatar and prettyExpireTm are always overwritten.
                    if (this.name.isEmpty()) {
                        name = user.showName
                        pinyin = user.showPinyin
                        nickname = user.nickname
                    }
                    avatar = user.avatar
                    prettyExpireTm = user.prettyExpireTm
                }
            }
        }
        if (ids.isNotEmpty()) {
            queryUsersFromNetwork(ids)
        }
        // Cleanup and sorting run whether or not the network query was needed.
        removeSelfAndEmpty()
        assignInitialsAndSort()
    }

    private suspend fun queryUsersFromNetwork(queryFromNetworkIds: ArrayList<Long>) {
        val users = UserQuerier.getUsers(queryFromNetworkIds).values
        users.forEach { user ->
            queryFromNetworkIds.remove(user.uid)
            appointMembers[user.uid]?.apply {
                batId = user.batId
                if (name.isEmpty()) {
                    name = user.showName
                    pinyin = user.showPinyin
                    nickname = user.nickname
                }
                avatar = user.avatar
                prettyExpireTm = user.prettyExpireTm
            }
        }
    }

    fun searchByKeywords(keywords: String) {
        launchOnUiTryCatch({
            val items = LinkedHashSet<AppointMember>()
            // Pattern.quote makes the keywords match literally, and (?i) ignores case; the
            // LinkedHashSet keeps memberList order and adds each member once.
            val pattern = Pattern.compile("(?i)" + Pattern.quote(keywords))
            memberList.forEach { member ->
                val nameMatcher = pattern.matcher(member.name)
                val pinyinMatcher = pattern.matcher(member.pinyin)
                if (nameMatcher.find() || pinyinMatcher.find()) {
                    items.add(member)
                }
            }
            LiveDataUtils.postValue(membersLiveData, items.toList())
        }) {
            AppLogger.error(it)
            LiveDataUtils.postValue(membersLiveData, ArrayList())
        }
    }

    private fun removeSelfAndEmpty() {
        val myUid = ConversationHelper.getSelfUid()
        // Drops the current user, and any member with no name that also lacks a batId or a
        // nickname.
        val removeIds = appointMembers.values.asSequence().filter {
            it.id == myUid
                    || (it.name.isEmpty() && it.batId.isEmpty())
                    || (it.name.isEmpty() && it.nickname.isEmpty())
        }.mapTo(ArrayList()) { it.id }

        removeIds.forEach {
            appointMembers.remove(it)
        }
    }

    private fun assignInitialsAndSort() {
        memberList.clear()
        appointMembers.forEach {
            // Takes the first pinyin letter uppercased if it is A to Z, else '#': "zhang" gives
            // 'Z', while "3a" or an empty pinyin gives '#'.
            it.value.initial =
                it.value.pinyin.uppercase(Locale.getDefault()).toCharArray().firstOrNull()
                    ?.takeIf { c -> c in ('A'..'Z') } ?: '#'
            memberList.add(it.value)
        }
        // Relies on AppointMember's own ordering.
        memberList.sort()
        // true tells observers memberList is filled and sorted.
        LiveDataUtils.postValue(loadingState, true)
    }
}
