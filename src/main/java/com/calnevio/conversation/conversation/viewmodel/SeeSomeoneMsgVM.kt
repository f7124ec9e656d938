/*
 * Shows one member's messages in one group, page by page, reading backwards from the newest. The
 * caller sets groupId and someoneId and calls startPage, which resets the paging cursor and builds
 * the presenter. It then calls loadSomeoneName and, repeatedly, loadMessages. Each page is read
 * before lastKey and posted in the reverse of query order.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.message.GroupMessagePresenter
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError

class SeeSomeoneMsgVM : BaseViewModel() {

    var groupId: Long = 0
    var someoneId: Long = 0
    var groupInfo: GroupInfoTable? = null

    val pageSize = 100
    /**
     * Paging cursor: each page reads messages before this key. After a short page it becomes 0.
     */
    private var lastKey: Long = Long.MAX_VALUE
    /**
     * Built with groupId by startPage, so groupId must be set before it runs.
     */
    private lateinit var msgPresenter: GroupMessagePresenter

    val ldSomeoneName: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    val ldGroupMsg: MutableLiveData<List<MessagePayload>> by lazy {
        MutableLiveData()
    }

    /**
     * The view model is app-wide: a page's first load reads back from the newest message, in its
     * own group.
     */
    fun startPage() {
        lastKey = Long.MAX_VALUE
        msgPresenter = GroupMessagePresenter(groupId)
    }

    /**
     * Posts the member's display name, or an empty one when the user is unknown. In a group where
     * isGroupMemberHelp() is true, the name is masked unless the current user is in the member
     * memory cache as an admin. Errors post a ViewError with -10000 and the exception message.
     */
    fun loadSomeoneName() {
        launchOnIoTryCatchWithDefaults(
            block = {
                val userTable = UserCache.getUserWithExpiry(someoneId)
                var someoneName = ""
                if (null != userTable) {
                    someoneName = userTable.showName ?: ""
                }
                val cur = GroupCache.getCached(groupId)
                if (cur != null && cur.isGroupMemberHelp()) {
                    val from = GroupMemberCache.getFromMemoryCache(
                        groupId,
                        ConversationHelper.getSelfUid()
                    )
                    if (null == from || !from.isGroupAdmin) {
                        someoneName = ConversationHelper.maskName(someoneName)
                    }
                }
                ldSomeoneName.postValue(someoneName)
            },
            error = {
                errorLiveData.postValue(ViewError(-10000, "${it.message}"))
            }
        )
    }

    fun loadMessages() {
        launchOnIoTryCatchWithDefaults(
            block = {
                groupInfo = Dao.groupInfoDao?.loadGroupInfo(groupId)
                val msgList = Dao.conversationGroupDao?.getPageBeforeHashForUser(
                    groupId, someoneId, lastKey, pageSize
                ) ?: arrayListOf()
                val curLastKey = if (msgList.size >= pageSize) {
                    msgList.last().key
                } else {
                    0L
                }
                lastKey = curLastKey
                val realDataSource = mutableListOf<MessagePayload>()
                //倒序遍历
                for (i in msgList.size - 1 downTo 0) {
                    val item = msgList[i]
                    val msgPayload = msgPresenter.recordToPayload(item)
                    realDataSource += msgPayload
                }
                ldGroupMsg.postValue(realDataSource)
            },
            error = {
                errorLiveData.postValue(ViewError(-10000, "${it.message}"))
            }
        )
    }

}
