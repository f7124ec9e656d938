/*
 * Builds the row list for a group search screen from one backend query by name or ID, an optional
 * label query, and two follow-up queries that refresh each found group's details and member count.
 * All results go into one mutable list of UserGroupSearchEntity rows, where showType marks header
 * rows (4, 9), group rows (5) and trailing rows (6, 10). searchGroupsByNameOrIdOrLabels fixes the
 * order: the name/ID section is built first so the label search can skip groups already listed.
 * fillGroupInfo then runs before fillMemberCounts, so groups it removes are not counted.
 */
package com.calnevio.conversation.ui.search.repository

import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.ui.entity.UserGroupSearchEntity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroup

class SearchGpRepository: SearchGpBaseRepository() {

    /**
     * Returns the assembled rows; when isOuter is false only the name/ID section is searched.
     */
    suspend fun searchGroupsByNameOrIdOrLabels(queryStr: String, isOuter: Boolean): List<UserGroupSearchEntity> {
        val dataList: MutableList<UserGroupSearchEntity> = ArrayList()
        //按群名或者ID搜索
        searchGroupsByNameOrId(dataList, queryStr)
        //按分组标签搜索
        if (isOuter) {
            searchGroupsByLabels(dataList, queryStr)
        }
        // With no rows at all, both detail queries are skipped and the empty list is returned.
        if (dataList.size <= 0) {
            return dataList
        }
        //填充群头像、简介、名称、标签等资料
        fillGroupInfo(dataList, queryStr)
        //填充群成员数
        fillMemberCounts(dataList)
        return dataList
    }

    /*
   * 按群名或者ID搜索
   * */
    private suspend fun searchGroupsByNameOrId(groupList: MutableList<UserGroupSearchEntity>, inputKey: String) {
        //全部
        val allCount = 3
        // The input type derived from the query is passed as the third argument of the search
        // call.
        val mInputType = SimpleUtils.getPhoneInputType(inputKey, false)
        // Asks for at most allCount (3) results.
        val respRet = obtainGroupUserSearch(1, allCount, mInputType, inputKey)
        if (respRet.success() && respRet.body!!.dataCount > 0) {
            val dataList = (respRet.body as PbGroup.GroupSearchQueryResponse).dataList
            if (dataList != null) {
                //搜索的群标题
                groupList.add(
                    UserGroupSearchEntity(
                        showType = 4
                    )
                )

                // Each hit becomes a group row (showType 5) that keeps the query in
                // groupSearchFrom; a null name, xid or intro becomes an empty string.
                val dataTemp = dataList.map {
                    UserGroupSearchEntity(
                        gid = it.gid,
                        groupName = it.name ?: "",
                        groupXid = it.xid ?: "", groupLables = it.labelsList,
                        groupIntro = it.intro ?: "",
                        showType = 5,
                        groupSearchFrom = inputKey
                    )
                }
                groupList.addAll(dataTemp)
            }
            // A trailing showType 6 row is added only when the backend returned a full page, e.g.
            // 3 results with allCount 3; 2 results add none.
            if (respRet.body!!.dataList.size >= allCount) {
                groupList.add(
                    UserGroupSearchEntity(
                        showType = 6
                    )
                )
            }
        }
    }

