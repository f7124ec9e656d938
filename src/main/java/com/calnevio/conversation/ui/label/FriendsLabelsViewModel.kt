/*
 * Keeps friend labels consistent across the server repository, the local label and user tables,
 * and the screens' LiveData. Each friend's label ids are stored as FriendTagsMetaData protobuf
 * bytes in UserTable.labels, and each FriendLabelsTable row caches its member uids and joined
 * names. Create, update, delete and save all run through launchOnIoTryCatchWithDefaults in the
 * same order. They call the server first and post errorLiveData and stop if it fails; otherwise
 * they write the database, call the notify helpers on the main dispatcher and post a result.
 * buildLabelTagData rewrites members' tag bytes, labelsSetByPage uploads them in pages and reports
 * through RequestConfig.isSuccess, and matchFriendsLabels recomputes membership from every user's
 * tags.
 */
package com.calnevio.conversation.ui.label

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.paging.RequestConfig
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.work.repository.FriendRepository
import com.calnevio.base.work.repository.GpMemberRepository
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ViewError
import com.calnevio.base.bean.serialize.Uid
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbFriend.FriendTagsData
import com.dorlarix.im.PbFriend.FriendTagsMetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Pair

class FriendsLabelsViewModel : BaseViewModel() {

    /**
     * Backs every server call here (create, set, delete, pull, update and the full label list);
     * lazy, so it is built on first use.
     */
    private val labelsRep by lazy { FriendRepository() }
    private val gpMemRep by lazy { GpMemberRepository() }

    val guideByGpLiveData by lazy { MutableLiveData<List<Long>>() }

    //  标签创建、标签更新
    val labelsCreateLiveData by lazy { MutableLiveData<Boolean?>() }

    //  标签删除
    val labelsDelLiveData by lazy { MutableLiveData<Boolean?>() }

    // 存储回调
    val labelsSaveLiveData by lazy { MutableLiveData<Pair<Boolean, String>?>() }

    /* 好友信息 -> 已有标签列表
     * <好友所属有效标签列表, 所有标签列表>；null 表示请求失败 */
    val friendInfoLabelsListLiveData by lazy { MutableLiveData<Pair<List<FriendLabelsTable>, List<FriendLabelsTable>>?>() }

    /* 好友Tab页面 -> 标签列表 */
    val labelsListLiveData by lazy { MutableLiveData<List<FriendLabelsTable>?>() }

    // 手动设置标签 -> 编辑标签
    val labelsEditListLiveData by lazy { MutableLiveData<List<FriendsLabelsBean>?>() }


