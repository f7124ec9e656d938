/*
 * Runs user and group searches through the inherited search calls, fetches full records for the
 * ids they return, drops entries by flag bits and builds lists for display. The combined searches
 * run several small first-page queries (by input, by labels, and for users also type 32) and
 * flatten the results into one list of SearchUserGroupEntity items, where every section starts
 * with an itemType 1 title entry and may end with an itemType 2 entry carrying a moreType. The
 * paged …WithRefreshDb methods run on Dispatchers.IO and return one page of GroupSearch or
 * UserSearch items together with their SearchConfig. Each query gets its own SearchConfig, and its
 * isHaveNext is set from whether the raw result count reached the queried size. The shared sign
 * field feeds the paged group and user searches and is cleared right after their request.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.work.bean.GroupSearch
import com.calnevio.base.work.bean.SearchConfig
import com.calnevio.base.work.bean.SearchUserGroupEntity
import com.calnevio.base.work.bean.UserSearch
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbGroup.GroupInfosQueryResponse
import com.dorlarix.im.PbGroup.GroupLocationInfo
import com.dorlarix.im.PbGroup.GroupSearchInfo
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser.UserInfoQueryResponse
import com.dorlarix.im.PbUser.UserSearchInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository : SearchApiRepository() {
    /**
     * Optional signature held between calls; searchGroupWithRefreshDb and searchUserWithRefreshDb
     * pass it into their request and then null it through clearSign, while the combined searches
     * take a sign argument instead and leave this field alone.
     */
    var sign: PbSign.Sign? = null

    /**
     * First-page group search asking for 3 results, with the input type taken from
     * getPhoneInputType(inputStr, false). A non-null list appends to resultDataList and sets
     * isHaveNext when the list holds 3 or more items, e.g. 3 results give true and 2 give false. A
     * null list leaves isHaveNext and resultDataList unchanged unless the fallback below returns
     * data.
     */
    private suspend fun searchGroupByIdNullNext(
        searchConfig: SearchConfig, resultDataList: MutableList<GroupSearchInfo>,
        inputStr: String, sign: PbSign.Sign?
    ) {
        val inputType = SimpleUtils.getPhoneInputType(inputStr, false)
        val groupSearchV3 = searchGroupInfoReturnList(inputStr, inputType, 0, 3, searchConfig, sign)
        if (groupSearchV3 != null) {
            searchConfig.isHaveNext = groupSearchV3.size >= 3
            resultDataList.addAll(groupSearchV3)
        } else { // 无结果且输入类型为1时，改用类型2再查一次
            val inputTypeAlternate = SimpleUtils.getPhoneInputType(inputStr, false)
            if (inputTypeAlternate == 1) {
                val groupSearchV2 = searchGroupInfoReturnList(inputStr, 2, 0, 3, searchConfig, sign)
                if (groupSearchV2 != null) {
                    searchConfig.isHaveNext = groupSearchV2.size >= 3
                    resultDataList.addAll(groupSearchV2)
                }
            }
        }
    }

    /**
     * Label search with type 4, page 0 and size 3, without the sign or searchConfig. Groups whose
     * gid is already in resultDataList are removed, so a group found by id is not listed again
     * under labels. isHaveNext is set before that removal, so it reflects the raw count: 3
     * returned with 2 duplicates leaves 1 item but isHaveNext stays true. Returns null when the
     * request yields null.
     */
    private suspend fun searchGroupByLabels(
        searchConfig: SearchConfig, resultDataList: List<GroupSearchInfo>, inputStr: String
    ): MutableList<GroupSearchInfo>? {
        val groupSearchV3 = searchGroupInfoReturnList(inputStr, 4, 0, 3) ?: return null
        searchConfig.isHaveNext = groupSearchV3.size >= 3
        // Removal goes through the iterator so that the list can be changed while it is being
        // walked; doing this in a for-each loop would throw ConcurrentModificationException.
        val idIterator = groupSearchV3.iterator()
        while (idIterator.hasNext()) {
            val item = idIterator.next()
            if (resultDataList.any { it.gid == item.gid }) {
                idIterator.remove()
            }
        }
        return groupSearchV3
    }

    /**
     * Paged variant of the group search for a given page. isLabels is passed into
     * getPhoneInputType, and a page counts as having a successor once 15 or more items come back.
     * The type 1 to type 2 retry works the same way as in searchGroupByIdNullNext.
     */
    private suspend fun searchGroupInfoWithRefresh(
        searchConfig: SearchConfig, page: Int, resultDataList: MutableList<GroupSearchInfo>,
        inputStr: String, isLabels: Boolean, sign: PbSign.Sign?
    ) {
        val inputType = SimpleUtils.getPhoneInputType(inputStr, isLabels)
        val groupSearchV3 = searchGroupInfoReturnList(
            inputStr, inputType, page, searchConfig = searchConfig, sign = sign
        )
        if (groupSearchV3 != null) {
            searchConfig.isHaveNext = groupSearchV3.size >= 15
            resultDataList.addAll(groupSearchV3)
        } else { // 无结果且输入类型为1时，改用类型2再查一次
            val inputTypeAlternate = SimpleUtils.getPhoneInputType(inputStr, isLabels)
            if (inputTypeAlternate == 1) {
                val groupSearchV2 = searchGroupInfoReturnList(
                    inputStr, 2, page, searchConfig = searchConfig, sign = sign
                )
                if (groupSearchV2 != null) {
                    searchConfig.isHaveNext = groupSearchV2.size >= 15
                    resultDataList.addAll(groupSearchV2)
                }
            }
        }
    }

    /**
     * First-page user search with type 32 and size 6, sent without the sign. isHaveNext uses the
     * raw count (6 or more). Users already present in contactDataList are removed by equality, and
     * at most 3 of the rest are kept. Example: 6 returned, 2 already in contacts, leaves 4, of
     * which the first 3 go into searchIpDataList.
     */
    private suspend fun searchIp(
        searchConfig: SearchConfig,
        inputStr: String,
        contactDataList: List<UserSearchInfo>,
        searchIpDataList: MutableList<UserSearchInfo>
    ) {
        val userInfoV2Data = searchUserInfoReturnList(inputStr, 32, 0, 6)
        if (userInfoV2Data != null) {
            searchConfig.isHaveNext = userInfoV2Data.size >= 6
            val fineDataList = userInfoV2Data.filter { !contactDataList.contains(it) }
            searchIpDataList.addAll(if (fineDataList.size > 3) fineDataList.take(3) else fineDataList)
        }
    }

    /**
     * First-page user search by input, size 3, with the type from getInputTypeCode. When the
     * result is null and the code is 1, it retries with type 2, and isHaveNext follows whichever
     * list is used.
     */
    private suspend fun searchUserInfo(
        searchConfig: SearchConfig, resultDataList: MutableList<UserSearchInfo>, inputStr: String,
        sign: PbSign.Sign?
    ) {
        val inputType = SimpleUtils.getInputTypeCode(inputStr)
        val userInfoV2Data = searchUserInfoReturnList(inputStr, inputType, 0, 3, searchConfig, sign)
        if (userInfoV2Data != null) {
            searchConfig.isHaveNext = userInfoV2Data.size >= 3
            resultDataList.addAll(userInfoV2Data)
        } else { // 无结果且输入类型为1时，改用类型2再查一次
            val inputTypeAlternate = SimpleUtils.getInputTypeCode(inputStr)
            if (inputTypeAlternate == 1) {
                val userInfoV1Data = searchUserInfoReturnList(inputStr, 2, 0, 3, searchConfig, sign)
                if (userInfoV1Data != null) {
                    searchConfig.isHaveNext = userInfoV1Data.size >= 3
                    resultDataList.addAll(userInfoV1Data)
                }
            }
        }
    }

    /**
     * Same shape as searchIp but with type 16, filling labelsDataList. Exclusion is checked only
     * against contactDataList, so a user may appear both here and in the type 32 list.
     */
    private suspend fun searchUserLabels(
        searchConfig: SearchConfig,
        inputStr: String,
        contactDataList: List<UserSearchInfo>,
        labelsDataList: MutableList<UserSearchInfo>
    ) {
        val userInfoV5Data = searchUserInfoReturnList(inputStr, 16, 0, 6)
        if (userInfoV5Data != null) {
            searchConfig.isHaveNext = userInfoV5Data.size >= 6
            val fineDataList = userInfoV5Data.filter { !contactDataList.contains(it) }
            labelsDataList.addAll(if (fineDataList.size > 3) fineDataList.take(3) else fineDataList)
        }
    }

    /**
     * Fetches group details for the ids and converts each returned entry into a GroupInfoTable
     * through DbConverter. Returns null when the call fails or dataCount is 0. The result is a
     * MutableList because callers remove filtered groups from it in place. The body is cast to
     * GroupInfosQueryResponse only after success() is true.
     */
    private suspend fun queryGroupsInfoToDb(groupIds: List<Long>): MutableList<GroupInfoTable>? {
        val response = obtainGroupsInfo(groupIds)
        if (response.success() && (response.body as GroupInfosQueryResponse).dataCount > 0) {
            return (response.body as GroupInfosQueryResponse).dataList.map {
                DbConverter.instance.groupInfoToTable(it)
            }.toMutableList()
        }
        return null
    }

    /**
     * User counterpart of queryGroupsInfoToDb: on success with a non-zero dataCount it maps each
     * UserInfoQueryResponse entry to a UserTable, passing null as the second converter argument.
     * Otherwise it returns null.
     */
    suspend fun queryUserDb(userIds: List<Long>): MutableList<UserTable>? {
        val response = queryUsersInfo(userIds)
        if (response.success() && (response.body as UserInfoQueryResponse).dataCount > 0) {
            return (response.body as UserInfoQueryResponse).dataList.map {
                DbConverter.instance.userInfoToTable(it, null)
            }.toMutableList()
        }
        return null
    }

    fun clearSign() {
        if (sign != null) {
            sign = null
        }
    }

    /**
     * Combined group search for the first page. It runs the search by input (3 results) and, when
     * isRefreshDb is false and hasSearchTimes() is true, the label search. It then makes one
     * detail request for all ids, attaches member counts, drops flagged groups and builds up to
     * two sections: the input results under group_chat (moreType 6) and the label results under
     * search_by_tables_group_title (moreType 8). Returns searchGroupId.code with the flattened
     * list, which is empty when nothing survives.
     */
    suspend fun searchGroupAndLabels(
        inputStr: String, isRefreshDb: Boolean = false, sign: PbSign.Sign? = null
    ): Pair<Int, List<SearchUserGroupEntity>> {
        val infoArray: ArrayList<SearchUserGroupEntity> = ArrayList()
        val searchGroupId = SearchConfig(false)
        val searchGroupLabels = SearchConfig(false)
        val groupSearchV3DataList = mutableListOf<GroupSearchInfo>()
        searchGroupByIdNullNext(searchGroupId, groupSearchV3DataList, inputStr, sign)
        var groupSearchLabelsDataList: MutableList<GroupSearchInfo>? = null
        // The label section is skipped entirely on a refresh or when hasSearchTimes() is false,
        // and groupSearchLabelsDataList then stays null.
        if (!isRefreshDb && SpHoldHelper.instance.hasSearchTimes()) {
            groupSearchLabelsDataList = searchGroupByLabels(
                searchGroupLabels, groupSearchV3DataList, inputStr
            )
        }
        // The ids from both searches go into one detail request. searchGroupByLabels has already
        // removed gids found by input, so the two id sets do not overlap.
        if (groupSearchV3DataList.size > 0 || !groupSearchLabelsDataList.isNullOrEmpty()) {
            val groupIds = arrayListOf<Long>()
            if (groupSearchV3DataList.size > 0) {
                groupIds.addAll(groupSearchV3DataList.map { it.gid })
            }
            if (!groupSearchLabelsDataList.isNullOrEmpty()) {
                groupIds.addAll(groupSearchLabelsDataList.map { it.gid })
            }
            var groupsData = queryGroupsInfoToDb(groupIds)
            if (!groupsData.isNullOrEmpty()) {
                val dataArrayList: ArrayList<SearchUserGroupEntity> = groupsData
                    .map { groupTab ->
                        val labelsGroupArray =
                            groupTab.labels.run {
                                // Labels are parsed as a JSON string array only when the stored
                                // string is non-empty and is neither the literal "null" nor "[]".
                                // Every other case gives null labels.
                                if (!isNullOrEmpty() && this != "null" && this != "[]") {
                                    GsonUtils.getGson()
                                        .fromJson(this, Array<String>::class.java).toList()
                                } else {
                                    null
                                }
                            }
                        SearchUserGroupEntity(
                            itemType = 4, searchInput = inputStr, groupData = GroupSearch(
                                inputStr, groupLabels = labelsGroupArray, groupDb = groupTab
                            )
                        )
                    }.toCollection(ArrayList())
                // Member counts are requested once for all detail rows and matched by gid == id. A
                // group missing from the reply gets 0. If the whole reply is null, memberNum keeps
                // whatever GroupSearch set.
                val listGroupMemberCount = obtainGroupsMemberCountReturnList(groupsData.map { it.gid })
                if (listGroupMemberCount != null) {
                    LogUtils.d("群个数请求成功")
                    for (dataArray in dataArrayList) {
                        val groupDb = dataArray.groupData?.groupDb
                        groupDb?.also { group ->
                            val gmc = listGroupMemberCount.firstOrNull {
                                group.gid == it.id
                            }
                            dataArray.groupData?.memberNum = gmc?.cnt ?: 0
                        }
                    }
                }
                // Groups with bit 4 of seti set are always removed. Groups with bit 3 set are
                // removed only when getPhoneInputType(inputStr) returns 2. The filter runs before
                // the split, so it applies to both sections.
                val groupIterator = dataArrayList.iterator()
                while (groupIterator.hasNext()) {
                    val seti = groupIterator.next().groupData?.groupDb?.seti ?: 0L
                    if (SimpleUtils.isBit4Set(seti) ||
                        (SimpleUtils.isBit3Set(seti) && SimpleUtils.getPhoneInputType(inputStr) == 2)
                    ) {
                        groupIterator.remove()
                    }
                }
                // Each surviving entity is sorted by gid into the section of the search that found
                // it. The order inside a section follows the order of the detail reply, not the
                // order of the search results.
                val idSearchDataArray: ArrayList<SearchUserGroupEntity> = ArrayList()
                val labelsDataArray: ArrayList<SearchUserGroupEntity> = ArrayList()
                dataArrayList.forEach { entity ->
                    if (groupSearchV3DataList.firstOrNull {
                            entity.groupData?.groupDb?.gid == it.gid
                        } != null) {
                        idSearchDataArray.add(entity)
                    }
                    if (groupSearchLabelsDataList?.firstOrNull {
                            entity.groupData?.groupDb?.gid == it.gid
                        } != null) {
                        labelsDataArray.add(entity)
                    }
                }
                // The section is added only if some group survived, so a title is never emitted
                // without items. The "more" entry follows only when the first page was full.
                if (idSearchDataArray.size > 0) {
                    infoArray.add(
                        SearchUserGroupEntity(
                            1, tagName = UiUtil.instance.getString(R.string.group_chat)
                        )
                    )
                    infoArray.addAll(idSearchDataArray)
                    if (searchGroupId.isHaveNext) {
                        infoArray.add(
                            SearchUserGroupEntity(
                                2, moreType = 6, searchInput = inputStr
                            )
                        )
                    }
                }
                if (labelsDataArray.size > 0) {
                    infoArray.add(
                        SearchUserGroupEntity(
                            1, tagName = UiUtil.instance
                                .getString(R.string.search_by_tables_group_title)
                        )
                    )
                    infoArray.addAll(labelsDataArray)
                    if (searchGroupLabels.isHaveNext) {
                        infoArray.add(
                            SearchUserGroupEntity(
                                2, moreType = 8,
                                searchInput = inputStr
                            )
                        )
                    }
                }
            }
        }
        // code comes from searchGroupId, so the status of the label query is not reported.
        return Pair(searchGroupId.code, infoArray)
    }

    /**
     * Combined user search for the first page. It runs the search by input and then, each gated by
     * its own hasSearchTimes() check, the type 16 and type 32 searches, which both exclude contact
     * results. One detail request covers all uids. Sections come out in a fixed order:
     * main_contacts (moreType 5), search_by_tables_title (moreType 7) and area_str (moreType 9).
     * Each is added only when non-empty after its switch filter. Returns searchUser.code with the
     * list.
     */
    suspend fun searchUserAndLabels(
        inputStr: String, sign: PbSign.Sign?
    ): Pair<Int, List<SearchUserGroupEntity>> {
        val infoArray: ArrayList<SearchUserGroupEntity> = ArrayList()
        val contactDataList: ArrayList<UserSearchInfo> = ArrayList()
        val labelsDataList: ArrayList<UserSearchInfo> = ArrayList()
        val searchIpDataList: ArrayList<UserSearchInfo> = ArrayList()
        val searchUser = SearchConfig(false)
        val searchUserLabels = SearchConfig(false)
        val searchIp = SearchConfig(false)
        searchUserInfo(searchUser, contactDataList, inputStr, sign = sign)
        if (SpHoldHelper.instance.hasSearchTimes()) {
            searchUserLabels(searchUserLabels, inputStr, contactDataList, labelsDataList)
        }
        if (SpHoldHelper.instance.hasSearchTimes()) {
            searchIp(searchIp, inputStr, contactDataList, searchIpDataList)
        }
        // No detail request is made when all three searches came back empty.
        if (contactDataList.isNotEmpty() || labelsDataList.isNotEmpty() || searchIpDataList.isNotEmpty()) {
            val memberIds = arrayListOf<Long>()
            memberIds.addAll(contactDataList.map { it.uid })
            memberIds.addAll(labelsDataList.map { it.uid })
            memberIds.addAll(searchIpDataList.map { it.uid })
            // memberIds may hold the same uid twice when a user is in both the type 16 and type 32
            // lists.
            val userDb = queryUserDb(memberIds)
            if (!userDb.isNullOrEmpty()) {
                val dataArrayList: ArrayList<SearchUserGroupEntity> = ArrayList()
                val labelsDataArray: ArrayList<SearchUserGroupEntity> = ArrayList()
                val ipDataArray: ArrayList<SearchUserGroupEntity> = ArrayList()
                // A detail row is checked against all three lists independently, so one user can
                // produce entities in more than one section.
                userDb.forEach {
                    if (contactDataList.firstOrNull { userId -> it.uid == userId.uid } != null) {
                        dataArrayList.add(UserHelper.instance.buildSearchEntity(inputStr, it))
                    }
                    if (labelsDataList.firstOrNull { userId -> it.uid == userId.uid } != null) {
                        labelsDataArray.add(UserHelper.instance.buildSearchEntity(inputStr, it))
                    }
                    if (searchIpDataList.firstOrNull { userId -> it.uid == userId.uid } != null) {
                        ipDataArray.add(UserHelper.instance.buildSearchEntity(inputStr, it))
                    }
                }
                if (dataArrayList.size > 0) {
                    // The contacts section is filtered only when the input type code is not 2. A
                    // row is removed when switches AND getSwitchMask(inputStr) is non-zero, and a
                    // missing userDb counts as 0, so such rows are kept.
                    if (SimpleUtils.getInputTypeCode(inputStr) != 2) {
                        val switchesIterator = dataArrayList.iterator()
                        while (switchesIterator.hasNext()) {
                            if (((switchesIterator.next().userData?.userDb?.switches ?: 0L)
                                        and SimpleUtils.getSwitchMask(inputStr)) > 0) {
                                switchesIterator.remove()
                            }
                        }
                    }
                    // This is checked again after filtering so that the title is not added when
                    // every contact was removed.
                    if (dataArrayList.size > 0) {
                        infoArray.add(
                            SearchUserGroupEntity(
                                1, tagName = UiUtil.instance.getString(R.string.main_contacts)
                            )
                        )
                        infoArray.addAll(dataArrayList)
                        if (searchUser.isHaveNext) {
                            infoArray.add(
                                SearchUserGroupEntity(
                                    2, moreType = 5,
                                    searchInput = inputStr
                                )
                            )
                        }
                    }
                }
                // Rows in the labels section are removed when bit 0x200 of switches is set,
                // whatever the input type.
                if (labelsDataArray.size > 0) {
                    val switchesIterator = labelsDataArray.iterator()
                    while (switchesIterator.hasNext()) {
                        if (((switchesIterator.next().userData?.userDb?.switches
                                ?: 0L) and 0x200L) > 0
                        ) {
                            switchesIterator.remove()
                        }
                    }
                    if (labelsDataArray.size > 0) {
                        infoArray.add(
                            SearchUserGroupEntity(
                                1, tagName = UiUtil.instance
                                    .getString(R.string.search_by_tables_title)
                            )
                        )
                        infoArray.addAll(labelsDataArray)
                        if (searchUserLabels.isHaveNext) {
                            infoArray.add(
                                SearchUserGroupEntity(
                                    2, moreType = 7,
                                    searchInput = inputStr
                                )
                            )
                        }
                    }
                }
                // Rows in the type 32 section are removed when bit 0x20000 of switches is set, and
                // the title is added only if some rows remain.
                if (ipDataArray.size > 0) {
                    val switchesIterator = ipDataArray.iterator()
                    while (switchesIterator.hasNext()) {
                        if (((switchesIterator.next().userData?.userDb?.switches ?: 0L)
                                    and 0x20000L) > 0
                        ) {
                            switchesIterator.remove()
                        }
                    }
                    if (ipDataArray.size > 0) {
                        infoArray.add(
                            SearchUserGroupEntity(
                                1, tagName = UiUtil.instance.getString(R.string.area_str)
                            )
                        )
                        infoArray.addAll(ipDataArray)
                        if (searchIp.isHaveNext) {
                            infoArray.add(
                                SearchUserGroupEntity(
                                    2, moreType = 9,
                                    searchInput = inputStr
                                )
                            )
                        }
                    }
                }
            }
        }
        // code comes from searchUser, so the status of the labels and type 32 queries is not
        // reported.
        return Pair(searchUser.code, infoArray)
    }

    /**
     * Paged user search used by searchUserWithRefreshDb. isLabels and isCity feed
     * getInputTypeCode. A page holding 20 or more items sets isHaveNext. A null result with type
     * code 1 retries once with type 2 for the same page.
     */
    suspend fun searchUserInfoWithRefresh(
        searchConfig: SearchConfig, page: Int, resultDataList: MutableList<UserSearchInfo>,
        inputStr: String, isLabels: Boolean = false, isCity: Boolean = false, sign: PbSign.Sign? = null
    ) {
        val inputType = SimpleUtils.getInputTypeCode(inputStr, isLabels, isCity)
        val userInfoV2Data = searchUserInfoReturnList(
            inputStr, inputType, page, searchConfig = searchConfig, sign = sign
        )
        if (userInfoV2Data != null) {
            searchConfig.isHaveNext = userInfoV2Data.size >= 20
            resultDataList.addAll(userInfoV2Data)
        } else { // 无结果且输入类型为1时，改用类型2再查一次
            val inputTypeAlternate = SimpleUtils.getInputTypeCode(inputStr, isLabels, isCity)
            if (inputTypeAlternate == 1) {
                val userInfoV1Data = searchUserInfoReturnList(
                    inputStr, 2, page, searchConfig = searchConfig, sign = sign
                )
                if (userInfoV1Data != null) {
                    searchConfig.isHaveNext = userInfoV1Data.size >= 20
                    resultDataList.addAll(userInfoV1Data)
                }
            }
        }
    }

    /**
     * Paged group search run on Dispatchers.IO. It uses the shared sign and clears it, so a later
     * page goes out without it unless sign is set again.
     */
    suspend fun searchGroupWithRefreshDb(
        page: Int, inputStr: String, isLabels: Boolean
    ): Pair<SearchConfig, List<GroupSearch>> {
        return withContext(Dispatchers.IO) {
            val dataArray: ArrayList<GroupSearch> = ArrayList()
            val dataList = mutableListOf<GroupSearchInfo>()
            val searchConfig = SearchConfig(false)
            // The current sign is read here and cleared on the next line whatever the outcome, so
            // only the first page after sign is set carries it.
            searchGroupInfoWithRefresh(searchConfig, page, dataList, inputStr, isLabels, sign)
            clearSign()
            if (dataList.size > 0) {
                val contactIds = dataList.map { it.gid }
                // Details are fetched only for the gids on this page, and the rows are filtered in
                // place before being mapped.
                val userDb = queryGroupsInfoToDb(contactIds)
                if (!userDb.isNullOrEmpty()) {
                    val switchesIterator = userDb.iterator()
                    while (switchesIterator.hasNext()) {
                        val model = switchesIterator.next()
                        // 按 seti 标记过滤群
                        if (SimpleUtils.isBit4Set(model.seti) ||
                            (SimpleUtils.isBit3Set(model.seti) && SimpleUtils.getPhoneInputType(inputStr) == 2)
                        ) {
                            switchesIterator.remove()
                        }
                    }
                    // Member counts are requested only when some group survived the seti filter.
                    if (userDb.isNotEmpty()) {
                        dataArray.addAll(userDb.map { groupTab ->
                            val labelsGroupArray =
                                groupTab.labels.run {
                                    if (!isNullOrEmpty() && this != "null" && this != "[]") {
                                        GsonUtils.getGson()
                                            .fromJson(this, Array<String>::class.java).toList()
                                    } else {
                                        null
                                    }
                                }
                            GroupSearch(
                                inputStr, groupLabels = labelsGroupArray, groupDb = groupTab
                            )
                        })
                        val listGroupMemberCount =
                            obtainGroupsMemberCountReturnList(dataArray.map { it.groupDb!!.gid })
                        if (listGroupMemberCount != null) {
                            LogUtils.d("群个数请求成功")
                            for (dataArrays in dataArray) {
                                val groupDb = dataArrays.groupDb
                                groupDb?.also { group ->
                                    val gmc = listGroupMemberCount.firstOrNull {
                                        group.gid == it.id
                                    }
                                    dataArrays.memberNum = gmc?.cnt ?: 0
                                }
                            }
                        }
                    }
                }
            }
            // An empty page still returns searchConfig, so the caller can read isHaveNext and any
            // status it holds.
            Pair(searchConfig, dataArray)
        }
    }


    /**
     * Paged nearby group search on Dispatchers.IO. queryGroupNearbyList receives the page, the
     * coordinates, name, addr, searchConfig and dataList. The gids it collects are resolved to
     * detail rows, groups with seti bit 4 set are dropped, labels are parsed and member counts are
     * attached. Bit 3 is not checked, no sign is used, and GroupSearch is built without the search
     * input.
     */
    suspend fun searchNearbyGroupWithRefreshDb(
        page: Int,
        latitude: Double,
        longitude: Double,
        name: String,
        addr: String
    ): Pair<SearchConfig, List<GroupSearch>> {
        return withContext(Dispatchers.IO) {
            val dataArray: ArrayList<GroupSearch> = ArrayList()
            val dataList = mutableListOf<GroupLocationInfo>()
            val searchConfig = SearchConfig(false)
            queryGroupNearbyList(page, latitude, longitude, name, addr, searchConfig, dataList)
            if (dataList.size > 0) {
                val contactIds = dataList.map { it.gid }
                val userDb = queryGroupsInfoToDb(contactIds)
                if (!userDb.isNullOrEmpty()) {
                    val switchesIterator = userDb.iterator()
                    while (switchesIterator.hasNext()) {
                        val model = switchesIterator.next()
                        // 按 seti 标记过滤群
                        if (SimpleUtils.isBit4Set(model.seti)) {
                            switchesIterator.remove()
                        }
                    }
                    if (userDb.isNotEmpty()) {
                        dataArray.addAll(userDb.map { groupTab ->
                            val labelsGroupArray =
                                groupTab.labels.run {
                                    if (!isNullOrEmpty() && this != "null" && this != "[]") {
                                        GsonUtils.getGson()
                                            .fromJson(this, Array<String>::class.java).toList()
                                    } else {
                                        null
                                    }
                                }
                            GroupSearch(
                                groupLabels = labelsGroupArray,
                                groupDb = groupTab
                            )
                        })
                        val listGroupMemberCount =
                            obtainGroupsMemberCountReturnList(dataArray.map { it.groupDb!!.gid })
                        if (listGroupMemberCount != null) {
                            LogUtils.d("群个数请求成功")
                            for (dataArrays in dataArray) {
                                val groupDb = dataArrays.groupDb
                                groupDb?.also { group ->
                                    val gmc = listGroupMemberCount.firstOrNull {
                                        group.gid == it.id
                                    }
                                    dataArrays.memberNum = gmc?.cnt ?: 0
                                }
                            }
                        }
                    }
                }
            }
            Pair(searchConfig, dataArray)
        }
    }

    /**
     * Paged user search on Dispatchers.IO. It sends the shared sign and then clears it, resolves
     * the uids on the page to UserTable rows, and drops rows whose switches match
     * getSwitchMask(inputStr) unless the input type code is 2. It then maps the rest to UserSearch
     * with parsed tags. Unlike the group paths, it requests no extra counts.
     */
    suspend fun searchUserWithRefreshDb(
        page: Int,
        inputStr: String
    ): Pair<SearchConfig, List<UserSearch>> {
        return withContext(Dispatchers.IO) {
            val dataArray: ArrayList<UserSearch> = ArrayList()
            val dataList = mutableListOf<UserSearchInfo>()
            val searchConfig = SearchConfig(false)
            searchUserInfoWithRefresh(searchConfig, page, dataList, inputStr, sign = sign)
            clearSign()
            if (dataList.size > 0) {
                val contactIds = dataList.map { it.uid }
                val userDb = queryUserDb(contactIds)
                if (!userDb.isNullOrEmpty()) {
                    // This is the same switch-mask rule as the contacts section of
                    // searchUserAndLabels. Because it reads switches directly from the UserTable,
                    // there is no null default.
                    if (SimpleUtils.getInputTypeCode(inputStr) != 2) {
                        val switchesIterator = userDb.iterator()
                        while (switchesIterator.hasNext()) {
                            if ((switchesIterator.next().switches and SimpleUtils.getSwitchMask(
                                    inputStr
                                )) > 0
                            ) {
                                switchesIterator.remove()
                            }
                        }
                    }
                    if (userDb.isNotEmpty()) {
                        dataArray.addAll(userDb.map { userTab ->
                            val tagsList =
                                userTab.tags.run {
                                    // Tags follow the same parsing rule as group labels: only a
                                    // non-empty string other than "null" or "[]" is parsed as a
                                    // JSON string array.
                                    if (!isNullOrEmpty() && this != "null" && this != "[]") {
                                        GsonUtils.getGson()
                                            .fromJson(this, Array<String>::class.java).toList()
                                    } else {
                                        null
                                    }
                                }
                            UserSearch(
                                inputStr,
                                userLabels = tagsList,
                                userDb = userTab
                            )
                        })
                    }
                }
            }
            // The logged count is the number of items after filtering, not the raw page size that
            // set isHaveNext.
            LogUtils.d("搜索用户_page:${page}输入：${inputStr}数据：${dataArray.size}")
            Pair(searchConfig, dataArray)
        }
    }
}