    /*
    * 按群标签搜索
    * */
    private suspend fun searchGroupsByLabels(groupList: MutableList<UserGroupSearchEntity>, inputKey: String) {
        //全部
        val allCount = 3
        // Collects the gids of rows already in the list with itemType 5, so the label search can
        // drop those groups.
        val groupTemp = mutableListOf<Long>()
        groupList.forEach {
            if (it.gid != 0L && it.itemType == 5) {
                groupTemp.add(it.gid)
            }
        }
        // Requests six label matches while showing at most three: if three of them repeat name/ID
        // hits, three can still remain.
        val respRet = obtainGroupUserSearch(
            1, count = 6,
            label = 4, name = inputKey
        )
        if (respRet.success() && respRet.body!!.dataCount > 0) {
            val dataList = respRet.body!!.dataList.toMutableList()
            val iterator = dataList.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                if (groupTemp.find { t -> t == it.gid } != null) {
                    iterator.remove()
                }
            }
            // Example: six results with two repeats leave four; take(3) keeps the first three,
            // which also triggers the showType 10 row below.
            val dataList2 = dataList.take(allCount)
            if (dataList2.isNotEmpty()) {
                //搜索的标题
                groupList.add(
                    UserGroupSearchEntity(
                        showType = 9
                    )
                )
                val dataTemp = dataList2.map {
                    UserGroupSearchEntity(
                        gid = it.gid,
                        groupName = it.name ?: "",
                        groupXid = it.xid ?: "", groupLables = it.labelsList,
                        groupIntro = it.intro ?: "",
                        showType = 5,
                        groupSearchFrom = inputKey  //调用接口的查询关键字
                    )
                }
                groupList.addAll(dataTemp)
                if (dataList2.size >= allCount) {
                    groupList.add(
                        UserGroupSearchEntity(
                            showType = 10
                        )
                    )
                }
            }
        }
    }

    //搜索关键字是自己备注的昵称，不是原昵称
    suspend fun fillGroupInfo(groupList: MutableList<UserGroupSearchEntity>, nickName: String) {
        if (groupList.isNullOrEmpty()) return
        val groupIds = groupList.map { it.gid }

        // Every row's gid is sent, header and trailing rows included.
        val groupTemp = groupList.map { it.gid }
        //按群id搜索
        val respRet = obtainGroupListInfo(gids = groupTemp)
        // If the query fails or returns nothing, rows keep the values set during the search.
        if (respRet.success() && respRet.body!!.dataCount > 0) {
            val dataList = respRet.body!!.dataList.toMutableList()
            val iterator = dataList.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                // Dropping an entry here also removes its matching rows from groupList.
                if (SimpleUtils.isBit4Set(it.seti)) {   //已被解散不显示
                    LogUtils.s("删除")
                    iterator.remove()
                    groupList.removeAll { g -> g.gid == it.gid }
                } else if (SimpleUtils.isBit4Set(it.seti) || (SimpleUtils.isBit3Set(it.seti) && SimpleUtils.getPhoneInputType(nickName) == 2)) {
                    //名称被封，输入的是人员列表中的群定制昵称，不是原群名前提下不显示
                    LogUtils.s("删除")
                    // This branch is reached only with bit 4 clear, so it fires when bit 3 of seti
                    // is set and getPhoneInputType(nickName) returns 2.
                    iterator.remove()
                    groupList.removeAll { g -> g.gid == it.gid }
                }
            }
            // If every entry was filtered out, there is nothing left to refresh.
            if (dataList.isNullOrEmpty()) return
            //获取群名等资料
            dataList.forEach {
                // Every row with the same gid gets the returned avatar, intro, name and xid,
                // overwriting the search values; null fields become empty strings.
                for (index in groupList.indices) {
                    val myGroupInfo = groupList[index]
                    if (it.gid == myGroupInfo.gid) {
                        myGroupInfo.groupImgHead = it.avatar ?: ""
                        myGroupInfo.groupIntro = it.intro ?: ""
                        myGroupInfo.groupName = it.name ?: ""
                        myGroupInfo.groupXid = it.xid ?: ""
                        val tLabels = it.labels
                        // labels arrives as a JSON string array: for example ["a","b"] parses to a
                        // list of a and b, while an empty string, the text null or [] gives a null
                        // label list.
                        myGroupInfo.groupLables = if (!tLabels.isNullOrEmpty() && tLabels != "null" && tLabels != "[]") {
                            GsonUtils.getGson().fromJson(tLabels, Array<String>::class.java).toMutableList()
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }

    //填充群成员数
    private suspend fun fillMemberCounts(groupList: MutableList<UserGroupSearchEntity>) {
        // Runs on the list after fillGroupInfo's removals, so only the gids of remaining rows are
        // queried.
        val groupTemp = groupList.map { it.gid }
        val respRet = obtainGroupUserSearchMemberCount(groupids = groupTemp)
        // Success is judged here by code 200 and a non-null body rather than by success().
        if (respRet.code == 200 && respRet.body != null && respRet.body!!.dataCount > 0) {
            val dataList = (respRet.body as PbGroup.GroupMembersCountQueryResponse?)?.dataList
            dataList?.forEach {
                for (index in groupList.indices) {
                    val myGroupInfo = groupList[index]
                    // A count is copied to every row whose gid equals its id; rows without a match
                    // keep their existing groupMemberNum.
                    if (it.id == myGroupInfo.gid) {
                        myGroupInfo.groupMemberNum = it.cnt
                    }
                }
            }
        }
    }
}