    /**
     * 针对标签 item 的数据计算
     * @param labelId       标签id
     * @param friendUsers   数据来源
     * @param addData       true：添加标签；false：移除标签
     * @param tagsList      要提交更新的标签数据
     * @param uids          要更新的好友uids集合
     * @param names         好友昵称拼接
     */
    private fun buildLabelTagData(
        labelId: Long, friendUsers: List<UserTable>, addData: Boolean,
        tagsList: MutableList<FriendTagsData>,
        uids: MutableList<Uid>? = null,
        names: StringBuffer? = null
    ) {
        // Each friend yields exactly one FriendTagsData, even when its tags don't change or end up
        // empty. friend.labels is only overwritten in memory; callers persist the users later with
        // updateAllSuspend. Example: stored tags [3, 7] with labelId 9 give [3, 7, 9] when adding
        // and stay [3, 7] when removing.
        for (friend in friendUsers) {
            // uid 集合
            uids?.add(Uid(friend.uid))

            // nickname 拼接
            names?.append(friend.showName)
            // Every name, the last one included, is followed by a comma, e.g. "Ann,Bo,".
            names?.append(",")

            // 该好友标签列表
            val labelsTags = FriendTagsMetaData.newBuilder()

            // 好友现有的标签列表
            val tagsMeta = friend.labels
            // No stored tags: adding gives just [labelId], removing gives an empty tag list.
            if (tagsMeta == null) {
                if (addData) {
                    labelsTags.addCtm(labelId)
                }
            } else {
                // parseFrom throws on bytes that are not a valid FriendTagsMetaData, and nothing
                // in this method catches it.
                val metaTags: FriendTagsMetaData? = FriendTagsMetaData.parseFrom(tagsMeta)
                val currentTagList = metaTags?.ctmList

                // 标签检查 ->
                if (metaTags == null || currentTagList.isNullOrEmpty()) {
                    if (addData) {
                        labelsTags.addCtm(labelId)
                    }

                } else if (addData) {
                    // Existing ids are copied in order and labelId is appended only if absent, so
                    // adding 7 to [3, 7] leaves [3, 7].
                    var hasLabel = false
                    // 该好友已有标签（添加）
                    for (ctmId in currentTagList) {
                        // 是否包含该标签id
                        if (ctmId == labelId) {
                            LogUtils.d("他们有这个标签")
                            hasLabel = true
                        }
                        labelsTags.addCtm(ctmId)
                    }
                    if (!hasLabel) {
                        labelsTags.addCtm(labelId)
                    }

                } else {
                    // 该好友已有标签（移除）
                    for (ctmId in currentTagList) {
                        // Every copy of labelId is dropped, so [7, 3, 7] minus 7 becomes [3].
                        if (ctmId == labelId) {
                            continue
                        }
                        labelsTags.addCtm(ctmId)
                    }
                }
            }
            // 用户表中更新一下
            friend.labels = labelsTags.build().toByteArray()

            // 插入到标签列表中
            val lableData = FriendTagsData.newBuilder()
                .setFid(friend.uid)
                .setTags(labelsTags.build().toByteString())
                .build()
            tagsList.add(lableData)
        }
    }

    // List map match
    private fun findNewUsers(list1: List<UserTable>, list2: List<UserTable>): List<UserTable> {
        // Returns the distinct elements found in both lists, in HashMap order. Each list is
        // deduplicated first; list1's elements are marked 1, and list2's raise an existing mark to
        // 2 or add a new 1. Example: [a, b, b] and [b, c] give {a=1, b=2, c=1}, so [b]. Matching
        // uses UserTable's equals and hashCode.
        val result = mutableListOf<UserTable>()
        val map1 = HashMap<UserTable, Int>()
        val arrList1 = ArrayList(HashSet(list1))
        val arrList2 = ArrayList(HashSet(list2))
        for (ele in arrList1) {
            map1[ele] = 1
        }
        for (ele in arrList2) {
            val exists = map1[ele] != null
            map1[ele] = if (exists) 2 else 1
        }
        for (mutableEntry in map1) {
            if (mutableEntry.value == 2) {
                result.add(mutableEntry.key)
            }
        }
        // 交集结果   ： map1 -> result
        return result
    }

    /**
     * Same intersection as findNewUsers, over strings: ["x", "y"] and ["y", "z"] give ["y"].
     */
    private fun findNewNames(list1: List<String>, list2: List<String>): List<String> {
        val result = mutableListOf<String>()
        val map1 = HashMap<String, Int>()
        val arrList1 = ArrayList(HashSet(list1))
        val arrList2 = ArrayList(HashSet(list2))
        for (ele in arrList1) {
            map1[ele] = 1
        }
        for (ele in arrList2) {
            val exists = map1[ele] != null
            map1[ele] = if (exists) 2 else 1
        }
        for (mutableEntry in map1) {
            if (mutableEntry.value == 2) {
                result.add(mutableEntry.key)
            }
        }
        // 交集结果   ： map1 -> result
        return result
    }

    // 分页提交标签数据，失败时 config.isSuccess = false
    private suspend fun labelsSetByPage(
        config: RequestConfig,
        itemsList: List<FriendTagsData>
    ) {
        // isRefresh restarts from the first page; each recursive call clears it so the page
        // counter can advance.
        if (config.isRefresh) {
            config.page = 0
        }

        // An empty slice ends the upload and leaves isSuccess as it was, which also covers an
        // empty itemsList.
        val items = SimpleUtils.paginate(itemsList, config.page, config.pageSize)
        if (items.isNullOrEmpty()) {
            return
        }

        val response = labelsRep.labelsSet(items)
        // A failed page stops the recursion, so later pages are never sent, and isSuccess turns
        // false for the caller to check.
        if (!response.success()) {
            postLiveDataValue(errorLiveData, ViewError(response.code, response.error))
            config.isSuccess = false
            return
        }

        // A slice shorter than pageSize is the last one. If the slices come back 20, 20 and 5 with
        // pageSize 20, three requests go out; with exactly 40 items, a third call gets an empty
        // slice and returns.
        if (items.size != config.pageSize) {
            return
        }
        config.page = config.page + 1
        config.isRefresh = false
        labelsSetByPage(config, itemsList)
    }

