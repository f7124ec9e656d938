/*
 * Builds the candidate list for a contact picker on an IO coroutine, either from active
 * conversations only or from pinned and latest conversations followed by the friend list. Both
 * paths skip conversations whose id is among MessageGroupCache's qids unless a deleteQid entry has
 * the same id. They also skip killed, disabled or secret users and groups with status 8, then drop
 * anything already in selectedList before replacing friendsList. Callers should fill selectedList
 * and deleteQid before loadContacts, since both are read mid-load. Failures post false plus a
 * ViewError with code -10000.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.Contacts
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.mgroup.MessageGroupCache
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class SelectContactsViewModel : BaseViewModel() {

    /**
     * 好友列表是否有数据
     */
    val friendLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 通讯录
     */
    val friendsList by lazy { mutableListOf<Contacts>() }

    /**
     * 已选择列表
     */
    val selectedList by lazy{ mutableListOf<Contacts>() }

    /**
     * 已删除会话
     */
    val deleteQid by lazy { mutableListOf<Contacts>() }

    /**
     * Threshold for the normal load: with fewer than this many pinned conversations, the latest
     * pageSize conversations are merged in.
     */
    private val pageSize = 10

    /**
     * 置顶会话排在最前面
     */
    private fun sortTopFirst(list: List<ConversationListTable>): List<ConversationListTable> {
        // Inserting pinned items at a growing index keeps them in their input order ahead of the
        // rest. For example, [A, T1, B, T2] becomes [T1, T2, A, B].
        val sortList = mutableListOf<ConversationListTable>()
        var num = 0
        list.forEach { item ->
            if (item.isTop) {
                sortList.add(num, item)
                num++
            } else {
                sortList.add(item)
            }
        }

        return sortList
    }

    /**
     * 加载联系人
     * @param isRecent 是否最近联系人
     */
    fun loadContacts(isRecent:Boolean){
        // Both branches run asynchronously and report through friendLiveData and errorLiveData,
        // not through a return value.
        if (isRecent){
            loadRecentMessage()
        }else{
            loadNormal()
        }
    }

    /**
     * Returns the groups in selectedList whose id no longer appears among the groups in
     * nowSelected, and ignores users. For example, previously selected groups 1 and 2 with
     * nowSelected holding group 2 returns group 1.
     */
    fun filterUnselected(nowSelected:List<Contacts>): List<Contacts> {
        val lastSelected = selectedList.filter { it.isGroup }
        val nowSelectedIds = nowSelected.filter { it.isGroup }.map { it.id }
        return lastSelected.filter { !nowSelectedIds.contains(it.id) }
    }

    /**
     * 普通联系人
     */
    private fun loadNormal() {
        launchOnIoTryCatch({
            val sourceList = mutableListOf<Contacts>()
            // A qid drops out of the exclusion list when any deleteQid entry has the same id,
            // whatever its type.
            val qidList = MessageGroupCache.instance.getQids().filterNot { item -> deleteQid.any { ele -> ele.id == item.id } }
            // 展示最近会话数据，超过十条时只展示置顶的数据，没超过十条则补取最新的十条数据
            val conversationListData = Dao.conversationListDao?.getTopConversations()?.toMutableList() ?: mutableListOf()
            // When there are 3 pinned conversations and the latest 10 include 2 of them, the 8 new
            // ones are appended for 11 in total. With 10 or more pinned, only pinned conversations
            // are shown.
            if (conversationListData.size < pageSize){
                val listData = Dao.conversationListDao?.getLatestConversations(pageSize)
                // Duplicates are detected by both id and type, so a user and a group sharing an id
                // are both kept.
                listData?.let { conversationListData.addAll(it.filter { latest -> conversationListData.none { top -> top.id == latest.id && top.type == latest.type } }) }
            }
            if (!conversationListData.isNullOrEmpty()){
                // The merged list may contain pinned entries among the latest ones, so the sort
                // moves every isTop entry to the front.
                val conversationListData2 = sortTopFirst(conversationListData)
                conversationListData.clear()
                conversationListData.addAll(conversationListData2)
            }
            conversationListData.forEach { item ->
                if (qidList.any { it.id == item.id }) {
                    // Matching is on id alone, so this excludes both user and group conversations.
                    return@forEach
                }
                if (ConversationHelper.instance.isGroupChat(item.type)){
                    GroupCache.instance.get(item.id)?.let {
                        // Groups with status 8 are silently left out, and the loop moves on to the
                        // next conversation.
                        if (it.status == 8) {
                            return@let
                        }
                        val element = Contacts(type = 3,
                            id = it.gid,
                            name = it.groupName,
                            headImg = it.groupAvatar,
                            group = true,
                            customTag = UiUtil.instance.getString2(R.string.recent_chat),
                            batIdx = it.xid,
                            prettyExpireTm = it.prettyExpireTm,
                            official = it.official)
                        // The up-arrow index tag and recent-chat custom tag mark these entries as
                        // recent rather than alphabetical.
                        element.indexTag = "\u2191"
                        sourceList.add(element)
                    }
                } else if (item.id != 200L && item.id != SpUserHelper.instance.uid){
                    UserCache.get(item.id)?.let {
                        if (it.isKill() || it.isDisable() || it.isSecret) {
                            return@let
                        }
                        val element = Contacts(type = 1,
                            id = it.uid,
                            name = it.nickname,
                            headImg = it.avatar,
                            batIdx = it.batId,
                            alias = it.alias,
                            customTag = UiUtil.instance.getString2(R.string.recent_chat),
                            onlineTimt = SimpleUtils.getOnlineStatusText(it.loginInTime,it.loginOutTime, it.onlineFlag),
                            prettyExpireTm = it.prettyExpireTm,
                            vip = it.vip,
                            userPubSet = it.switches,
                            onlineFlag = it.onlineFlag,
                            sets = it.sets)
                        element.indexTag = "\u2191"
                        sourceList.add(element)
                    }
                }
            }
            val user = Dao.userDao?.getFriends() ?: mutableListOf()
            val friends = mutableListOf<Contacts>()
            user.forEach { item ->
                if (qidList.any { it.isTypeOne && it.id == item.uid }) {
                    return@forEach
                }
                // Friends already added as recent user entries are skipped to avoid listing them
                // twice.
                if (sourceList.any { !it.isGroup && it.id == item.uid }) {
                    return@forEach
                }
                if (item.isSecret) {
                    return@forEach
                }
                val element = Contacts(type = 1,
                    id = item.uid,
                    name = item.nickname,
                    headImg = item.avatar,
                    batIdx = item.batId,
                    nickNamePinyin = item.nicknamePinyin,
                    alias = item.alias,
                    aliasPinyin = item.aliasPinyin,
                    gender = item.userGender(),
                    top = item.top,
                    mute = item.mute != 0,
                    status = item.status,
                    background = item.background,
                    prettyExpireTm = item.prettyExpireTm,
                    vip = item.vip,
                    userPubSet = item.switches,
                    onlineFlag = item.onlineFlag,
                    onlineTimt = SimpleUtils.getOnlineStatusText(item.loginInTime,item.loginOutTime, item.onlineFlag),
                    sets = item.sets)
                // Killed or disabled friends are built but never added.
                if (!item.isKill() && !item.isDisable()) {
                    friends.add(element)
                }
            }
            // The friends are sorted separately and appended after the recent block, so recent
            // entries stay on top.
            ContactsHelper.instance.sortSourceDatas(friends)
            sourceList.addAll(friends)

            // 过滤已经选择用户
            friendsList.clear()
            // Selected contacts are matched by id alone, regardless of whether each is a user or a
            // group.
            friendsList.addAll(sourceList.filterNot { item -> selectedList.any { it.id == item.id } })
            // postValue is used because this runs off the main thread. The value is true only when
            // at least one candidate remains.
            friendLiveData.postValue(friendsList.isNotEmpty())
        }, {
            friendLiveData.postValue(false)
            errorLiveData.postValue(ViewError(-10000, it.message))
        })
    }

    /**
     * 最近联系人
     */
    private fun loadRecentMessage(){
        launchOnIoTryCatch({
            val sourceList = mutableListOf<Contacts>()
            val qidList = MessageGroupCache.instance.getQids().filterNot { item ->  deleteQid.any { it.id == item.id } }
            // Each active conversation id is stored encoded and decoded through Qid.fromEncoded to
            // get its id and type.
            Dao.conversationListDao?.getActiveConversationIds()?.forEach { item ->
                val qid = Qid.fromEncoded(item)
                if (qidList.any { it.id == qid.id }) {
                    return@forEach
                }
                if (qid.isTypeOne){
                    // Self, id 200 and the stored uid are excluded before any cache lookup.
                    if (ConversationHelper.instance.isSelf(qid.id) ||
                        qid.id == 200L || qid.id == SpUserHelper.instance.uid) {
                        return@forEach
                    }
                    UserCache.get(qid.id)?.let {
                        if (it.isKill() || it.isDisable() || it.isSecret) {
                            // Here return@forEach skips the whole conversation. The trailing elvis
                            // does the same when the user is absent from UserCache.
                            return@forEach
                        }
                        val element = Contacts(type = 1,
                            id = it.uid,
                            name = it.nickname,
                            headImg = it.avatar,
                            batIdx = it.batId,
                            alias = it.alias,
                            customTag = UiUtil.instance.getString2(R.string.recent_chat),
                            onlineTimt = SimpleUtils.getOnlineStatusText(it.loginInTime,it.loginOutTime, it.onlineFlag),
                            prettyExpireTm = it.prettyExpireTm,
                            vip = it.vip,
                            userPubSet = it.switches,
                            onlineFlag = it.onlineFlag,
                            sets = it.sets)
                        element.indexTag = "\u2191"
                        sourceList.add(element)
                    } ?: return@forEach

                }
                // Group conversations follow the same rules as in the normal load, including the
                // status 8 exclusion.
                if (qid.isTypeThree()){
                    GroupCache.instance.get(qid.id)?.let {
                        if (it.status == 8) {
                            return@let
                        }
                        val element = Contacts(type = 3,
                            id = it.gid,
                            name = it.groupName,
                            headImg = it.groupAvatar,
                            group = true,
                            customTag = UiUtil.instance.getString2(R.string.recent_chat),
                            batIdx = it.xid,
                            prettyExpireTm = it.prettyExpireTm,
                            official = it.official)
                        element.indexTag = "\u2191"
                        sourceList.add(element)
                    }
                }
            }

            // 从最近联系人获取联系人，过滤已经选择用户
            friendsList.clear()
            // No friend list is merged here, so the result holds only active conversations not
            // already selected.
            friendsList.addAll(sourceList.filterNot { item -> selectedList.any { it.id == item.id } })
            friendLiveData.postValue(friendsList.isNotEmpty())
        },{
            friendLiveData.postValue(false)
            // This path reports localizedMessage, while the normal load reports message.
            errorLiveData.postValue(ViewError(-10000, it.localizedMessage))
        })
    }
}
