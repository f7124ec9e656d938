/*
 * Backs user and group search. Paged searches return cached Flow<PagingData> from paging sources
 * that share one SearchRepository. Recommendation lists and lookup by id run in background
 * coroutines and post their results into LiveData that is created only when first read. The two
 * suspend list searches fetch ids from the network, load the matching users from the local
 * database, filter them by a switch mask and parse their JSON tags. A Sign set through updateSign
 * is held on the repository and cleared after the next list search.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.http.repository.GradeRepository
import com.calnevio.base.paging.SearchGroupPagingSource
import com.calnevio.base.paging.SearchUserIpPagingSource
import com.calnevio.base.paging.SearchUserPagingSource
import com.calnevio.base.paging.SearchUserTagPagingSource
import com.calnevio.base.paging.getCompactConfig
import com.calnevio.base.paging.getDefaultConfig
import com.calnevio.base.proxy.GroupQuerier
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.bean.SearchConfig
import com.calnevio.base.work.bean.SearchUserGroupEntity
import com.calnevio.base.work.bean.UserSearch
import com.calnevio.base.work.repository.SearchRepository
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMoment.MomentUserGroupRecommend
import com.dorlarix.im.PbMoment.MomentUserGroupRecommendListQueryResponse
import com.dorlarix.im.PbSign.Sign
import com.dorlarix.im.PbUser.UserSearchInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@Suppress("MemberVisibilityCanBePrivate", "CanBeVal")
class UserSearchViewModel : BaseViewModel() {

    /**
     * Created on the first read of mUserSearchRep, then shared by every pager and query here, so a
     * sign stored on it is seen by all of them.
     */
    private val searchRepLazy = lazy { SearchRepository() }

    private val gradeRepLazy = lazy { GradeRepository() }

    /**
     * 根据id搜索用户
     */
    private val searchUserByIdLazy = lazy {
        // Holds what searchUserByBid posts: the search config code and the found uid, or 0L when
        // nothing was found; (-1, 0L) marks a failed lookup.
        MutableLiveData<Pair<Int, Long>>()
    }

    /**
     * 用户推荐
     */
    private val userRecommendLazy = lazy {
        // Null means the request failed, the response was empty or an error was thrown; an empty
        // list means every recommended user was filtered out.
        MutableLiveData<List<SearchUserGroupEntity>?>()
    }

    /**
     * 群推荐
     */
    private val groupRecommendLazy = lazy {
        // Null means the request failed, returned no ids or threw; an empty list means every
        // recommended group was filtered out.
        MutableLiveData<List<SearchUserGroupEntity>?>()
    }

    /**
     * 搜索群组
     */
    fun searchGroupWithRefreshDb(inputStr: String, isLabels: Boolean = false): Flow<PagingData<GroupSearch>> =
        Pager(
            getCompactConfig()
        ) {
            // The factory runs again on each invalidation and must return a new source, because a
            // PagingSource cannot be reused; cachedIn keeps loaded pages in viewModelScope so that
            // collecting again does not reload them.
            SearchGroupPagingSource(mUserSearchRep, inputStr, isLabels)
        }.flow.cachedIn(viewModelScope)

    /**
     * 搜索用户-ip
     */
    fun searchUserIp(inputStr: String): Flow<PagingData<UserSearch>> = Pager(
        getDefaultConfig()
    ) {
        // These sources receive the view model itself rather than the repository.
        SearchUserIpPagingSource(this, inputStr)
    }.flow.cachedIn(viewModelScope)

    /**
     * 搜索用户-标签
     */
    fun searchUserLabels(inputStr: String): Flow<PagingData<UserSearch>> = Pager(
        getDefaultConfig()
    ) {
        SearchUserTagPagingSource(this, inputStr)
    }.flow.cachedIn(viewModelScope)

    /**
     * 搜索用户
     */
    fun searchUserWithRefreshDb(inputStr: String): Flow<PagingData<UserSearch>> = Pager(
        getDefaultConfig()
    ) {
        SearchUserPagingSource(mUserSearchRep, inputStr)
    }.flow.cachedIn(viewModelScope)

    /**
     * Internal so that helpers in this module, such as NearbyGroupSourceFactory, can give the same
     * repository to their paging sources.
     */
    internal val mUserSearchRep get() = searchRepLazy.value

    val mGroupRecommendLiveData get() = groupRecommendLazy.value

    val mSearchUserByIdLiveData get() = searchUserByIdLazy.value

    val mUserRecommendLiveData get() = userRecommendLazy.value

    fun queryGroupRecommendList() {
        launchOnIoTryCatch({
            // The group list is requested with the argument 2, while queryUserRecommendList uses
            // the default.
            val rsp = mUserSearchRep.userGroupRecommendList(2)
            // On an unsuccessful response the LiveData is set to null before the API error is
            // reported, so observers do not keep a stale list.
            if (!rsp.success()) {
                postLiveDataValue(mGroupRecommendLiveData, null)
                postApiError(rsp)
                return@launchOnIoTryCatch
            }

            // A null body or a null dataList leaves gids null, and the next check treats that like
            // an empty list.
            val rspBody = rsp.body as MomentUserGroupRecommendListQueryResponse?
            val gids = rspBody?.dataList?.map { it.id }
            if (gids.isNullOrEmpty()) {
                postLiveDataValue(mGroupRecommendLiveData, null)
                return@launchOnIoTryCatch
            }

            // Groups, levels and roles are fetched in bulk for all ids before the loop, so the
            // loop needs no further lookups.
            val groupMap = GroupCache.gets(gids, false, true)
            val groupLevels = GroupCache.getGroupLevels(gids.toLongArray())
            val groupRoles = GroupQuerier.queryGroupRoles(gids.toLongArray())

            val groupDataList = mutableListOf<SearchUserGroupEntity>()
            // Iterating gids keeps the server's order. Ids missing from groupMap and disabled or
            // killed groups are dropped, which can leave an empty list that is still posted.
            gids.forEach { gid ->
                val group = groupMap[gid] ?: return@forEach

                if (group.isDisable() || group.isKill()) return@forEach

                // labels holds a JSON string array; empty text, the literal "null" and "[]" all
                // give null instead of an empty list, and malformed JSON throws into the failure
                // block.
                val labelsList: List<String>? = group.labels.let { rawValue ->
                    if (rawValue.isNotEmpty() && rawValue != "null" && rawValue != "[]") {
                        val labels: Array<String> =
                            GsonUtils.getGson().fromJson(rawValue, Array<String>::class.java)

                        labels.asList()
                    } else {
                        null
                    }
                }

                // role stays null for a group missing from groupRoles, while a missing level
                // becomes 0.
                val groupSearch = GroupSearch(
                    memberNum = group.count.toLong(), groupLabels = labelsList,
                    groupDb = group, role = groupRoles[gid],
                    level = groupLevels[gid] ?: 0
                )

                groupDataList.add(
                    SearchUserGroupEntity(groupData = groupSearch, itemType = 10)
                )
            }
            postLiveDataValue(mGroupRecommendLiveData, groupDataList)
        }, {
            // Any exception, including a Gson parse error, sets the LiveData to null and forwards
            // the throwable.
            postLiveDataValue(mGroupRecommendLiveData, null)
            postThrowable(it)
        })
    }

    fun queryUserRecommendList() {
        launchOnIoTryCatch({
            val rsp = mUserSearchRep.userGroupRecommendList()
            if (!rsp.success()) {
                postLiveDataValue(mUserRecommendLiveData, null)
                postApiError(rsp)
                return@launchOnIoTryCatch
            }

            // Keyed by id, so a repeated id keeps its last entry; mutableMapOf keeps first
            // insertion order, which decides the output order.
            val recommendInfoMap = mutableMapOf<Long, MomentUserGroupRecommend>()
            val rspBody = rsp.body as MomentUserGroupRecommendListQueryResponse?
            rspBody?.dataList?.forEach {
                recommendInfoMap[it.id] = it
            }
            if (recommendInfoMap.isEmpty()) {
                postLiveDataValue(mUserRecommendLiveData, null)
                return@launchOnIoTryCatch
            }

            val uidList = recommendInfoMap.keys.toMutableList()
            // Users are looked up once for all ids, and their grade regions come from a second
            // bulk call.
            val userMap = UserCache.gets(uidList, false, false, false)
            val dataList = mutableListOf<SearchUserGroupEntity>()
            val grades = UserCache.queryGradesRegion(uidList, false)
            // This pass only copies grades onto the cached user objects, with 0 as the default; it
            // adds nothing to dataList.
            uidList.forEach { uid ->
                val user = userMap[uid] ?: return@forEach

                if (user.isDisable() || user.isKill()) return@forEach
                user.grade = grades[uid] ?: 0
            }
            // Builds the entries in map order and skips the same missing, disabled or killed
            // users; todayExp is taken from activeScore, or 0.0 when no recommendation matches
            // user.uid.
            recommendInfoMap.entries.forEach { entry ->
                val user = userMap[entry.key] ?: return@forEach
                if (user.isDisable() || user.isKill()) return@forEach
                val info = recommendInfoMap[user.uid]
                dataList.add(
                    SearchUserGroupEntity(
                        userData = UserSearch(userDb = user),
                        itemType = 11, todayExp = info?.activeScore ?: 0.0
                    )
                )
            }

            postLiveDataValue(mUserRecommendLiveData, dataList)
        }, {
            postLiveDataValue(mUserRecommendLiveData, null)
            postThrowable(it)
        })
    }

    /**
     * 根据id搜索用户
     */
    fun searchUserByBid(inputStr: String, sign: Sign? = null) {
        launchOnIoTryCatch({
            // Only input that getInputTypeCode classifies as 1 is searched; any other kind returns
            // without posting, so observers get no update.
            val searchKind = SimpleUtils.getInputTypeCode(inputStr)
            if (searchKind != 1) return@launchOnIoTryCatch

            // haveNext starts as false; the code posted below is read from this object after the
            // repository call, which may update it.
            val searchConfig = SearchConfig(haveNext = false)

            // Asks for a single result and passes the caller's sign rather than the one stored by
            // updateSign.
            val dataList = mUserSearchRep.searchUserInfoReturnList(
                inputStr, 1, 0, 1, searchConfig, sign
            )
            postLiveDataValue(
                mSearchUserByIdLiveData,
                Pair(searchConfig.code, dataList?.firstOrNull()?.uid ?: 0L)
            )
        }, {
            // A failure posts (-1, 0L) and, unlike the recommendation queries, reports no
            // throwable.
            postLiveDataValue(mSearchUserByIdLiveData, Pair(-1, 0L))
        })
    }

    /**
     * 搜索IP的用户
     */
    suspend fun searchUserIpList(
        page: Int,
        inputStr: String
    ): Pair<SearchConfig, MutableList<UserSearch>> {
        return withContext(Dispatchers.IO) {
            LogUtils.d("标签群搜索page-->$page")
            val searchConfig = SearchConfig(haveNext = false)
            val netList: MutableList<UserSearchInfo> = mutableListOf()
            val data: MutableList<UserSearch> = mutableListOf()
            // The flags false, true differ from the true, false used by searchUserTagList; results
            // are collected into netList and paging state into searchConfig.
            mUserSearchRep.searchGroupInfo(
                searchConfig, page, netList, inputStr, false, true, mUserSearchRep.sign
            )
            // The stored sign is cleared after one request, so a sign from updateSign applies to a
            // single page load.
            mUserSearchRep.clearSign()
            if (netList.size > 0) {
                val ids = netList.map { it.uid }
                //根据搜索到的id从数据库取出数据
                val cacheList = mUserSearchRep.queryUserDb(ids)
                if (!cacheList.isNullOrEmpty()) {
                    // Removes users whose switches share any bit with the mask: with a mask of
                    // 0b100, a user with 0b110 is dropped and one with 0b010 is kept. The mask is
                    // recomputed for each user from the same inputs.
                    cacheList.removeAll {
                        val mask = SimpleUtils.getSwitchMask(inputStr, false, true)
                        (it.switches and mask) > 0
                    }
                    if (cacheList.isNotEmpty()) {
                        data.addAll(cacheList.map {
                            // Uses the same tag parsing as the group labels: empty, "null" or "[]"
                            // text gives null.
                            val tags: List<String>? = it.tags.let { rawValue ->
                                if (rawValue.isNotEmpty() && rawValue != "null" && rawValue != "[]") {
                                    val labels: Array<String> =
                                        GsonUtils.getGson().fromJson(rawValue, Array<String>::class.java)

                                    labels.asList()
                                } else {
                                    null
                                }
                            }
                            UserSearch(searchTag = inputStr, userLabels = tags, userDb = it)
                        })
                    }
                }
            }
            LogUtils.d("搜索用户_page:${page}输入：$inputStr" + "数据：${data.size}")
            // Returns the possibly updated config with the users; the list is empty when the
            // network or the database finds nothing.
            Pair(searchConfig, data)
        }
    }

    suspend fun searchUserTagList(
        page: Int,
        inputStr: String
    ): Pair<SearchConfig, MutableList<UserSearch>> {
        return withContext(Dispatchers.IO) {
            LogUtils.d("标签群搜索page-->$page")
            val searchConfig = SearchConfig(haveNext = false)
            val netList: MutableList<UserSearchInfo> = mutableListOf()
            val data: MutableList<UserSearch> = mutableListOf()
            mUserSearchRep.searchGroupInfo(
                searchConfig, page, netList, inputStr, true, false, mUserSearchRep.sign
            )
            mUserSearchRep.clearSign()
            if (netList.size > 0) {
                val ids = netList.map { it.uid }
                //根据搜索到的id从数据库取出数据
                val cacheList = mUserSearchRep.queryUserDb(ids)
                if (!cacheList.isNullOrEmpty()) {
                    // When the input kind is 2 the switch-mask filter is skipped and every
                    // database user is kept.
                    val searchKind = SimpleUtils.getInputTypeCode(inputStr, true, false)
                    if (searchKind != 2) {
                        //按开关掩码过滤用户
                        cacheList.removeAll {
                            val mask = SimpleUtils.getSwitchMask(inputStr, true, false)
                            (it.switches and mask) > 0
                        }
                    }
                    if (!cacheList.isNullOrEmpty()) {
                        data.addAll(cacheList.map {
                            val tags: List<String>? = it.tags.let { rawValue ->
                                if (rawValue.isNotEmpty() && rawValue != "null" && rawValue != "[]") {
                                    val labels: Array<String> =
                                        GsonUtils.getGson().fromJson(rawValue, Array<String>::class.java)

                                    labels.asList()
                                } else {
                                    null
                                }
                            }
                            UserSearch(searchTag = inputStr, userLabels = tags, userDb = it)
                        })
                    }
                }
            }
            LogUtils.d("搜索用户_page:${page}输入：$inputStr" + "数据：${data.size}")
            Pair(searchConfig, data)
        }
    }

    /**
     * 更新搜索使用的Sign
     */
    fun updateSign(sign: Sign?) {
        // Held on the shared repository until the next searchUserIpList or searchUserTagList call
        // clears it.
        mUserSearchRep.sign = sign
    }

}