    /**
     * Labels 列表中存储有效的uid列表，给它们赋值成员名称列表
     * @param friendLabels  本地 FriendLabelsTable 列表
     */
    suspend fun matchFriendsLabels(friendLabels: List<FriendLabelsTable>) {
        // All users are read once and scanned for every label, so the cost grows with labels ×
        // users × tags per user.
        val friends =
            Dao.userDao?.getAllSuspend()
        // With no users, the labels keep their old uids and unames and nothing is written.
        if (friends.isNullOrEmpty()) return

        for (label in friendLabels) {
            val uids = mutableListOf<Uid>()
            val names = StringBuffer("")

            for (friend in friends) {
                // Users without tag bytes never join any label.
                val labels = friend.labels ?: continue

                tryLogOnly {
                    FriendTagsMetaData.parseFrom(labels)
                        ?.takeIf { !it.ctmList.isNullOrEmpty() }
                        ?.let {
                            // 标签计算
                            for (ctmId in it.ctmList) {
                                if (ctmId == label.lId) {
                                    uids.add(Uid(friend.uid))
                                    names.append(friend.showName).append(",")
                                    // break adds a user at most once per label, even if the id
                                    // repeats in its tags.
                                    break
                                }
                            }
                        }
                }
            }
            // uids and unames are replaced, not merged; a label without members gets an empty Uids
            // and an empty string.
            label.uids = Uids(uids)
            label.unames = names.toString()
        }

        // 更新labels
        Dao.friendLabelsDao?.updateAllSuspend(friendLabels)
    }

    // 对称差集
    fun symmetricDifferenceUsers(listA: List<UserTable>, listB: List<UserTable>): List<UserTable>? {
        /* 把长的列表放进 map, 短列表中在 map 里不存在的先存起来,
         * 再把 map 中未匹配到的元素追加到结果后面 */
        val shortList: List<UserTable>
        val longList: List<UserTable>
        val diff = ArrayList<UserTable>()
        // Equal sizes put listA in the map. Example: A = [x, y, z] and B = [y, w]. The map holds
        // x, y and z, y is marked 2, w goes into diff, and then x and z are appended, giving [w,
        // x, z] with x and z in HashMap order. The result is never null.
        if (listB.size > listA.size) {
            shortList = listA
            longList = listB

        } else {
            shortList = listB
            longList = listA
        }

        val map = HashMap<UserTable, Int>(longList.size)
        for (i in longList) {
            map[i] = 1
        }
        // Short-list elements missing from the map are added once per occurrence, so duplicates
        // there repeat; duplicates in the long list collapse in the map.
        for (i in shortList) {
            val element = map[i]
            if (element != null) {
                map[i] = 2
            } else {
                diff.add(i)
            }
        }
        for (e in map) {
            if (e.value == 1) {
                diff.add(e.key)
            }
        }
        return diff
    }

    // 对称差集
    fun symmetricDifferenceNames(listA: List<String>, listB: List<String>): List<String>? {
        /* 把长的列表放进 map, 短列表中在 map 里不存在的先存起来,
         * 再把 map 中未匹配到的元素追加到结果后面
         */
        val shortList: List<String>
        val longList: List<String>
        val diff = ArrayList<String>()
        // Same algorithm as symmetricDifferenceUsers. With equal sizes, old [A, B] and new [B, C]
        // give [C, A]: C is missing from the map, and A stays marked 1.
        if (listB.size > listA.size) {
            shortList = listA
            longList = listB
        } else {
            shortList = listB
            longList = listA
        }
        val map = HashMap<String, Int>(longList.size)
        for (i in longList) {
            map[i] = 1
        }
        for (i in shortList) {
            val element = map[i]
            if (element != null) {
                map[i] = 2
            } else {
                diff.add(i)
            }
        }
        for (e in map) {
            if (e.value == 1) {
                diff.add(e.key)
            }
        }
        return diff
    }

