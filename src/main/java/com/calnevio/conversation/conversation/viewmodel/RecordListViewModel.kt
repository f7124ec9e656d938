package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.mgroup.MessageGroupCache
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.base.bean.RecordPayload
import com.calnevio.conversation.conversation.impl.RecordUpdater
import com.dorlarix.basic.utils.Qid

/**
 * Chat list tabs: "category_normal" holds every chat no message group claims, each message group
 * is one category of its own, and "category_remind" is added last while reminders exist.
 */
class RecordListViewModel : BaseViewModel() {

    private val categoryMap = LinkedHashMap<String, MutableList<Qid>>()
    private val categoriesEvent = MutableLiveData<Map<String, List<Qid>>>()
    private val refreshEvent = MutableLiveData<Boolean>()
    private val stateEvent = MutableLiveData<Int>()

    fun getCategoryMap(): MutableMap<String, MutableList<Qid>> = categoryMap

    fun getCategoriesEvent(): LiveData<Map<String, List<Qid>>> = categoriesEvent

    fun getRefreshEvent(): LiveData<Boolean> = refreshEvent

    fun getStateEvent(): LiveData<Int> = stateEvent

    /**
     * Rebuilds the categories from the stored message groups and posts them.
     */
    fun loadCategories() {
        launchOnIo {
            val map = LinkedHashMap<String, MutableList<Qid>>()
            map["category_normal"] = mutableListOf()
            MessageGroupCache.getGroupQids().forEach { (name, qids) ->
                map[name] = qids.toMutableList()
            }
            if ((Dao.getRemindDao()?.countSuspend() ?: 0) > 0) {
                map["category_remind"] = mutableListOf()
            }
            switchMainThread {
                categoryMap.clear()
                categoryMap.putAll(map)
                categoriesEvent.value = map
            }
        }
    }

    /**
     * The user's stored chats as list rows (built on the IO thread, which also files each one in
     * the conversation list table), handed to [onLoaded] on the main thread.
     */
    fun loadRecords(onLoaded: (List<Pair<Qid, RecordPayload?>>) -> Unit) {
        launchOnIo {
            val records = RecordUpdater.loadAllPayloads().map { it.realQid to it }
            switchMainThread { onLoaded(records) }
        }
    }

    /**
     * The message group holding the chat, or "category_normal" when none does.
     */
    fun findCategory(qid: Qid): String {
        for ((category, qids) in categoryMap) {
            if ("category_normal" == category || "category_remind" == category) continue
            if (qids.any { it.checksum == qid.checksum }) return category
        }
        return "category_normal"
    }

    fun groupByCategory(qids: Set<Qid>): Map<String, List<Qid>> = qids.groupBy { findCategory(it) }

    /**
     * Sums the unread messages of the secret friends' chats for the secret-chat badge.
     */
    fun updateSecretFriendsUnreadCount() {
        launchOnIo {
            val dao = Dao.getConversationListDao() ?: return@launchOnIo
            var count = 0
            for (qid in SecretFriends.toQidList()) {
                count += dao.getUnreadCount(qid.checksum) ?: 0
            }
            MsgUnreadCountBroadcaster.getInstance().setSecretMsgCount(count)
        }
    }
}
