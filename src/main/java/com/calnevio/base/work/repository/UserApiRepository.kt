/*
 * Fetches friend tags, the blacklist and user profiles from the server through protobuf queries
 * sent with BatRetrofitClient and wrapped by requestApi. The paged fetchers call themselves
 * recursively, appending each page into a caller-supplied list and advancing a page counter until
 * a page comes back short, empty or failed. Tag paging keeps its counter in pageIndex, while
 * blacklist and user-info paging keep theirs in the caller's RequestConfig, which they change.
 * userGets ties the pieces together: local DB first, the network for misses, optional online
 * status, then a map keyed by uid.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.paging.RequestConfig
import com.calnevio.base.utils.SimpleUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.UserInfoExtend
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbFriend.FriendTagInfo
import com.dorlarix.im.PbFriend.FriendTagInfoListMethods
import com.dorlarix.im.PbFriend.FriendTagInfoListQuery
import com.dorlarix.im.PbFriend.FriendTagInfoListQueryResponse
import com.dorlarix.im.PbFriend.FriendTagRemoveQuery
import com.dorlarix.im.PbFriend.FriendTagRemoveQueryResponse
import com.dorlarix.im.PbFriend.FriendTagUpdateQuery
import com.dorlarix.im.PbFriend.FriendTagUpdateQueryResponse
import com.dorlarix.im.PbFriend.FriendTagsData
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUser.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class UserApiRepository : FriendBaseRepository() {



    /**
     * Zero-based page cursor for the recursive labelsPull(list); each normal return sets it back
     * to 0 so the next full pull starts from the first page.
     */
    private var pageIndex = 0

    private suspend fun getBlackList(page: Int): ApiResponse<PbFriend.FriendInfoListQueryResponse> {
        // Pages are 1-based here: page 1 skips 0 rows and page 3 skips 400, with up to 200 entries
        // per page.
        val skip = PbTypes.SkipCountDesc.newBuilder().setCount(200).setSkip((page - 1) * 200)
            .setDesc(false).build()

        // 状态 2：黑名单
        val build = PbFriend.FriendInfoListQuery.newBuilder().setMtm(0).setLimit(skip)
            .setStatus(2).build()

        val apiResponse = requestApi {
            BatRetrofitClient.instance.service.listFriends(build.toRequestBody())
        }
        return apiResponse
    }


    /**
     * 创建标签
     */
    suspend fun labelsCreate(labelName: String): ApiResponse<PbFriend.FriendTagCreateQueryResponse> {
        val build =
            PbFriend.FriendTagCreateQuery.newBuilder().addNames(labelName).build()
        return requestApi {
            BatRetrofitClient.instance.service.createFriendTag(
                build.toRequestBody()
            )
        }
    }

    /**
     * 删除标签
     */
    suspend fun labelsDel(ctm: Long): ApiResponse<FriendTagRemoveQueryResponse> {
        val build =
            FriendTagRemoveQuery.newBuilder().setCtm(ctm).build()
        return requestApi {
            BatRetrofitClient.instance.service.removeFriendTag(build.toRequestBody())
        }
    }

    /**
     * 分页拉取标签
     */
    suspend fun labelsPull(
        page: Int
    ): ApiResponse<FriendTagInfoListQueryResponse> {

        // Unlike the blacklist, pages are 0-based here: page 0 skips 0 and page 2 skips 100, with
        // 50 tags per page.
        val skipCountDesc =
            PbTypes.SkipCountDesc.newBuilder().setCount(50).setSkip(page * 50).setDesc(false)
                .build()
        val build = FriendTagInfoListQuery.newBuilder()
            .setM(FriendTagInfoListMethods.FTILM_Ctm).setTm(0).setLimit(skipCountDesc)
            .build()

        val apiResponse = requestApi {
            BatRetrofitClient.instance.service.listFriendTagInfos(build.toRequestBody())
        }
        return apiResponse
    }

    /**
     * 拉取所有标签
     */
    suspend fun labelsPull(list: MutableList<FriendTagInfo>) {
        // Recurses one page at a time; with 120 tags it requests pages 0, 1 and 2 and stops after
        // the 20-tag page. If the total is an exact multiple of 50, one extra request returns no
        // data and ends the loop.
        val response = labelsPull(pageIndex)
        if (!response.success()) {
            pageIndex = 0
            return
        }
        if (response.body!!.dataCount <= 0) {
            pageIndex = 0
            return
        }
        val fetchedList = response.body!!.dataList
        list.addAll(response.body!!.dataList)
        if (fetchedList.size < 50) {
            pageIndex = 0
            return
        } else {
            // Advance before recursing, since the recursive call reads pageIndex to build its
            // request.
            pageIndex++
            labelsPull(list)
        }
    }


    /**
     * 设置好友的标签
     */
    suspend fun labelsSet(uid: List<FriendTagsData>): ApiResponse<PbFriend.FriendPriInfoSetQueryResponse> {
        // All tag assignments go out in one request; no paging is done.
        val friendPriInfoSetQuery =
            PbFriend.FriendPriInfoSetQuery.newBuilder().addAllTags(uid).build()
        return requestApi {
            BatRetrofitClient.instance.service.setFriendPriInfo(friendPriInfoSetQuery.toRequestBody())
        }
    }

    suspend fun labelsUpdate(ctm: Long, newLabelName: String): ApiResponse<FriendTagUpdateQueryResponse> {
        // The tag to rename is identified by its ctm value, the same key labelsDel uses.
        val update = FriendTagUpdateQuery.newBuilder().setCtm(ctm).addName(newLabelName).build()
        return requestApi {
            BatRetrofitClient.instance.service.updateFriendTag(update.toRequestBody())
        }
    }

    /**
     * 查询黑名单列表
     */
    suspend fun queryBlackFromNetwork(
        config: RequestConfig,
        list: MutableList<UserTable>
    ) {

        // A refresh restarts at page 1; recursive calls clear isRefresh so this reset happens only
        // on the first call.
        if (config.isRefresh) {
            config.page = 1
        }

        LogUtils.d("当前页码-->${config.page}")
        val response = getBlackList(config.page)
        if (!response.success()) {
            return
        }
        if (response.body!!.dataCount <= 0) {
            return
        }
        val fetchedList = response.body!!.dataList
        // Entries are converted with the blacklist flag set before being appended, so list
        // receives UserTable rows rather than raw protobuf friends.
        val toDbList = DbConverter.instance.friendsInfoToDbList(fetchedList, isBlacklist = true)
        list.addAll(toDbList)
        // A page of fewer than 200 is the last one; a full page triggers the next request with
        // config.page advanced, so config ends up pointing at the last page fetched.
        if (fetchedList.size < 200) {
            return
        }

        config.page += 1
        config.isRefresh = false
        queryBlackFromNetwork(config, list)

    }

    /**
     * 填充用户信息
     */
    suspend fun queryUserInfo(
        fetchedList: List<UserTable>,
        function: ((size: Int) -> Unit)? = null
    ) {
        // Fills the given rows in place; rows whose uid gets no info back stay unchanged.
        val userList = fetchedList
        val userInfoList = mutableListOf<UserInfo>()
        val config = RequestConfig(pageSize = 50)
        val uidList = ArrayList<Long>(userList.size)
        userList.forEach {
            uidList.add(it.uid)
        }
        // Fetches all profiles in 50-uid pages, calling function with each page's count, before
        // any matching starts.
        queryUsersInfo(config, uidList, userInfoList, function)
        userList.forEach {
            if (userInfoList.isNotEmpty()) {
                // Matches by uid with a nested scan, so every info carrying the row's uid is
                // applied to it.
                userInfoList.forEach { userInfo ->
                    if (userInfo.uid == it.uid) {
                        DbConverter.instance.fillUserFromInfo(userInfo, it, null)
                    }
                }
            }

        }
    }

    /**
     * 批量请求用户详情（分页）
     */
    suspend fun queryUsersInfo(
        config: RequestConfig,
        uidList: List<Long>,
        allUserInfos: MutableList<UserInfo>,
        function: ((size: Int) -> Unit)?
    ) {
        if (config.isRefresh) {
            config.page = 0
        }
        // Takes the slice of uidList for the current page; an empty slice ends the recursion
        // without a request, which also keeps the single-list overload from throwing on empty
        // input.
        val uids = SimpleUtils.paginate(uidList, config.page, config.pageSize)
        if (uids.isNullOrEmpty()) return
        val response = queryUsersInfo(uids)
        // Failure or an empty reply sets isSuccess to false and keeps the pages already added to
        // allUserInfos.
        if (!response.success()) {
            config.isSuccess = false
            return
        }
        if (response.body!!.dataCount <= 0) {
            config.isSuccess = false
            return
        }
        // The callback runs on the main thread with the count of this page only, not a running
        // total.
        withContext(Dispatchers.Main){
            function?.invoke(response.body!!.dataCount)
        }
        val fetchedList = response.body!!.dataList
        allUserInfos.addAll(fetchedList)
        // Only a full slice can have a successor: with 120 uids and size 50 the slices are 50, 50
        // and 20, so three requests are made and the 20-uid slice stops it.
        if (uids.size == config.pageSize) {
            config.page++
            config.isRefresh = false
            queryUsersInfo(config, uidList, allUserInfos, function)
        } else {
            return
        }
    }

    suspend fun queryUsersInfo(infoList: List<Long>): ApiResponse<PbUser.UserInfoQueryResponse> {
        // Empty input is rejected with IllegalArgumentException instead of sending an empty query.
        if (infoList.isNullOrEmpty()) {
            throw IllegalArgumentException()
        }
        val build = PbUser.UserInfoQuery.newBuilder().addAllUids(infoList).build()
        return requestApi { BatRetrofitClient.instance.service.getUserInfo(build.toRequestBody()) }
    }


    /**
     * 获取指定的用户信息
     * @param infoList 用户id地址
     * @param isShowOnline 是否需要展示在线信息
     */
    suspend fun userGets(
        infoList: List<Long>,
        isShowOnline: Boolean = false,
        function: ((size: Int) -> Unit)? = null
    ): Map<Long, UserTable> {
        if (infoList.isNullOrEmpty()){
            return emptyMap()
        }


        val list = mutableListOf<UserTable>()

        val noCacheList = ArrayList<Long>()

        // Each uid is looked up in the local user DB first; every hit reports 1 to function on the
        // main thread, and misses are collected for one paged network fetch.
        infoList.forEach {
            val tempUser = Dao.userDao?.getUserByIdSuspend(it)
            if (tempUser != null) {
                withContext(Dispatchers.Main){
                    function?.invoke(1)
                }
                list.add(tempUser)

            } else {
                noCacheList.add(it)
            }
        }
        if (noCacheList.size > 0) {
            val allUserInfos = ArrayList<UserInfo>()
            val cfg = RequestConfig(pageSize = 50)
            queryUsersInfo(cfg,noCacheList, allUserInfos,function)
            if (allUserInfos.size > 0) {
                val emptyExtendMap = HashMap<Long, UserInfoExtend>()
                // Network results are converted with an empty extension map and stored in
                // UserCache, not written to the DB at this step.
                val userTables = DbConverter.instance.convertUserInfoListToDb(allUserInfos, emptyExtendMap, false)
                userTables.forEach {
                    UserCache.saveUser(it.uid,it)
                }
                list.addAll(userTables)
            }
        }


        if (list.isEmpty()) {
            return emptyMap()
        }

        val pbUserOnlineInfo = ArrayList<PbUser.UserOnlineInfo>()


        val  finalList = HashMap<Long, UserTable>()
        // Online status is fetched for all collected users and applied onto the rows; the whole
        // list, network-fetched rows included, is then saved through updateAllSuspend.
        if (isShowOnline) {
            val cfg = RequestConfig(pageSize = 50)
            getUserOnline(cfg,list.map { it.uid }, pbUserOnlineInfo)
            DbConverter.instance.applyOnlineInfos(
                pbUserOnlineInfo,
                list
            )
            Dao.userDao?.updateAllSuspend(list)
        }

        // Keyed by uid, so duplicate ids collapse to one entry with the later row winning; uids
        // that neither the DB nor the network returned are absent from the map.
        list.forEach {
            finalList[it.uid] = it
        }

        return finalList
    }

}