    // Mode 1 -> 标签分组
    fun saveUserLabels(uid: Long, oldList: List<String>, newList: List<String>) {
        // Missing labels are created on the server and stored locally first. The friend's whole
        // tag list is then replaced in one labelsSet call. Only after that are the local user row
        // and the members of the affected labels refreshed.
        launchOnIoTryCatchWithDefaults(
            {
                // Names with no label yet are made first; the friend then carries the ids of newList.
                val labels = Dao.friendLabelsDao?.getAllLabels().orEmpty().toMutableList()
                // A server failure aborts the block; labels created before it stay on the server
                // and in the local table, and the friend's tags are left unchanged.
                for (name in newList.filter { n -> labels.none { it.labels == n } }) {
                    val labelsResp = labelsRep.labelsCreate(name)
                    if (!labelsResp.success()) {
                        postLiveDataValue(errorLiveData, ViewError(labelsResp.code, labelsResp.error))
                        return@launchOnIoTryCatchWithDefaults
                    }
                    // The id is the ctm of the first returned entry, or 0 when the body carries
                    // none.
                    val label = FriendLabelsTable(labelsResp.body?.dataList?.firstOrNull()?.ctm ?: 0L).apply { this.labels = name }
                    Dao.friendLabelsDao?.insertSuspend(label)
                    labels.add(label)
                    withContext(Dispatchers.Main) { labelsCreateNotify(label) }
                }
                // Ids follow newList's order, and a name that still has no label is dropped.
                val tags = FriendTagsMetaData.newBuilder()
                    .addAllCtm(newList.mapNotNull { n -> labels.firstOrNull { it.labels == n }?.lId }).build()
                val response = labelsRep.labelsSet(listOf(FriendTagsData.newBuilder().setFid(uid).setTags(tags.toByteString()).build()))
                if (!response.success()) {
                    postLiveDataValue(errorLiveData, ViewError(response.code, response.error))
                    return@launchOnIoTryCatchWithDefaults
                }
                // Only an existing local user row is updated, with the same bytes that were
                // uploaded.
                Dao.userDao?.getUserByUid(uid)?.let {
                    it.labels = tags.toByteArray()
                    Dao.userDao?.updateSuspend(it)
                }
                // The labels the friend joined or left get their members again.
                val changed = symmetricDifferenceNames(oldList, newList).orEmpty()
                    .mapNotNull { n -> labels.firstOrNull { it.labels == n } }
                // Only the symmetric difference is rematched: with old [A, B] and new [B, C],
                // labels C and A are recomputed and B keeps its cached members.
                matchFriendsLabels(changed)
                withContext(Dispatchers.Main) { changed.forEach { labelsUpdateNotify4(it) } }
                LogUtil.instance.logInfo("总好友关联->标签新增成功")
                // The second value joins the new names with commas and no trailing one, e.g.
                // "B,C".
                postLiveDataValue(labelsSaveLiveData, true to newList.joinToString(","))
            },
            {
                // Any exception posts code -91 with its message.
                postLiveDataValue(errorLiveData, ViewError(-91, it.toErrorMessage()))
            }
        )
    }

