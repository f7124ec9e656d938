/*
 * Builds the list of people and groups a user can pick from, working on an IO coroutine and
 * reporting the outcome through a LiveData flag. loadFriendList takes the top conversations and
 * pads them with recent ones. It moves top items first, turns each into a Contacts entry tagged
 * with an up arrow, and can put the current user at the front. It then appends the remaining
 * friends, sorted by ContactsHelper. The result is stored in friendsList, which is cleared and
 * refilled on each load, so observers of friendsLiveData should read friendsList once the flag
 * arrives.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.Contacts
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil

class SelectFriendViewModel : BaseViewModel() {
    /**
     * Read inside the IO block, so it only affects a load if it is set before loadFriendList is
     * called.
     */
    var showSelf = false
    /**
     * Padding runs only while there are fewer than 10 top conversations, and each padding query
     * asks for at most 10, so the total can go past 10: 4 top plus 10 recent with 2 overlaps gives
     * 12.
     */
    private val maxCount = 10

    /**
     * Posts true when the built list is non-empty, and false when it is empty or the load threw.
     */
    val friendsLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Holds the result of the last load that finished; friendsLiveData is posted only after this
     * list is refilled.
     */
    val friendsList: MutableList<Contacts> by lazy { mutableListOf() }

    /**
     * 这个方法不修改原列表，返回调整过顺序的新列表
     * 将数据传入list 根据item是不是top 进行页面顶部移动
     */
    private fun moveTopItemsFirst(list: List<ConversationListTable>): MutableList<ConversationListTable> {
        // Top items keep their relative order at the front, and the others keep theirs after them:
        // for A, B(top), C, D(top) the result is B, D, A, C.
        var flagIndex = 0  // 用于跟踪下一个top项应该插入的位置
        val result = mutableListOf<ConversationListTable>()

        // 遍历原始列表
        for (item in list) {
            if (item.isTop) {
                // 如果当前项是top，插入到正确的位置
                result.add(flagIndex, item)
                flagIndex++  // 更新flagIndex到下一个可插入top项的位置
            } else {
                // 非top项直接添加到列表末尾
                result.add(item)
            }
        }
        return result
    }

    fun loadFriendList(targetId: Long, showGroup: Boolean) {
        // Any exception thrown inside block goes to error, which logs it and posts false.
        launchOnIoTryCatchWithDefaults(block = {
            val contacts = mutableListOf<Contacts>()
            //这个是置顶列表
            val topConversationList = Dao.getConversationListDao()?.getTopConversations()?.toMutableList() ?: mutableListOf()
            //这里如果群聊和好友加起来不足10组,再把最近群聊或者好友填充进去
            if (topConversationList.size < maxCount) {
                // With showGroup, the padding comes from the latest conversations of any kind;
                // without it, only from recent private ones.
                val listConversationList: List<ConversationListTable>? = if (showGroup) {
                    Dao.getConversationListDao()?.getLatestConversations(maxCount)
                } else {
                    Dao.getConversationListDao()?.getRecentPrivateConversations(maxCount)
                }
                if (!listConversationList.isNullOrEmpty()) {
                    // Duplicates are matched on both id and type, so a group and a user that share
                    // an id are both kept.
                    topConversationList.addAll(listConversationList.filter { latest ->
                        topConversationList.none { it.id == latest.id && it.type == latest.type }
                    })
                }
            }

            //把置顶移动到最前面
            if (topConversationList.isNotEmpty()) {
                // Padded recent conversations can also be top, so the whole list is reordered; the
                // new list is copied back because topConversationList is a val.
                val moveList = moveTopItemsFirst(topConversationList)
                topConversationList.clear()
                topConversationList.addAll(moveList)
            }

            for (i in topConversationList) {
                // A group is shown only if it is in GroupCache and its status is not 8. Type 3
                // marks group contacts and type 1 marks users.
                if (ConversationHelper.instance.isGroupChat(i.type)) {
                    val group = GroupCache.instance.get(i.id)
                    if (group != null && group.status != 8) {
                        contacts.add(Contacts(
                            name = group.groupName,
                            customTag = UiUtil.instance.getString2(R.string.recent_chat),
                            id = group.gid,
                            batIdx = group.xid,
                            type = 3,
                            headImg = group.groupAvatar,
                            official = group.official,
                            prettyExpireTm = group.prettyExpireTm,
                            groupNameColor = group.getGroupNameColor()
                        ).apply { indexTag = "↑" })
                    }
                } else {
                    // Private conversations with targetId, with id 200 or with the current user
                    // are skipped here; the current user is added separately below when showSelf
                    // is set.
                    if (i.id != targetId && i.id != 200L && i.id != SpUserHelper.instance.getUserId()) {
                        val user = UserCache.get(i.id)
                        if (user != null && !user.isKill() && !user.isDisable()) {
                            LogUtil.logError("this== name=${user.nickname}")
                            contacts.add(Contacts(
                                id = user.uid,
                                batIdx = user.batId,
                                headImg = user.avatar,
                                name = user.nickname,
                                alias = user.alias,
                                type = 1,
                                onlineTimt = SimpleUtils.getOnlineStatusText(user.loginInTime, user.loginOutTime, user.onlineFlag),
                                customTag = UiUtil.instance.getString2(R.string.recent_chat),
                                prettyExpireTm = user.prettyExpireTm,
                                vip = user.vip,
                                userPubSet = user.switches,
                                onlineFlag = user.onlineFlag,
                                sets = user.sets
                            ).apply { indexTag = "↑" })
                        }
                    }
                }
            }

            if (showSelf) {
                val id = SpUserHelper.instance.getUserId()
                // The self entry goes to index 0 with tag "W", ahead of the arrow-tagged recent
                // entries.
                Contacts(id = id, index = "W", type = 1).let {
                    it.indexTag = it.index
                    contacts.add(0, it)
                }
            }

            // 追加不在最近列表中的好友
            val aliveFriendList = mutableListOf<Contacts>()
            val friends: MutableList<UserTable> = Dao.getUserDao()?.getFriends()?.toMutableList() ?: mutableListOf()
            for (userTable in friends) {
                // A friend already present as a non-group recent entry is skipped, so each user
                // appears once; a group with the same id does not block the friend.
                val isInContacts = contacts.any { contact ->
                    !contact.isGroup && contact.id == userTable.uid
                }
                if (isInContacts) {
                    continue // 跳过已经在 contacts 中的用户
                }
                val group = Contacts(
                    id = userTable.uid,
                    batIdx = userTable.batId,
                    nickNamePinyin = userTable.nicknamePinyin,
                    headImg = userTable.avatar,
                    name = userTable.nickname,
                    alias = userTable.alias,
                    aliasPinyin = userTable.aliasPinyin,
                    gender = userTable.userGender(),
                    top = userTable.top,
                    type = 1,
                    status = userTable.status,
                    mute = userTable.mute != 0,
                    background = userTable.background,
                    onlineTimt = SimpleUtils.getOnlineStatusText(userTable.loginInTime, userTable.loginOutTime, userTable.onlineFlag),
                    prettyExpireTm = userTable.prettyExpireTm,
                    vip = userTable.vip,
                    userPubSet = userTable.switches,
                    onlineFlag = userTable.onlineFlag,
                    sets = userTable.sets
                )
                // The entry is built first but kept only if it is not targetId and the user is
                // neither killed nor disabled; the kept friends are then sorted and appended after
                // the recent entries.
                if (userTable.uid != targetId && !userTable.isKill() && !userTable.isDisable()) {
                    LogUtils.d("过滤用户${group.name}--${group.status}")
                    aliveFriendList.add(group)
                }
            }
            // 调用 ContactsHelper.sortSourceDatas 方法
            ContactsHelper.instance.sortSourceDatas(aliveFriendList)
            contacts.addAll(aliveFriendList)
            friendsList.clear()
            //过滤秘密好友
            contacts.removeIf { contacts ->
                !contacts.isGroup && SecretFriends.instance.isSecretFriend(contacts.id)
            }
            friendsList.addAll(contacts)
            friendsLiveData.postValue(friendsList.isNotEmpty())
        }, error = {
            LogUtil.e(it)
            friendsLiveData.postValue(false)
        })
    }
}
