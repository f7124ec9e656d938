/*
 * Searches local user, group and group-member data for search screens and posts each result to a
 * LiveData the UI observes, with null meaning no match or an error. searchGroupMemberLocal
 * dispatches on a numeric type. Types 15 to 18 filter a user list parsed from uidsJson. Type 14
 * first fetches members through GroupLargeMemberCache and saves them to the database. Types other
 * than 15 to 18 then query group members from the DAO and drop some of them by role. Every public
 * call runs in launchOnIoTryCatch, whose catch block posts null.
 */
package com.calnevio.conversation.ui.search.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.cache.GroupLargeMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.bean.LocalSearch
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbSign

class SearchLocalGroupViewModel : BaseViewModel() {

    // JSON array of user ids
    var uidsJson: String? = null
    /**
     * Filled only on the first call while it is empty and never cleared, so changing uidsJson
     * later has no effect once this list holds entries.
     */
    private val searchResults: MutableList<LocalSearch> = mutableListOf()
    val mLocalLiveData: MutableLiveData<List<LocalSearch>?> by lazy { MutableLiveData() }
    /**
     * Receives the search text when the large-group fetch returns status 492, in place of any
     * result.
     */
    val mLocalVefLiveData: MutableLiveData<String> by lazy { MutableLiveData() }
    val groupListLiveData: MutableLiveData<List<GroupInfoTable>?> by lazy { MutableLiveData() }

    /**
     * Matching is a case-sensitive substring test on display name or batId, so input "an" matches
     * "Dan" but not "ANNA". An empty match list posts null, not an empty list.
     */
    private suspend fun searchLocalByLastUids(input: String) {
        if (uidsJson.isNullOrEmpty()) {
            postLiveDataValue(mLocalLiveData, null)
            return
        }
        if (searchResults.isEmpty()) {
            // Ids that UserCache cannot resolve are skipped and stay out of the cache.
            val uids = GsonUtils.getGson().fromJson(uidsJson, Array<Long>::class.java)
            for (u in uids) {
                val userInfoTable = UserCache.getUserWithExpiry(u)
                if (userInfoTable != null) {
                    searchResults.add(LocalSearch(input, userInfoTable))
                }
            }
        }
        val mSearchResults = mutableListOf<LocalSearch>()
        searchResults.forEach {
            if (it.displayName().contains(input) || it.userDb.batId.contains(input))
                // A new LocalSearch is built with the current input because cached entries keep
                // the input from the first call.
                mSearchResults.add(LocalSearch(input, it.userDb))
        }
        if (mSearchResults.isNotEmpty()) {
            postLiveDataValue(mLocalLiveData, mSearchResults)
        } else {
            postLiveDataValue(mLocalLiveData, null)
        }
    }