    fun delFriendGroup(labelId: Long) {
        launchOnIoTryCatchWithDefaults(
            {
                // The server delete comes first; if it fails, nothing local changes.
                val response = labelsRep.labelsDel(labelId)
                if (!response.success()) {
                    LogUtil.instance.logInfo("分组->删除错误")
                    postLiveDataValue(errorLiveData, ViewError(response.code, response.error))
                    return@launchOnIoTryCatchWithDefaults
                }
                // A label missing locally after a successful server delete posts error -19004.
                val labelTable = Dao.friendLabelsDao?.getLabelById(labelId) ?: run {
                    LogUtil.instance.logInfo("分组->没找到")
                    postLiveDataValue(errorLiveData, ViewError(-19004))
                    return@launchOnIoTryCatchWithDefaults
                }
                // A label without members needs no tag upload and is deleted locally at once.
                if (labelTable.uids?.uidList.isNullOrEmpty()) {
                    LogUtil.instance.logInfo("分组->无成员")
                    postLiveDataValue(labelsDelLiveData, true)
                    Dao.friendLabelsDao?.deleteSuspend(labelTable)
                    withContext(Dispatchers.Main) { delFriendGroupNotify1(labelTable) }
                    return@launchOnIoTryCatchWithDefaults
                }

                val updateUserList = ArrayList<UserTable>()
                // The check above guarantees uids and uidList are non-null here. Users missing
                // locally or no longer friends are skipped, so their tags keep the deleted id.
                for (uid in labelTable.uids!!.uidList!!) {
                    Dao.userDao?.getUserByUid(uid.uid)
                        ?.takeIf { user -> user.isFriend }
                        ?.let { updateUserList.add(it) }
                }

                val tagsData = ArrayList<FriendTagsData>()
                // Removes labelId from each member's tags in memory and builds one upload entry
                // per member.
                buildLabelTagData(labelId, updateUserList, false, tagsData)
                val config = RequestConfig()
                labelsSetByPage(config, tagsData)

                // Both branches post true and delete the local label. Only success also writes the
                // members' new tag bytes; on failure, their stored rows keep the old tags.
                if (config.isSuccess) {
                    // 1.更新label删除成功 -> 展示成功
                    // 2.更新用户user.labels状态成功 -> 本地数据更新
                    postLiveDataValue(labelsDelLiveData, true)
                    Dao.friendLabelsDao?.deleteSuspend(labelTable)
                    withContext(Dispatchers.Main){
                        delFriendGroupNotify3(labelTable)
                        LogUtil.instance.logInfo("分组->删除成功")
                    }
                    Dao.userDao?.updateAllSuspend(updateUserList)
                    LogUtil.instance.logInfo("分组->删除成功")

                } else {
                    LogUtil.instance.logInfo("分组->成员删除错误")
                    postLiveDataValue(labelsDelLiveData, true)
                    Dao.friendLabelsDao?.deleteSuspend(labelTable)
                    withContext(Dispatchers.Main){
                        delFriendGroupNotify4(labelTable)
                        LogUtil.instance.logInfo("分组->仅本地删除")
                    }
                }
            },
            {
                LogUtil.instance.logInfo("分组->未知异常")
                postLiveDataValue(errorLiveData, ViewError(-91, it.toErrorMessage()))
            }
        )
    }

    // Mode 2 -> 手动设置标签
    //  编辑标签 ->
    fun editLabels(uids: Uids) {
        launchOnIoTryCatchWithDefaults(
            {
                // 更新 labels
                val editLabels = uids.uidList?.mapNotNull { Dao.userDao?.getUserByUid(it.uid) }
                // Uids with no local user are skipped, and a null uidList posts an empty list.
                val editList = mutableListOf<FriendsLabelsBean>()
                editLabels?.forEach {
                    editList.add(FriendsLabelsBean(it))
                }

                // 刷新 labels
                postLiveDataValue(labelsEditListLiveData, editList)
            },
            {
                postLiveDataValue(labelsEditListLiveData, null)
            }
        )
    }

    // Mode 3 -> 标签创建
    fun labelsCreate(labelsName: String, contacts: List<UserTable>?) {
        launchOnIoTryCatchWithDefaults(
            {
                val labelsResp = labelsRep.labelsCreate(labelsName)
                if (!labelsResp.success()) {
                    LogUtil.instance.logInfo("标签创建->500")
                    postLiveDataValue(errorLiveData, ViewError(labelsResp.code, labelsResp.error))
                    return@launchOnIoTryCatchWithDefaults
                }
                // The new label's id (ctm) from the create response.
                val labelId = labelsResp.body?.dataList?.firstOrNull()?.ctm ?: 0L

                // Four endings post true: null contacts, empty contacts, a successful upload and a
                // failed upload. Each one inserts the label locally and notifies on the main
                // dispatcher.
                contacts?.let {
                    val tagsList = mutableListOf<FriendTagsData>()
                    if (it.isNotEmpty()) {
                        // Adds labelId to each contact's tags in memory.
                        buildLabelTagData(labelId, it, true, tagsList)
                        // 更新 user.labels 数据
                        val config = RequestConfig()
                        labelsSetByPage(config, tagsList)
                        // Success also persists the contacts' new tags and posts only after the
                        // database writes. Failure posts first and leaves the user rows unsaved,
                        // while the label row still lists every contact.
                        if (config.isSuccess) {
                            val label = FriendLabelsTable(labelId).apply { this.labels = labelsName }
                            label.uids = Uids(it.map { user -> Uid(user.uid) })
                            Dao.friendLabelsDao?.insertSuspend(label)
                            withContext(Dispatchers.Main) { labelsCreateNotify(label) }
                            Dao.userDao?.updateAllSuspend(it)
                            LogUtil.instance.logInfo("标签创建->成功")
                            postLiveDataValue(labelsCreateLiveData, true)
                        } else {
                            LogUtil.instance.logInfo("标签创建->更新错误")
                            postLiveDataValue(labelsCreateLiveData, true)
                            val label = FriendLabelsTable(labelId).apply { this.labels = labelsName }
                            label.uids = Uids(it.map { user -> Uid(user.uid) })
                            Dao.friendLabelsDao?.insertSuspend(label)
                            withContext(Dispatchers.Main) { labelsCreateNotify(label) }
                        }

                    } else {
                        LogUtil.instance.logInfo("标签创建->未选")
                        postLiveDataValue(labelsCreateLiveData, true)
                        val labelTable = FriendLabelsTable(labelId).apply { this.labels = labelsName }
                        Dao.friendLabelsDao?.insertSuspend(labelTable)
                        withContext(Dispatchers.Main) { labelsCreateNotify(labelTable) }
                    }
                } ?: run {
                    LogUtil.instance.logInfo("标签创建500->无数据")
                    postLiveDataValue(labelsCreateLiveData, true)
                    val labelTable = FriendLabelsTable(labelId).apply { this.labels = labelsName }
                    Dao.friendLabelsDao?.insertSuspend(labelTable)
                    withContext(Dispatchers.Main) { labelsCreateNotify(labelTable) }
                    return@launchOnIoTryCatchWithDefaults
                }
            },
            {
                postLiveDataValue(errorLiveData, ViewError(-91, it.toErrorMessage()))
            }
        )
    }

    // Mode 4 -> 设置标签
    fun labelsPull(contacts: List<FriendLabelsTable>?) {
        launchOnIoTryCatchWithDefaults(
            {
                // Code 500 does nothing. Given contacts with any other response, the table is
                // replaced with contacts. Without contacts, a successful pull replaces it with the
                // converted server tags, or wipes it when the body is null.
                val labelsResp = labelsRep.labelsPull(0)
                // Code 500 skips the sync. Without contacts, any other failed pull skips it too, as
                // no fresh labels came and the local ones must stay.
                if (labelsResp.code == 500 || (contacts == null && !labelsResp.success())) {
                    LogUtil.instance.logInfo("标签设置->500")

                } else {
                    (contacts ?: labelsResp.body?.let { DbConverter.instance.tagsToLabels(it.dataList) })?.let {
                        // Clears the local labels before they are matched with the friends and
                        // re-inserted.
                        Dao.friendLabelsDao?.deleteAllLabels()

                        // 设置labels列表 + 匹配uids用户
                        matchFriendsLabels(it)
                        // matchFriendsLabels has already set uids and unames on these objects, so
                        // the rows are inserted with their members.
                        Dao.friendLabelsDao?.insertAllSuspend(it)
                        postLiveDataValue(labelsListLiveData, it)
                    } ?: run {
                        LogUtil.instance.logInfo("标签设置->无数据")
                        // 删除用户匹配的标签
                        Dao.friendLabelsDao?.deleteAllLabels()
                    }
                }
            },
            {
                // Any exception posts null to labelsListLiveData.
                postLiveDataValue(labelsListLiveData, null)
            }
        )
    }