    /**
     * mHaveSelectedGids is a JSON array of gids to exclude, and an empty string skips that filter.
     * For example, found gids 1, 2 and 3 with "[2]" post 1 and 3.
     */
    fun searchGroupList(keyword: String, mHaveSelectedGids: String) {
        launchOnIoTryCatch(tryBlock = {
            val dataList = Dao.groupInfoDao?.searchGroups(keyword)?.toMutableList() ?: mutableListOf()
            if (dataList.size > 0 && mHaveSelectedGids.isNotEmpty()) {
                val gids = GsonUtils.getGson().fromJson(mHaveSelectedGids, Array<Long>::class.java)
                // Rows are removed through the iterator, because removing from the list inside the
                // loop would break the iteration.
                val iterator = dataList.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    gids.forEach {
                        if (item.gid == it) {
                            iterator.remove()
                        }
                    }
                }
            }
            if (dataList.isNotEmpty()) {
                postLiveDataValue(groupListLiveData, dataList)
            } else {
                postLiveDataValue(groupListLiveData, null)
            }
        }, catchBlock = { _ ->
            postLiveDataValue(groupListLiveData, null)
        })
    }

    fun searchGroupMemberLocal(type: Int, gid: Long, inputStr: String, sign: PbSign.Sign? = null) {
        launchOnIoTryCatch(tryBlock = {
            if (type == 16 || type == 15 || type == 17 || type == 18) {
                searchLocalByLastUids(inputStr)
                return@launchOnIoTryCatch
            }
            if (type == 14) {
                // The pair's first value is a status code and its second is the member list.
                val fetchRes = GroupLargeMemberCache.getTenThousandMembers(gid, inputStr, sign)
                if (fetchRes?.first == 492) {
                    postLiveDataValue(mLocalVefLiveData, inputStr)
                    return@launchOnIoTryCatch
                }
                val freshMembers = fetchRes?.second
                if (!freshMembers.isNullOrEmpty()) {
                    val uids = mutableListOf<Long>()
                    freshMembers.forEach { uids.add(it.memberId) }
                    // Users are looked up in one batch. Members with no user info are still
                    // inserted, but without an alias or a cache update.
                    val uidToInfo = UserQuerier.queryUsers(uids)
                    freshMembers.forEach { mb ->
                        val ui = uidToInfo[mb.memberId]
                        if (ui != null) {
                            DbConverter.fillGroupMemberAlias(ui, mb)
                            DbConverter.updateGroupMemberCache(gid, mb, ui)
                        }
                    }
                    // The members are saved before the searchMembers query below, so that query
                    // can return them; type 14 continues into the shared path.
                    Dao.groupMemberInfoDao?.insertAllSuspend(freshMembers)
                }

            }

            val cached = Dao.groupMemberInfoDao?.searchMembers(gid, inputStr)?.toMutableList()
            if (cached.isNullOrEmpty()) {
                postLiveDataValue(mLocalLiveData, null)
                return@launchOnIoTryCatch
            }
            if (type == 5) {
                // Filtering runs only if the current user's own member row exists. It always drops
                // the current user, and if that user is an admin it also drops root and admin
                // members.
                val gm = Dao.groupMemberInfoDao?.queryMember(gid, SpUserHelper.uid)
                if (gm != null) {
                    val it = cached.iterator()
                    while (it.hasNext()) {
                        val item = it.next()
                        if (item.memberId == SpUserHelper.uid) {
                            it.remove()
                            continue
                        }
                        if (GroupMemberType.isAdmin(gm.admin)) {
                            if (GroupMemberType.isRoot(item.admin) || GroupMemberType.isAdmin(item.admin)) {
                                it.remove()
                            }
                        }
                    }
                }
            }
            if (type == 6) {
                val it = cached.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    if (GroupMemberType.isRoot(item.admin) || GroupMemberType.isAdmin(item.admin)) {
                        it.remove()
                    }
                }
            }
            if (type == 32) {
                val it = cached.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    if (GroupMemberType.isRoot(item.admin)) {
                        it.remove()
                    }
                }
            }
            val searchResults = mutableListOf<LocalSearch>()
            cached.forEach {
                // Members without cached user info are dropped from the results.
                val userInfoTable = UserCache.getUserWithExpiry(it.memberId)
                if (userInfoTable != null) {
                    if (!uidsJson.isNullOrEmpty()) {
                        // Parsed again for each member. With uidsJson "[7,9]", a member with uid 9
                        // gets the have flag set to true.
                        val uids = GsonUtils.getGson().fromJson(uidsJson, Array<Long>::class.java)
                        var have = false
                        uids.forEach {
                            if (it == userInfoTable.uid) {
                                have = true
                            }
                        }
                        searchResults.add(LocalSearch(inputStr, userInfoTable, have, it.alias))
                    } else {
                        searchResults.add(LocalSearch(inputStr, userInfoTable, alias = it.alias))
                    }
                }
            }
            postLiveDataValue(mLocalLiveData, searchResults)
        }, catchBlock = { _ ->
            postLiveDataValue(mLocalLiveData, null)
        })
    }
}