    // 标签编辑 ->
    fun labelsUpdate(oldName: String, newName: String, contacts: List<UserTable>?, labelId: Long) {
        launchOnIoTryCatchWithDefaults(
            {
                // The rename goes to the server first; a failure touches neither the label nor the
                // users.
                val labelsResp = labelsRep.labelsUpdate(labelId, newName)
                if (!labelsResp.success()) {
                    LogUtil.instance.logInfo("标签编辑->500")
                    postLiveDataValue(errorLiveData, ViewError(labelsResp.code, labelsResp.error))

                } else {
                    // The stored label takes the new name, and the open labels page is told.
                    Dao.friendLabelsDao?.getLabelById(labelId)?.let {
                        it.labels = newName
                        Dao.friendLabelsDao?.updateSuspend(it)
                        withContext(Dispatchers.Main) { labelsUpdateNotify2(it) }
                    }
                    // Null contacts end after the rename, with nothing posted to
                    // labelsCreateLiveData. Contacts are only added to the label; friends left out
                    // of the list keep it.
                    contacts?.let {
                        val deltaList = mutableListOf<FriendTagsData>()

                        if (it.isNotEmpty()) {
                            buildLabelTagData(labelId, it, true, deltaList)
                        }

                        // deltaList is empty only when contacts is empty, which posts true without
                        // an upload.
                        if (deltaList.isNotEmpty()) {
                            val config = RequestConfig()
                            labelsSetByPage(config, deltaList)
                            // A failed upload posts false and leaves the contacts' rows unsaved,
                            // though their in-memory tags already changed.
                            if (config.isSuccess) {
                                Dao.userDao?.updateAllSuspend(it)
                                postLiveDataValue(labelsCreateLiveData, true)
                                LogUtil.instance.logInfo("标签编辑->成功")
                            } else {
                                LogUtil.instance.logInfo("标签编辑->更新错误")
                                postLiveDataValue(labelsCreateLiveData, false)
                            }

                        } else {
                            LogUtil.instance.logInfo("标签编辑->本地更新")
                            postLiveDataValue(labelsCreateLiveData, true)
                        }
                    }
                }
            },
            {
                postLiveDataValue(errorLiveData, ViewError(-91, it.toErrorMessage()))
            }
        )
    }

    // Mode 5 -> 标签请求; by uid -> labels
    fun queryFriendsLabelsByUid(uid: Long) {
        launchOnIoTryCatchWithDefaults(
            {
                // The friend's tags (ctm ids) as stored on the local user row.
                val user = Dao.userDao?.getUserByUid(uid)
                // A missing user or absent tag bytes gives null, so the first list stays empty.
                val labelsResp = user?.labels?.let { FriendTagsMetaData.parseFrom(it) }
                val friendLabels = mutableListOf<FriendLabelsTable>()
                // Local labels take priority. The server list is used only when friendLabelsDao is
                // null.
                val labelsList = Dao.friendLabelsDao?.getAllLabels() ?: labelsRep.getAllFriendsLabels()
                // The table is rewritten with the same rows it was read from; when friendLabelsDao
                // is null, both calls are skipped and the server list is not stored.
                Dao.friendLabelsDao?.deleteAllLabels()
                Dao.friendLabelsDao?.insertAllSuspend(labelsList)

                // 用user.labels.ctm 匹配标签
                labelsResp?.ctmList?.forEach { ctm ->
                    labelsList.forEach { label ->
                        if (label.lId == ctm) {
                            // Matches follow the user's ctm order: ctm [5, 2] against labels 2, 5
                            // and 9 gives labels 5 and 2 first and all three second.
                            friendLabels.add(label)
                        }
                    }
                }

                // First is the labels this user carries, second is every known label.
                postLiveDataValue(friendInfoLabelsListLiveData, friendLabels to labelsList)
            },
            {
                // Any exception posts null.
                postLiveDataValue(friendInfoLabelsListLiveData, null)
            }
        )
    }
}
