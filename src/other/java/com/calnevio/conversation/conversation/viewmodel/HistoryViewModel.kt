/*
 * Keeps the in-memory list of conversation rows for a history screen in step with the local
 * conversation tables, the detail tables for each conversation kind, and incoming messages. A full
 * load reads every list row and builds a bean for each one. A second pass re-reads the rows
 * together with their group, single, helper, announcement or news details, then deduplicates the
 * list and moves pinned items to the front. Single-item refreshes, received messages, offline
 * batches, clicks and pin changes each edit one entry: they reconcile its unread count with its
 * list row, find its slot with indexForInsert, and report inserts, moves, changes and removals to
 * the listener. All of these share the conversations list, which also serves as its own lock, and
 * topCount, the size of the pinned block at the head of the list. Item moves require a
 * RefreshFeature to be set first, and unread totals are broadcast after most changes.
 */
package com.calnevio.conversation.conversation.viewmodel

import android.util.LongSparseArray
import androidx.lifecycle.s
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.ConversationBean
import com.calnevio.base.bean.MessageReceipt
import com.calnevio.base.bean.serialize.GmMeta
import com.calnevio.base.broadcast.BroadcastManager
import com.calnevio.base.common.AccessChecker
import com.calnevio.base.common.AppExecutor
import com.calnevio.base.data.friend.FriendRepository
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.ConversationItemMapper
import com.calnevio.base.database.DatabaseCleaner
import com.calnevio.base.database.DatabaseHolder
import com.calnevio.base.database.entity.ConversationListDatabase
import com.calnevio.base.remote.ConversationRemoteApi
import com.calnevio.base.repository.GroupInfoRepository
import com.calnevio.base.repository.GroupMemberRepository
import com.calnevio.base.repository.UserInfoRepository
import com.calnevio.base.session.ConversationIdResolver
import com.calnevio.base.session.ConversationItem
import com.calnevio.base.session.ConversationSettings
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.set
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.history.list.ConversationItemBuilder
import com.calnevio.conversation.history.list.ConversationListListener
import com.calnevio.conversation.history.list.RefreshFeature
import com.calnevio.logger.AppLogger
import com.calnevio.utils.concurrent.CoroutineRunner
import java.util.ArrayList
import java.util.Vector

/**
 * View model behind the conversation history list. It owns the ordered bean list and the pinned
 * count. It also holds the listener that mirrors list edits to the UI and the RefreshFeature that
 * decides whether an item may move right now or only gets flagged as pending.
 */
class HistoryViewModel : BaseViewModel() {

    /**
     * Sentinel returned by indexForInsert when it finds no slot. Every caller treats it as "append
     * at the end" or "leave the item where it is".
     */
    private val noIndex = -1

    /**
     * Conversations whose group info or user could not be found locally are collected here by
     * buildOne. syncMissingInfo reads them later to request the data remotely. A Vector is used
     * because buildOne runs inside a launched block.
     */
    private val pendingKeys by lazy {
        Vector<ConversationItem>()
    }

    private val friendRepository by lazy {
        FriendRepository()
    }

    /**
     * The list shown by the screen and also the monitor for every structural edit. Synchronized
     * lazy creation means all threads lock the same instance. Reads by index outside the lock, as
     * in recountUnreadMsg, can still see a list that is changing underneath them.
     */
    val conversations by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        mutableListOf<ConversationBean>()
    }

    /**
     * i(true) is called on this after the list has been replaced or re-sorted. i(false) is called
     * when the list table is empty or the full load fails.
     */
    val loadingState by lazy {
        s<Boolean>()
    }

    /**
     * i(true) is called on this after cleanAllHistoriesDialog has wiped the database and the
     * in-memory list.
     */
    val clearedState by lazy {
        s<Boolean>()
    }

    /**
     * set(false) is called on this when the ObtainGroupUserQuietCoroutine launch reports a
     * failure.
     */
    val groupUserState by lazy {
        s<Boolean>()
    }

    /**
     * Receives index-based notifications (inserted, moved, changed, removed, list changed). Those
     * indices only match the UI if the listener applies them in the same order the list was
     * edited.
     */
    private var listener: ConversationListListener? = null

    /**
     * Decides whether an item may move right now; when it may not, the item is flagged as pending
     * instead. It is read through getRefreshFeatureOrThrow, so it must be set before any refresh
     * that can reposition an item, and it is reset to null in onCleared.
     */
    private var refreshFeature: RefreshFeature? = null

    /**
     * Number of pinned items at the head of conversations. indexForInsert assumes the first
     * topCount entries are exactly the pinned ones. Every path that inserts, removes or re-pins an
     * item therefore adjusts this count, or rebuilds it after a full sort.
     */
    private var topCount = 0

    private val itemBuilder by lazy { ConversationItemBuilder() }

    /**
     * Linear scan for the first entry with this qid; returns -1 when there is none. The lock is
     * released on return, so the index can be stale by the time it is used, which is why several
     * callers re-check it against size.
     */
    fun indexOfQid(qid: Long): Int {
        synchronized(conversations) {
            return conversations.indexOfFirst {
                it.qid == qid
            }
        }
    }

    /**
     * These DAO accessors ask DatabaseHolder again on every use instead of keeping a reference.
     */
    private val nameDao
        get() = DatabaseHolder.conversationNameDao()

    private val singleDao
        get() = DatabaseHolder.singleConversationDao()

    private val groupDao
        get() = DatabaseHolder.groupConversationDao()

    private val listDao
        get() = DatabaseHolder.conversationListDao()

    /**
     * Treats the two collections as equal when both are empty, or when they have the same size and
     * each contains every element of the other. Duplicates are not counted, so [1, 1, 2] and [1,
     * 2, 2] compare as equal.
     */
    private fun <E> Collection<E>.sameContent(other: Collection<E>): Boolean {
        if (isEmpty() && other.isEmpty()) {
            return true
        }
        return if (size != other.size) {
            false
        } else containsAll(other) && other.containsAll(this)
    }


    /**
     * Used by onOfflineFinished for each qid. If the detail row for the conversation kind is gone,
     * the list row is deleted and the in-memory item dropped. Otherwise the bean is rebuilt or
     * updated from the list row and the detail row, and appended or replaced in place. It sends no
     * listener calls and does no ordering; the caller runs reSortConversationList afterwards.
     * Types that are not group, group helper or single are skipped.
     */
    private fun applyConversationChange(qid: Long, key: ConversationItem) {
        when {
            ConversationHelper.isGroupChat(key.type) -> {
                // The group row decides whether the conversation still exists. Without it, the
                // list row is removed from the database even when no in-memory item exists.
                val group = groupDao.findGroupConversation(key.id)
                if (group == null) {
                    listDao.delete(qid)
                    val refreshPosition = indexOfQid(qid)
                    if (refreshPosition < 0) {
                        return
                    }
                    synchronized(conversations) {
                        conversations.removeAt(refreshPosition)
                    }
                } else {
                    // When no list row exists for the qid, nothing is changed for this
                    // conversation.
                    listDao.findByQid(qid)?.let {
                        AppLogger.logger.log("==> list db:$it")

                        val refreshPosition = indexOfQid(qid)
                        if (refreshPosition < 0) {
                            // Not yet in memory: build a fresh bean from the list row, then
                            // overlay the group details, unread count, list fields, display name
                            // and the smallest stored key (0 when there is none).
                            val conversationBean = ConversationItemMapper.fromDatabase(it)
                            itemBuilder.applyGroup(conversationBean, group)
                            conversationBean.count = it.count
                            itemBuilder.applyList(conversationBean, it)
                            val name =
                                nameDao.findName(key.type, key.id) ?: ""
                            conversationBean.name = name
                            val minKey = listDao.getMinKey(qid)
                            conversationBean.minKey = minKey ?: 0L
                            // The list row is written back after it has been applied to the bean,
                            // in both the new and the existing branch.
                            listDao.update(it)

                            synchronized(conversations) {
                                // Appended at the end on purpose; reSortConversationList later
                                // places it by pin state.
                                conversations.add(conversationBean)
                            }

                        } else {
                            // The existing bean is changed in place. The index is then looked up
                            // again before the store, because the list may have changed while the
                            // database calls ran without the lock.
                            val conversation = conversations[refreshPosition]
                            itemBuilder.applyGroup(conversation, group)
                            conversation.count = it.count
                            itemBuilder.applyList(conversation, it)
                            val name = nameDao.findName(key.type, key.id) ?: ""
                            conversation.name = name
                            val minKey = listDao.getMinKey(qid)
                            conversation.minKey = minKey ?: 0L
                            listDao.update(it)
                            val position = indexOfQid(it.qid)
                            if (position < 0) {
                                return
                            }
                            synchronized(conversations) {
                                conversations[position] = conversation
                            }
                        }
                    }

                }
            }
            // Group helper entries take their title from the helper row's meta JSON and their time
            // from the helper row, rather than from a name lookup.
            ConversationHelper.isGroupHelper(key.type) -> {
                val group = DatabaseHolder.groupHelperDao().findGroupHelper()
                if (group == null) {
                    listDao.delete(qid)
                    val refreshPosition = indexOfQid(qid)
                    if (refreshPosition < 0) {
                        return
                    }
                    synchronized(conversations) {
                        conversations.removeAt(refreshPosition)
                    }
                } else {
                    listDao.findByQid(qid)?.let {
                        AppLogger.logger.log("==> list db:$it")

                        val refreshPosition = indexOfQid(qid)
                        if (refreshPosition < 0) {
                            val conversationBean = ConversationItemMapper.fromDatabase(it)
                            conversationBean.count = it.count
                            conversationBean.title = GmMeta.serializeUiFromJson(group.meta)
                            conversationBean.time = group.time
                            itemBuilder.applyList(conversationBean, it)
                            listDao.update(it)
                            synchronized(conversations) {
                                conversations.add(conversationBean)
                            }
                        } else {
                            val conversation = conversations[refreshPosition]
                            conversation.count = it.count
                            conversation.title = GmMeta.serializeUiFromJson(group.meta)
                            conversation.time = group.time
                            itemBuilder.applyList(conversation, it)
                            listDao.update(it)

                            val position = indexOfQid(it.qid)
                            if (position < 0) {
                                return
                            }
                            synchronized(conversations) {
                                conversations[position] = conversation
                            }
                        }
                    }
                }
            }
            // Single and special-single conversations share this branch. Unlike groups, they do
            // not look up a minimum key.
            ConversationHelper.isSingle(key.type) || ConversationHelper.isSpecialSingle(
                key.type, key.id
            ) -> {

                val single = singleDao.findSingle(key.id)
                if (single == null) {
                    listDao.delete(qid)
                    val refreshPosition = indexOfQid(qid)
                    if (refreshPosition < 0) {
                        return
                    }
                    synchronized(conversations) {
                        conversations.removeAt(refreshPosition)
                    }
                } else {
                    listDao.findByQid(qid)?.let {
                        AppLogger.logger.log("==> list db:$it")

                        val refreshPosition = indexOfQid(qid)
                        if (refreshPosition < 0) {
                            val conversationBean = ConversationItemMapper.fromDatabase(it)
                            itemBuilder.applySingle(conversationBean, single)
                            conversationBean.count = it.count
                            itemBuilder.applyList(conversationBean, it)
                            val name = nameDao.findName(key.type, key.id) ?: ""
                            conversationBean.name = name
                            listDao.update(it)

                            synchronized(conversations) {
                                conversations.add(conversationBean)
                            }

                        } else {
                            val conversation = conversations[refreshPosition]
                            itemBuilder.applySingle(conversation, single)
                            conversation.count = it.count
                            itemBuilder.applyList(conversation, it)
                            val name = nameDao.findName(key.type, key.id) ?: ""
                            conversation.name = name
                            listDao.update(it)

                            val position = indexOfQid(it.qid)
                            if (position < 0) {
                                return
                            }
                            synchronized(conversations) {
                                conversations[position] = conversation
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits the pending keys by kind: group chats go to the group fetch, and every other type is
     * fetched as a user. A remote call is made only for a non-empty batch.
     */
    private fun syncMissingInfo() {
        val singles = ArrayList<Long>()
        val groups = ArrayList<Long>()

        pendingKeys.forEach {
            if (ConversationHelper.isGroupChat(it.type)) {
                groups.add(it.id)
            } else {
                singles.add(it.id)
            }
        }

        if (singles.isNotEmpty()) {
            ConversationRemoteApi.fetchUsers(singles)
        }
        if (groups.isNotEmpty()) {
            ConversationRemoteApi.fetchGroups(groups)
        }
    }

    /**
     * Rebuilds the order from the current contents and drops duplicate qids. The list is reversed
     * first, so the last occurrence of a qid in the old order is the one kept; for example, [A, B,
     * A'] becomes [A', B]. Pinned items are inserted at the running topCount, so they end up first
     * in encounter order, and unmuted counts are summed for the total unread broadcast.
     */
    private fun reSortConversationList() {
        launch({
            var topCount = 0
            var sumCount = 0
            synchronized(conversations) {
                // The list is reversed in place; this is harmless because it is cleared and
                // refilled below while the same lock is still held.
                conversations.reverse()
                val list = mutableListOf<ConversationBean>()

                conversations.forEach {
                    // A quadratic duplicate check: each candidate is compared with every item
                    // already kept.
                    if (list.none { m ->
                            m.qid == it.qid
                        }) {
                        if (it.isTop) {
                            list.add(topCount, it)
                            topCount++
                        } else {
                            list.add(it)
                        }
                        if (!it.isMuted) {
                            sumCount += it.count
                        }
                    }
                }
                conversations.clear()
                conversations.addAll(list)
            }
            // The local topCount shadows the field and is applied here, after the lock is
            // released.
            setTopCount(topCount)
            loadingState.i(true)
            BroadcastManager.instance.sendTotalUnread(sumCount)

        }, {
            AppLogger.logger.log(it.stackTraceToString())
        })
    }

    /**
     * Mirrors the newest announcement into the list. With no announcement, the list row and any
     * in-memory item are removed and the listener is told. Otherwise a missing item is created and
     * inserted at its sorted slot, or an existing one is updated and possibly moved.
     */
    private fun refreshAnnouncementItem(
        qid: Long,
        refreshMuted: Boolean,
        forceClearUnread: Boolean,
    ) {

        val db = AppDatabase.getInstance().announcementDao().findLatest()
        if (db == null) {
            listDao.delete(qid)
            val refreshPosition = indexOfQid(qid)
            val size = conversations.size
            // The size check guards against the list shrinking between indexOfQid and this point.
            if (refreshPosition < 0 || size <= refreshPosition) {
                return
            }

            synchronized(conversations) {
                conversations.removeAt(refreshPosition)
            }
            listener?.onRemoved(refreshPosition)
            recountUnreadMsg()
        } else {
            val refreshPosition = indexOfQid(qid)
            AppLogger.logger.log("==> Refresh position:$refreshPosition")
            if (refreshPosition < 0) {
                val conversation = itemBuilder.fromAnnouncement(db)

                // A stored list row is reused if one exists; otherwise one is made from the new
                // bean. Either way, insert() writes it.
                var record = listDao.findByQid(qid)
                if (record == null) {
                    record = conversation.toDatabase(conversation)
                }
                // The count is taken before any clearing, so the delta broadcast below only fires
                // when the item actually had unread messages.
                val oldCount = conversation.count
                if (forceClearUnread) {
                    conversation.count = (0)
                    record.count = (0)
                }

                listDao.insert(record)

                val position = indexForInsert(conversation)
                // On noIndex the item is appended. The listener gets lastIndex inside the lock, so
                // the reported index is the one actually used.
                if (noIndex == position) {
                    synchronized(conversations) {
                        conversations.add(conversation)
                        listener?.onInserted(conversations.lastIndex)
                    }
                } else {
                    synchronized(conversations) {
                        conversations.add(position, conversation)
                    }
                    listener?.onInserted(position)
                }

                // Keeps the pinned block size in step with the insert. If this increment were
                // dropped, later indexForInsert calls would place items inside or after the wrong
                // block.
                if (conversation.isTop) {
                    topCount++
                }
                if (forceClearUnread && oldCount > 0) {
                    BroadcastManager.instance.sendUnreadDelta(conversation.count)
                }
                recountUnreadMsg()
            } else {
                // The bean already in the list is updated in place; its title and time come from
                // the announcement.
                val conversation = conversations[refreshPosition]

                conversation.time = db.time
                conversation.title = db.title
                var oldCount = conversation.count
                if (forceClearUnread) {
                    conversation.count = (0)
                }

                var record = listDao.findByQid(conversation.qid)
                if (record == null) {
                    record = conversation.toDatabase(conversation)
                    listDao.insert(record)
                } else {
                    // When not clearing, the larger of the two counts wins and becomes the new
                    // baseline. For example, a bean with 2 and a row with 5 both end at 5, and
                    // oldCount becomes 5.
                    if (!forceClearUnread && conversation.count != record.count) {
                        conversation.count =
                            (kotlin.math.max(conversation.count, record.count))
                        oldCount = conversation.count
                    }
                    itemBuilder.applyList(conversation, record)
                    listDao.update(record)
                }

                // The new slot is computed while the item is still in the list. Equal keys then
                // resolve next to its current position, so it stays where it is when nothing
                // relevant changed.
                val oldPosition = indexOfQid(conversation.qid)
                val newPosition = indexForInsert(conversation)
                // Same slot, or no slot found: the bean is stored at its old index and only a
                // change is reported.
                if (noIndex == newPosition || oldPosition == newPosition) {
                    synchronized(conversations) {
                        conversations[oldPosition] = conversation
                    }
                    listener?.onItemChanged(oldPosition)
                } else {
                    // The item moves only when the RefreshFeature allows it. Otherwise the feature
                    // is marked pending and the row is just redrawn in place.
                    // getRefreshFeatureOrThrow throws if no feature is set.
                    if (getRefreshFeatureOrThrow().canRefresh()) {
                        synchronized(conversations) {
                            conversations.removeAt(oldPosition)
                            conversations.add(newPosition, conversation)
                        }
                        // goTop is true when the item moves toward the head of the list.
                        listener?.onMoved(
                            oldPosition, newPosition,
                            goTop = newPosition < oldPosition
                        )
                    } else {
                        getRefreshFeatureOrThrow().setPending(true)
                        listener?.onItemChanged(oldPosition)
                    }
                }

                if (forceClearUnread && oldCount > 0) {
                    BroadcastManager.instance.sendUnreadDelta(conversation.count)
                }

                // The update path recounts the total only on request, while the insert and delete
                // paths always recount.
                if (refreshMuted) {
                    recountUnreadMsg()
                }
            }
        }
    }

    /**
     * Refreshes one group conversation. For an item already in the list, it takes details from the
     * group row, or from the list row when the group row is missing. It returns early when both
     * are missing. For a new item, a group row is required. Both paths then reconcile the unread
     * count with the list row, place the item, and finally request the group info for key.id.
     */
    private fun refreshGroupItem(qid: Long, refreshMuted: Boolean, forceClearUnread: Boolean) {
        val key = ConversationIdResolver.resolve(qid)
        val group = groupDao.findGroupConversation(key.id)

        val refreshPosition = indexOfQid(qid)
        val size = conversations.size
        // Both checks are needed, because the index was found without holding the lock.
        if (refreshPosition >= 0 && size > refreshPosition) {
            val conversation = conversations[refreshPosition]
            if (group == null) {
                listDao.findByQid(qid)?.let { record ->
                    itemBuilder.fillFromList(conversation, record)
                } ?: return
            } else {
                val name = nameDao.findName(key.type, key.id) ?: ""
                conversation.name = name
                val minKey = listDao.getMinKey(qid)
                // A missing minimum key is stored as 0.
                conversation.minKey = (minKey ?: 0L)

                itemBuilder.applyGroup(conversation, group)
            }

            var oldCount = conversation.count
            if (forceClearUnread) {
                conversation.count = (0)
            }

            var record = listDao.findByQid(conversation.qid)
            if (record == null) {
                record = conversation.toDatabase(conversation)
                listDao.insert(record)
            } else {
                if (!forceClearUnread && conversation.count != record.count) {
                    conversation.count =
                        (kotlin.math.max(conversation.count, record.count))
                    oldCount = conversation.count
                }

                // The last read key always comes from the list row, so a position saved in the
                // database survives in-memory edits.
                conversation.lastReadKey = (record.lastReadKey)
                AppLogger.logger.log("==> Group conversation. last read key:${record.lastReadKey}")
                itemBuilder.applyList(conversation, record)
                listDao.update(record)
            }

            val oldPosition = indexOfQid(conversation.qid)
            val newPosition = indexForInsert(conversation)
            if (noIndex == newPosition || oldPosition == newPosition) {
                synchronized(conversations) {
                    conversations[oldPosition] = conversation
                }
                listener?.onItemChanged(oldPosition)
            } else {
                if (getRefreshFeatureOrThrow().canRefresh()) {
                    synchronized(conversations) {
                        conversations.removeAt(oldPosition)
                        conversations.add(newPosition, conversation)
                    }
                    listener?.onMoved(
                        oldPosition, newPosition,
                        goTop = newPosition < oldPosition
                    )
                } else {
                    getRefreshFeatureOrThrow().setPending(true)
                    listener?.onItemChanged(oldPosition)
                }
            }

            if (forceClearUnread && oldCount > 0) {
                // This path reports oldCount, the count captured before clearing, or the merged
                // count when the row held more.
                BroadcastManager.instance.sendUnreadDelta(oldCount)
            }

            if (refreshMuted) {
                recountUnreadMsg()
            }
        } else {

            // A group conversation with no group row is not created in memory.
            if (group == null) {
                return
            }
            val conversation = itemBuilder.fromGroup(group)
            val name = nameDao.findName(key.type, key.id) ?: ""
            conversation.name = name
            val minKey = listDao.getMinKey(qid)
            conversation.minKey = (minKey ?: 0L)


            var record = listDao.findByQid(qid)
            if (record == null) {
                record = conversation.toDatabase(conversation)
            }
            // Unread is read from the list table before the record is zeroed, so the delta below
            // reflects what was cleared; null becomes 0.
            val unread = listDao.getUnreadCount(qid) ?: 0
            if (forceClearUnread) {
                conversation.count = (0)
                record.count = (0)
            }

            // The new or reused list row is written with insert(), after any clearing.
            listDao.insert(record)

            val position = indexForInsert(conversation)
            if (noIndex == position) {
                synchronized(conversations) {
                    conversations.add(conversation)
                    listener?.onInserted(conversations.lastIndex)
                }
            } else {
                synchronized(conversations) {
                    conversations.add(position, conversation)
                }
                listener?.onInserted(position)
            }

            if (conversation.isTop) {
                topCount++
            }

            if (forceClearUnread && unread > 0) {
                BroadcastManager.instance.sendUnreadDelta(unread)
            }

            recountUnreadMsg()
        }

        GroupInfoRepository.getGroupInfo(key.id)
    }

    /**
     * Same flow as the announcement refresh, but fed by the single group helper row. Its title is
     * parsed from the row's meta JSON. A missing helper row deletes the list row and the in-memory
     * item.
     */
    private fun refreshGroupHelperItem(
        qid: Long,
        refreshMuted: Boolean,
        forceClearUnread: Boolean,
    ) {

        val db = DatabaseHolder.groupHelperDao().findGroupHelper()
        if (db == null) {
            listDao.delete(qid)
            val refreshPosition = indexOfQid(qid)
            val size = conversations.size
            if (refreshPosition < 0 || size <= refreshPosition) {
                return
            }

            synchronized(conversations) {
                conversations.removeAt(refreshPosition)
            }
            listener?.onRemoved(refreshPosition)
            recountUnreadMsg()
        } else {
            val refreshPosition = indexOfQid(qid)
            AppLogger.logger.log("==> Refresh position:$refreshPosition")
            if (refreshPosition < 0) {
                // The bean is built from the helper row. A stored list row is reused when present,
                // so a prior count or lastReadKey in that row is kept in the database.
                val conversation = itemBuilder.fromGroupHelper(db)

                var record = listDao.findByQid(qid)
                if (record == null) {
                    record = conversation.toDatabase(conversation)
                }
                val oldCount = conversation.count
                if (forceClearUnread) {
                    conversation.count = (0)
                    record.count = (0)
                }

                listDao.insert(record)

                val position = indexForInsert(conversation)
                if (noIndex == position) {
                    synchronized(conversations) {
                        conversations.add(conversation)
                        listener?.onInserted(conversations.lastIndex)
                    }
                } else {
                    synchronized(conversations) {
                        conversations.add(position, conversation)
                    }
                    listener?.onInserted(position)
                }

                if (conversation.isTop) {
                    topCount++
                }
                if (forceClearUnread && oldCount > 0) {
                    BroadcastManager.instance.sendUnreadDelta(conversation.count)
                }
                recountUnreadMsg()
            } else {
                val conversation = conversations[refreshPosition]

                conversation.time = db.time
                // The title is reparsed from meta on every refresh, so changes in the helper row
                // show up here.
                conversation.title = GmMeta.serializeUiFromJson(db.meta)

                var oldCount = conversation.count
                if (forceClearUnread) {
                    conversation.count = (0)
                }

                var record = listDao.findByQid(conversation.qid)
                if (record == null) {
                    record = conversation.toDatabase(conversation)
                    listDao.insert(record)
                } else {
                    // Same merge as the other kinds: keep the larger count unless clearing, and
                    // move the baseline with it.
                    if (!forceClearUnread && conversation.count != record.count) {
                        conversation.count =
                            (kotlin.math.max(conversation.count, record.count))
                        oldCount = conversation.count
                    }
                    itemBuilder.applyList(conversation, record)
                    listDao.update(record)
                }

                val oldPosition = indexOfQid(conversation.qid)
                val newPosition = indexForInsert(conversation)
                if (noIndex == newPosition || oldPosition == newPosition) {
                    synchronized(conversations) {
                        conversations[oldPosition] = conversation
                    }
                    listener?.onItemChanged(oldPosition)
                } else {
                    if (getRefreshFeatureOrThrow().canRefresh()) {
                        synchronized(conversations) {
                            conversations.removeAt(oldPosition)
                            conversations.add(newPosition, conversation)
                        }
                        listener?.onMoved(
                            oldPosition, newPosition,
                            goTop = newPosition < oldPosition
                        )
                    } else {
                        getRefreshFeatureOrThrow().setPending(true)
                        listener?.onItemChanged(oldPosition)
                    }
                }

                if (forceClearUnread && oldCount > 0) {
                    BroadcastManager.instance.sendUnreadDelta(conversation.count)
                }

                if (refreshMuted) {
                    recountUnreadMsg()
                }
            }
        }
    }

    /**
     * Refreshes a news conversation from the news record stored under the same qid. The flow
     * matches the announcement refresh: delete when the record is gone, otherwise insert or update
     * and reposition.
     */
    private fun refreshNewsRecordItem(qid: Long, refreshMuted: Boolean, forceClearUnread: Boolean) {

        val db = AppDatabase.getInstance().newsRecordsDao().findByQid(qid)
        if (db == null) {
            listDao.delete(qid)
            val refreshPosition = indexOfQid(qid)
            val size = conversations.size
            if (refreshPosition < 0 || size <= refreshPosition) {
                return
            }

            synchronized(conversations) {
                conversations.removeAt(refreshPosition)
            }
            listener?.onRemoved(refreshPosition)
            recountUnreadMsg()
        } else {
            val refreshPosition = indexOfQid(qid)
            if (refreshPosition < 0) {
                val conversation = itemBuilder.fromNewsRecord(db)

                var record = listDao.findByQid(qid)
                if (record == null) {
                    record = conversation.toDatabase(conversation)
                }
                val oldCount = conversation.count
                if (forceClearUnread) {
                    conversation.count = (0)
                    record.count = (0)
                }

                // The nickname the builder put on the bean is copied into the list row before it
                // is written.
                record.nickname = (conversation.nickname)

                listDao.insert(record)

                val position = indexForInsert(conversation)
                if (noIndex == position) {
                    synchronized(conversations) {
                        conversations.add(conversation)
                        listener?.onInserted(conversations.lastIndex)
                    }
                } else {
                    synchronized(conversations) {
                        conversations.add(position, conversation)
                    }
                    listener?.onInserted(position)
                }

                if (conversation.isTop) {
                    topCount++
                }
                if (forceClearUnread && oldCount > 0) {
                    BroadcastManager.instance.sendUnreadDelta(conversation.count)
                }
                recountUnreadMsg()
            } else {
                val conversation = conversations[refreshPosition]

                // News items take their time from createTime and their title from the record.
                conversation.time = (db.createTime)
                conversation.title = db.title
                var oldCount = conversation.count
                if (forceClearUnread) {
                    conversation.count = (0)
                }

                var record = listDao.findByQid(conversation.qid)
                if (record == null) {
                    record = conversation.toDatabase(conversation)
                    listDao.insert(record)
                } else {
                    if (!forceClearUnread && conversation.count != record.count) {
                        conversation.count =
                            (kotlin.math.max(conversation.count, record.count))
                        oldCount = conversation.count
                    }
                    itemBuilder.applyList(conversation, record)
                    listDao.update(record)
                }

                val oldPosition = indexOfQid(conversation.qid)
                val newPosition = indexForInsert(conversation)
                if (noIndex == newPosition || oldPosition == newPosition) {
                    synchronized(conversations) {
                        conversations[oldPosition] = conversation
                    }
                    listener?.onItemChanged(oldPosition)
                } else {
                    if (getRefreshFeatureOrThrow().canRefresh()) {
                        synchronized(conversations) {
                            conversations.removeAt(oldPosition)
                            conversations.add(newPosition, conversation)
                        }
                        listener?.onMoved(
                            oldPosition, newPosition,
                            goTop = newPosition < oldPosition
                        )
                    } else {
                        getRefreshFeatureOrThrow().setPending(true)
                        listener?.onItemChanged(oldPosition)
                    }
                }

                if (forceClearUnread && oldCount > 0) {
                    BroadcastManager.instance.sendUnreadDelta(conversation.count)
                }

                if (refreshMuted) {
                    recountUnreadMsg()
                }
            }
        }
    }

    /**
     * Refreshes a single conversation. A new item needs a single row and starts with a count of 1
     * unless unread is being cleared. An existing item falls back to the list row when the single
     * row is missing, and returns early when both are missing. Both paths finish by requesting the
     * user for the resolved id.
     */
    private fun refreshSingleItem(qid: Long, refreshMuted: Boolean, forceClearUnread: Boolean) {
        val key = ConversationIdResolver.resolve(qid)
        val single = singleDao.findSingle(key.id)

        val refreshPosition = indexOfQid(qid)
        AppLogger.logger.log("==> Refresh position:$refreshPosition")
        if (refreshPosition < 0) {
            if (single == null) {
                return
            }
            val conversation = itemBuilder.fromSingle(single)
            // New single items begin with one unread message; the stored list row, if any, keeps
            // its own count.
            conversation.count = (1)

            val name = nameDao.findName(key.type, key.id) ?: ""
            conversation.name = name

            var record = listDao.findByQid(qid)
            if (record == null) {
                record = conversation.toDatabase(conversation)
            }
            // Unread is taken from the list table before clearing. It decides whether a delta is
            // broadcast, defaulting to 0.
            val unread = listDao.getUnreadCount(qid) ?: 0
            if (forceClearUnread) {
                conversation.count = (0)
                record.count = (0)
            }

            listDao.insert(record)

            val position = indexForInsert(conversation)
            if (noIndex == position) {
                synchronized(conversations) {
                    conversations.add(conversation)
                    listener?.onInserted(conversations.lastIndex)
                }
            } else {
                synchronized(conversations) {
                    conversations.add(position, conversation)
                }
                listener?.onInserted(position)
            }

            if (conversation.isTop) {
                topCount++
            }
            if (forceClearUnread && unread > 0) {
                BroadcastManager.instance.sendUnreadDelta(conversation.count)
            }
            recountUnreadMsg()
        } else {
            val conversation = conversations[refreshPosition]
            if (single == null) {
                // Without a single row, the list row alone fills the bean; with neither row, the
                // method returns before the user request.
                listDao.findByQid(qid)?.let {
                    itemBuilder.fillFromList(conversation, it)
                } ?: return
            } else {
                val name = nameDao.findName(key.type, key.id) ?: ""
                conversation.name = name

                itemBuilder.applySingle(conversation, single)
            }

            var oldCount = conversation.count
            if (forceClearUnread) {
                conversation.count = (0)
            }

            var record = listDao.findByQid(conversation.qid)
            if (record == null) {
                record = conversation.toDatabase(conversation)
                listDao.insert(record)
            } else {
                if (!forceClearUnread && conversation.count != record.count) {
                    conversation.count =
                        (kotlin.math.max(conversation.count, record.count))
                    oldCount = conversation.count
                }
                // As with groups, the last read key is restored from the list row on every update.
                conversation.lastReadKey = (record.lastReadKey)
                AppLogger.logger.log("==> Single conversation. last read key:${record.lastReadKey}")
                itemBuilder.applyList(conversation, record)
                listDao.update(record)
            }

            val oldPosition = indexOfQid(conversation.qid)
            val newPosition = indexForInsert(conversation)
            if (noIndex == newPosition || oldPosition == newPosition) {
                synchronized(conversations) {
                    conversations[oldPosition] = conversation
                }
                listener?.onItemChanged(oldPosition)
            } else {
                if (getRefreshFeatureOrThrow().canRefresh()) {
                    synchronized(conversations) {
                        conversations.removeAt(oldPosition)
                        conversations.add(newPosition, conversation)
                    }
                    listener?.onMoved(
                        oldPosition, newPosition,
                        goTop = newPosition < oldPosition
                    )
                } else {
                    getRefreshFeatureOrThrow().setPending(true)
                    listener?.onItemChanged(oldPosition)
                }
            }

            if (forceClearUnread && oldCount > 0) {
                BroadcastManager.instance.sendUnreadDelta(conversation.count)
            }

            if (refreshMuted) {
                recountUnreadMsg()
            }
        }
        // The qid is resolved again so the user lookup runs after either branch.
        val key1 = ConversationIdResolver.resolve(qid)
        UserInfoRepository.getUser(key1.id)
    }

    /**
     * Turns a received message into a bean. Without a current index, the receipt builds a new one.
     * Otherwise the receipt is applied to the existing bean, which is mutated in place outside the
     * lock. Name, last read key and pin flag are saved and restored, and minKey is restored when
     * the receipt leaves it at 0 or below. Pin state is then overwritten from group info or user
     * data when those exist locally; when they don't, a remote fetch is requested instead.
     */
    private fun buildItemFromReceipt(receipt: MessageReceipt, refreshPosition: Int): ConversationBean {
        val conversation = if (refreshPosition < 0) {
            receipt.buildItem()
        } else {
            val old = conversations[refreshPosition]

            val name = old.name
            val lastReadKey = old.lastReadKey
            val top = old.isTop
            val minKey = old.minKey
            receipt.applyTo(old)
            old.name = name
            old.lastReadKey = lastReadKey
            old.isIgnored = (ConversationSettings.isIgnored(old.qid))
            old.isTop = top
            // A non-positive minKey after applyTo means the receipt carried none, so the saved key
            // is put back.
            if (old.minKey <= 0) {
                old.minKey = minKey
            }
            // Existing items are set to state 1 when a receipt is applied.
            old.state = 1

            old

        }

        // For groups, the pin flag follows the local group info and the sender's group extra is
        // attached. For everything else, the user record decides the pin flag and is attached when
        // present.
        if (ConversationHelper.isGroupChat(receipt.type)) {
            val groupInfo = GroupInfoRepository.getGroupInfo(receipt.id)
            if (groupInfo == null) {
                ConversationRemoteApi.fetchGroup(receipt.id)
            } else {
                conversation.groupInfo = groupInfo
                conversation.isTop = groupInfo.isTop
            }
            conversation.groupExtra = GroupMemberRepository.getGroupExtra(receipt.id, receipt.sender)
        } else {

            val user = UserInfoRepository.getUser(receipt.id)
            if (user == null) {
                ConversationRemoteApi.fetchUser(receipt.id)
            } else {
                conversation.user = user
                conversation.isTop = user.top
            }
        }
        return conversation
    }

    // Pinned items come first; each part is kept in descending sortKey order.
    private fun indexForInsert(item: ConversationBean): Int {
        synchronized(conversations) {
            // An empty list always accepts the item at 0.
            if (conversations.isEmpty()) {
                return 0
            }

            // With no pinned block, a pinned item goes to the head and the rest are placed by
            // sortKey. With keys [9, 7, 4]: an item with 10 returns 0, 5 returns 2, 4 also returns
            // 2 (ahead of the equal key), and 2 returns noIndex, which callers append.
            if (topCount <= 0) {
                if (item.isTop) {
                    return 0
                } else {
                    var resultIndex: Int = noIndex
                    // The first matching gap wins because each return leaves indexForInsert
                    // directly, not just the lambda.
                    conversations.forEachIndexed { i, it ->
                        if (i == 0 && item.sortKey >= it.sortKey) {
                            return 0
                        }
                        if (i < conversations.lastIndex && (
                                    item.sortKey <= it.sortKey
                                            && item.sortKey >= conversations[i + 1].sortKey)
                        ) {
                            return i + 1
                        } else {
                            // This last-element test can only match when no earlier gap did. In
                            // that case it yields the index of that last element.
                            if (i == conversations.lastIndex && item.sortKey >= it.sortKey) {
                                resultIndex = i
                                // return@forEachIndexed only ends this iteration; since i is the
                                // last index, the loop ends anyway.
                                return@forEachIndexed
                            }
                        }
                    }

                    return resultIndex
                }
            }

            // A pinned item is placed only among the pinned entries. Their positions in tops equal
            // their list indices only while the pinned block sits at the head, as topCount
            // assumes. When no gap matches, it goes just past the block, at topCount.
            if (item.isTop) {
                val tops = conversations.filter {
                    it.isTop
                }

                var resultIndex: Int = noIndex
                tops.forEachIndexed { i, it ->
                    if (i == 0 && item.sortKey >= it.sortKey) {
                        return 0
                    }
                    if (i < tops.lastIndex && (
                                item.sortKey <= it.sortKey
                                        && item.sortKey >= tops[i + 1].sortKey)
                    ) {
                        return i + 1
                    } else {
                        if (i == tops.lastIndex && item.sortKey >= it.sortKey) {
                            resultIndex = i
                            return@forEachIndexed
                        }
                    }
                }

                return if (resultIndex == noIndex) topCount else resultIndex
            }

            // An unpinned item is placed only after the pinned block. For example, with topCount 2
            // and keys [p, p, 8, 3], an item with 5 returns 3 and one with 9 returns 2. When
            // topCount reaches the list size, the loop is skipped and noIndex is returned.
            var resultIndex: Int = noIndex
            for (i in topCount until conversations.size) {
                val it = conversations[i]

                if (i == topCount && item.sortKey >= it.sortKey) {
                    return topCount
                }
                if (i < conversations.lastIndex && (
                            item.sortKey <= it.sortKey
                                    && item.sortKey >= conversations[i + 1].sortKey)
                ) {
                    resultIndex = i + 1
                    break
                } else {
                    if (i == conversations.lastIndex && item.sortKey >= it.sortKey) {
                        resultIndex = i
                        break
                    }
                }
            }

            return resultIndex
        }
    }

    /**
     * Starts ObtainGroupUserQuietCoroutine with this view model and the given flags; if the launch
     * reports a failure, groupUserState is set to false.
     */
    fun obtainGroupUserQuiet(
        isGroupLeader: Boolean,
        isGroupAssistant: Boolean,
        groupId: Long

    ) {

        launch(
            ObtainGroupUserQuietCoroutine(
                this,
                isGroupLeader,
                isGroupAssistant,
                groupId
            ), {
                groupUserState.set(false)
            })
    }

    /**
     * Opens the clicked conversation. Count, minKey and lastReadKey are saved first, so the opened
     * screen gets the values from before the reset. The stored unread is reset for every type, and
     * in memory it is cleared at once for non-single kinds. Single chats clear it only on the
     * paths that open the conversation itself. The row is then redrawn and the total recounted.
     */
    fun onItemClicked(item: ConversationBean) {
        launchQuiet({
            val oldPosition = indexOfQid(item.qid)
            // The item may have left the list since it was clicked; in that case nothing happens.
            if (oldPosition < 0) {
                return@launchQuiet
            }

            val conversation = conversations[oldPosition]
            val oldCount = conversation.count
            val minKey = conversation.minKey
            val lastReadKey = conversation.lastReadKey
            // Single chats keep their count for now, so the secret-input path can still show it;
            // they are cleared inside the single branch.
            if (!ConversationHelper.isSingle(item.type)) {
                conversation.count = 0
                conversation.minKey = 0
            }
            listDao.resetUnread(conversation.qid)

            // The order matters: the special-single check comes before the plain single check, so
            // that id opens its own page.
            when {
                ConversationHelper.isGroupChat(item.type) -> {
                    val group = item.groupInfo
                    // Without group info the group counts as a mini group, so the flag passed in
                    // the Conversation is false.
                    val isMiniGroup =
                        group?.isMiniGroup ?: true
                    val intent = Conversation(
                        item.type,
                        item.id,
                        oldCount,
                        !isMiniGroup,
                        0L,
                        lastReadKey,
                        minKey
                    )
                    AppLogger.logger.log("==> Conversation:$intent")
                    ARouter.getInstance().build("/conversation/GroupConversationActivity")
                        .withParcelable("conversation", intent)
                        .navigation()
                }

                ConversationHelper.isSpecialSingle(item.type, item.id) -> {
                    ArouterUtils.openSpecialSingle()
                }

                ConversationHelper.isGroupHelper(item.type) -> {
                    ArouterUtils.openGroupHelperPage()
                }

                ConversationHelper.isSystemAnnouncement(item.type) -> {
                    ARouter.getInstance()
                        .build("/conversation/SystemAnnouncementActivity")
                        .navigation()
                }
                ConversationHelper.isSystemNews(item.type) -> {
                    ARouter.getInstance().build("/conversation/SystemNewsActivity")
                        .withLong(
                            "conversation_id", item.id
                        ).navigation()
                }

                ConversationHelper.isSingle(item.type) -> {
                    // A known user whose bas value passes AccessChecker opens the chat directly.
                    // Otherwise the secret input screen opens with that value, and the in-memory
                    // count is left unchanged.
                    val singleUser = DatabaseHolder.userDao().getUserByQid(item.id)

                    if (singleUser != null) {

                        if (AccessChecker.check(singleUser.bas)) {

                            conversation.count = 0
                            conversation.minKey = 0
                            openSingleConversation(
                                item.id,
                                oldCount,
                                minKey,
                                lastReadKey
                            )
                        } else {
                            openSecretInput(
                                item.id,
                                oldCount,
                                minKey,
                                lastReadKey,
                                singleUser.bas
                            )
                        }
                    } else {
                        // With no local user row, the chat opens directly and the count is cleared
                        // as in the allowed case.
                        conversation.count = 0
                        conversation.minKey = 0
                        openSingleConversation(item.id, oldCount, minKey, lastReadKey)
                    }


                }
            }
            // Reported at the index found at the start of the method, even though the list may
            // have changed since.
            listener?.onItemChanged(oldPosition)
            recountUnreadMsg()

        }, {
            AppLogger.logger.log(it.stackTraceToString())
        })


    }


    /**
     * Navigation always uses conversation type 1 and a fixed 0L fifth argument, with the saved
     * unread count, keys and last read position.
     */
    private fun openSingleConversation(id: Long, count: Int, minKey: Long, lastReadKey: Long) {

        val intent = Conversation(
            1,
            id,
            count,
            false,
            0L,
            lastReadKey,
            minKey
        )
        ARouter.getInstance()
            .build("/conversation/SingleConversationActivity")
            .withParcelable("conversation", intent)
            .navigation()
    }
    /**
     * Builds the same Conversation as openSingleConversation, but routes to the secret input
     * screen and adds the secret string under SECRET_STR.
     */
    private fun openSecretInput(
        id: Long,
        count: Int,
        minKey: Long,
        lastReadKey: Long,
        secretStr: String
    ) {

        val intent = Conversation(
            1,
            id,
            count,
            false,
            0L,
            lastReadKey,
            minKey
        )
        ARouter.getInstance()
            .build("/user/InputSecretActivity")
            .withParcelable("conversation", intent)
            .withString("SECRET_STR", secretStr)
            .navigation()
    }

    /**
     * Merges a received message into the list. Messages from other senders add one to the count
     * and, when the item is not muted, send an unread marker. A new item is inserted at its sorted
     * slot, and an existing one is replaced or moved under the same RefreshFeature rule as the
     * refresh paths. Nothing is written to the list table here.
     */
    fun onMessageReceived(receipt: MessageReceipt) {

        launchImmediate({
            val position = indexOfQid(receipt.qid)
            val conversation = buildItemFromReceipt(receipt, position)
            // The user's own messages never raise the unread count.
            if (receipt.sender != ConversationHelper.selfQid()) {
                conversation.count = (1 + conversation.count)
                if (!conversation.isMuted) {
                    BroadcastManager.instance.sendUnreadMarker()
                }
            }

            if (position < 0) {
                val insertPosition = indexForInsert(conversation)
                if (noIndex == insertPosition) {
                    synchronized(conversations) {
                        conversations.add(conversation)
                        listener?.onInserted(conversations.lastIndex)
                    }
                } else {
                    synchronized(conversations) {
                        conversations.add(insertPosition, conversation)
                    }
                    listener?.onInserted(insertPosition)
                }

                // A newly inserted pinned item grows the pinned block so later placements stay
                // correct.
                if (conversation.isTop) {
                    topCount++
                }
            } else {
                // The index is looked up again because buildItemFromReceipt ran between the first
                // lookup and here.
                val oldPosition = indexOfQid(receipt.qid)
                val newPosition = indexForInsert(conversation)
                if (noIndex == newPosition || oldPosition == newPosition) {
                    synchronized(conversations) {
                        conversations[oldPosition] = conversation
                    }
                    listener?.onItemChanged(oldPosition)
                } else {
                    if (getRefreshFeatureOrThrow().canRefresh()) {
                        synchronized(conversations) {
                            conversations.removeAt(oldPosition)
                            conversations.add(newPosition, conversation)
                        }
                        listener?.onMoved(oldPosition, newPosition, goTop = newPosition < oldPosition)
                    } else {
                        getRefreshFeatureOrThrow().setPending(true)
                        listener?.onItemChanged(oldPosition)
                    }
                }
            }

        })

    }

    /**
     * Applies every qid from an offline sync through applyConversationChange, then sorts once at
     * the end rather than after each item.
     */
    fun onOfflineFinished(qidList: List<Long>) {
        AppLogger.logger.log("==> onOfflineFinished. size:${qidList.size}")

        launchImmediate({
            qidList.forEach {
                applyConversationChange(it, ConversationIdResolver.resolve(it))
            }
            reSortConversationList()
        })

    }

    /**
     * Sums counts above 0 over items that ConversationSettings does not mark as ignored, then
     * broadcasts the total. The loop reads by index without taking the lock.
     */
    fun recountUnreadMsg() {
        launch({

            var count = 0
            for (i in 0 until conversations.size) {
                val item = conversations[i]
                if (!ConversationSettings.isIgnored(item.qid) && item.count > 0) {
                    count += item.count
                }
            }
            BroadcastManager.instance.sendTotalUnread(count)
        }, {
            AppLogger.logger.log(it.stackTraceToString())
        })
    }

    /**
     * Full load. It refreshes settings and drops one fixed list row. Then it builds a bean per
     * stored row, puts pinned rows first, replaces the list and broadcasts the unmuted unread sum.
     * After that it requests missing users and groups, saves collected group senders, queues the
     * news ids, and finally runs the record-based second pass.
     */
    fun refreshAllConversationItem() {

        launch({

            val updateList = mutableListOf<ConversationBean>()
            var sum = 0
            ConversationSettings.refresh()
            // The list row for the key (1, 200L) is removed before loading, so it never appears in
            // this pass.
            listDao.removeByQid(ConversationItem(1, 200L).require())
            val databases = listDao.loadAllConversationLists()

            // With no stored rows, loading ends here with i(false), and the second pass is not
            // started.
            if (databases.isEmpty()) {
                loadingState.i(false)
                return@launch
            }
            val singleQidList = mutableListOf<Long>()
            val groupQidList = LongSparseArray<ArrayList<Long>>()
            var topCount = 0
            // Pinned rows are inserted at the running topCount, so they keep their database order
            // at the head, while other rows are appended.
            databases.forEach {
                val conversation = buildOne(
                    it,
                    singleQidList,
                    groupQidList
                )


                if (it.isTop) {
                    updateList.add(topCount, conversation)
                    topCount++
                } else {
                    updateList.add(conversation)
                }
                if (!conversation.isMuted) {
                    sum += conversation.count
                }
            }


            synchronized(conversations) {
                // topCount and the list contents are replaced under the same lock, so readers
                // holding the lock never see one without the other.
                setTopCount(topCount)
                conversations.clear()
                conversations.addAll(updateList)
            }

            loadingState.i(true)

            BroadcastManager.instance.sendTotalUnread(sum)

            // Request users and groups that were not found locally.
            if (pendingKeys.isNotEmpty()) {
                syncMissingInfo()
            }

            // Group senders with no stored extra were grouped by group id in buildOne and are
            // saved here one group at a time.
            if (groupQidList.size() != 0) {
                for (i in 0 until groupQidList.size()) {
                    val id = groupQidList.keyAt(i)
                    val list = groupQidList.valueAt(i)
                    GroupMemberRepository.saveMembers(id, *list.toLongArray())
                }

            }

            if (singleQidList.isNotEmpty()) {
                // News ids with no stored news info are handed to RefreshWaitQueryCoroutine
                // through CoroutineRunner.
                CoroutineRunner.run(RefreshWaitQueryCoroutine(singleQidList))
            }
            // The record-based pass runs last and replaces the list again with fuller details.
            refreshAllConversationItemFromRecordDatabase()

        }, {
            loadingState.i(false)
        })
    }

    /**
     * Builds one bean from a list row and attaches whatever the local stores have. Group chats get
     * group info and the last sender's group extra, singles get their user, and news gets its news
     * info. Anything missing is recorded for a later fetch: group and single keys go to
     * pendingKeys, group senders go to groupUserList under the group id, and news ids go to
     * singleQidList.
     */
    private suspend fun buildOne(
        databaseList: ConversationListDatabase,
        singleQidList: MutableList<Long>,
        groupUserList: LongSparseArray<ArrayList<Long>>
    ): ConversationBean {
        val conversation: ConversationBean =
            ConversationItemMapper.fromDatabase(databaseList)

        if (ConversationHelper.isGroupChat(conversation.type)) {

            val group = GroupInfoRepository.fetchGroupInfo(conversation.id)

            if (group != null) {
                conversation.groupInfo = group
            } else {
                pendingKeys.add(
                    ConversationItem(conversation.type, conversation.id)
                )
            }
            val extra = GroupMemberRepository.fetchGroupExtra(
                conversation.id,
                conversation.senderId
            )
            if (extra != null) {
                conversation.groupExtra = extra
            } else {
                // Senders are grouped per group id; the first sender of a group creates its list.
                var list = groupUserList[conversation.id]
                if (list != null) {
                    list.add(conversation.senderId)
                } else {
                    list = arrayListOf()
                    list.add(conversation.senderId)
                    groupUserList.put(conversation.id, list)
                }
            }
        } else if (ConversationHelper.isSingle(conversation.type)) {
            val user = UserInfoRepository.fetchUser(conversation.id)
            if (user != null) {
                conversation.user = user
            } else {
                pendingKeys.add(
                    ConversationItem(conversation.type, conversation.id)
                )
            }
        } else if (ConversationHelper.isSystemNews(conversation.type)) {
            val newsInfo = AppDatabase.getInstance().newsInfoDao().fetchNewsInfo(conversation.id)
            if (newsInfo == null) {
                singleQidList.add(conversation.id)
            } else {
                conversation.newsInfo = newsInfo
            }
        }

        // The ignored flag is read fresh from ConversationSettings for every row.
        conversation.isIgnored = (ConversationSettings.isIgnored(conversation.qid))
        return conversation
    }

    /**
     * Second pass over all stored list rows. Each row is rebuilt with its kind's detail table,
     * falling back to the list row when the detail row is missing. The list row is written back,
     * the in-memory list is replaced, and reSortConversationList then deduplicates it, puts pinned
     * items first and sets topCount. Rows whose type matches none of the branches are left out of
     * the new list.
     */
    fun refreshAllConversationItemFromRecordDatabase() {
        launch({

            val lists = listDao.getAllLists()
            if (lists.isEmpty()) {
                return@launch
            }
            val nexConversations = mutableListOf<ConversationBean>()
            for (i in 0 until lists.size) {
                val database = lists[i]
                val qid = database.qid
                val key = ConversationIdResolver.resolve(qid)
                val conversation = ConversationItemMapper.fromDatabase(database)

                if (ConversationHelper.isGroupChat(key.type)) {
                    val group = groupDao.findGroupConversation(key.id)
                    if (group == null) {
                        itemBuilder.fillFromList(conversation, database)
                    } else {
                        itemBuilder.applyGroup(conversation, group)
                    }

                    // The row's count is saved before applyList and restored after it, so the
                    // stored count is the one shown whatever applyList sets.
                    val count = database.count
                    itemBuilder.applyList(conversation, database)

                    conversation.count = (count)
                    val name = nameDao.findName(key.type, key.id) ?: ""
                    conversation.name = name

                    val minKey = listDao.getMinKey(qid)

                    conversation.minKey = (minKey ?: 0L)

                    listDao.update(database)

                    conversation.isIgnored = (ConversationSettings.isIgnored(qid))
                    nexConversations.add(conversation)
                } else if (ConversationHelper.isGroupHelper(key.type)) {
                    // Group helper entries take their title from the helper meta JSON and their
                    // time from the helper row.
                    val group = DatabaseHolder.groupHelperDao().findGroupHelper()
                    if (group == null) {
                        itemBuilder.fillFromList(conversation, database)
                    } else {
                        conversation.time = group.time
                        conversation.title = GmMeta.serializeUiFromJson(group.meta)
                    }

                    conversation.count = database.count
                    listDao.update(database)
                    conversation.isIgnored = (ConversationSettings.isIgnored(qid))
                    nexConversations.add(conversation)
                } else if (ConversationHelper.isSystemAnnouncement(key.type)) {
                    // Announcement entries take their time and title from the newest announcement,
                    // and no ignored flag is set on them here.
                    val announcement = AppDatabase.getInstance().announcementDao().findLatest()

                    if (announcement == null) {
                        itemBuilder.fillFromList(conversation, database)
                    } else {
                        conversation.time = announcement.time
                        conversation.title = (announcement.title)
                    }
                    conversation.count = database.count
                    listDao.update(database)
                    nexConversations.add(conversation)
                } else if (ConversationHelper.isSpecialSingle(key.type, key.id) || ConversationHelper.isSingle(
                        key.type
                    )
                ) {
                    val single = singleDao.findSingle(key.id)
                    if (single == null) {
                        itemBuilder.fillFromList(conversation, database)
                    } else {
                        itemBuilder.applySingle(conversation, single)
                    }
                    val count = database.count
                    itemBuilder.applyList(conversation, database)
                    conversation.count = (count)
                    val name = nameDao.findName(key.type, key.id) ?: ""
                    conversation.name = name
                    listDao.update(database)
                    conversation.isIgnored = (ConversationSettings.isIgnored(qid))
                    nexConversations.add(conversation)
                } else if (ConversationHelper.isSystemNews(key.type)) {
                    val newsRecord = AppDatabase.getInstance().newsRecordsDao().findByQid(qid)
                    if (newsRecord == null) {
                        itemBuilder.fillFromList(conversation, database)
                    } else {
                        conversation.time = newsRecord.createTime
                        conversation.title = newsRecord.title
                    }
                    conversation.count = database.count

                    // The news name comes from the bean's newsInfo, or an empty string without it.
                    // The row then gets the bean's nickname and type 6 before it is saved.
                    val name = conversation.newsInfo?.name ?: ""
                    conversation.newsName = (name)
                    database.nickname = conversation.nickname
                    database.type = (6)
                    listDao.update(database)
                    nexConversations.add(conversation)
                }
            }

            // The list is replaced without changing topCount; reSortConversationList recalculates
            // it right after.
            synchronized(conversations) {
                conversations.clear()
                conversations.addAll(nexConversations)
            }
            loadingState.i(true)

            reSortConversationList()

        }, {
            AppLogger.logger.log(it.stackTraceToString())
        })
    }


    // Refreshes the ignore flags and notifies only when the set of muted items changed.
    fun notifyIfTopChanged() {
        AppExecutor.execute {
            // The muted qids are captured before and after the ignored flags are refreshed, all
            // under the lock. They are compared with sameContent, so their order does not matter.
            val unchanged = synchronized(conversations) {
                val oldMuted = conversations.filter { it.isMuted }.map { it.qid }

                conversations.forEach {
                    it.isIgnored = (ConversationSettings.isIgnored(it.qid))
                }

                val newMuted = conversations.filter { it.isMuted }.map { it.qid }

                oldMuted.sameContent(newMuted)
            }

            if (unchanged) {
                return@execute
            }

            // The listener is called from the AppExecutor thread after the lock is released.
            listener?.onListChanged()
        }
    }


    fun getListener(): ConversationListListener? {
        return listener
    }

    fun setListener(listener: ConversationListListener?) {
        this.listener = listener
    }

    /**
     * Callers setting this must keep it equal to the number of pinned items at the head of
     * conversations, or indexForInsert will place items wrongly.
     */
    fun setTopCount(value: Int) {
        this.topCount = value
    }

    fun getTopCount(): Int {
        return topCount
    }

    /**
     * True only when the list holds exactly one item and that item is a system announcement.
     */
    fun hasOnlySystemAnnouncement(): Boolean {
        synchronized(conversations) {
            return if (conversations.isNotEmpty() && conversations.size == 1) {
                ConversationHelper.isSystemAnnouncement(conversations.last().type)
            } else {
                false
            }

        }

    }

    /**
     * Pins or unpins one item. The flag is set on the bean and on its group info or user. The new
     * slot is found while the item is still in the list and before topCount changes, then topCount
     * moves by one and the item is stored, appended or moved. A missing item, or one already in
     * the requested state, is left alone.
     */
    fun setTopState(type: Int, id: Long, top: Boolean) {
        val oldPosition = indexOfQid(ConversationItem.qidOf(type, id))
        if (oldPosition < 0 || conversations.size <= oldPosition) {
            return
        }
        val conversation = conversations[oldPosition]
        if (conversation.isTop == top) {
            return
        }
        conversation.isTop = top
        if (ConversationHelper.isGroupChat(conversation.type)) {
            conversation.groupInfo?.run {
                isTop = top
            }
        } else {
            conversation.user?.run {
                this.top = top
            }
        }
        // indexForInsert runs against the old topCount. When pinning with no pinned block, it
        // returns 0.
        var newPosition = indexForInsert(conversation)
        topCount += if (top) {
            1
        } else {
            -1
        }
        if (oldPosition == newPosition) {
            synchronized(conversations) {
                conversations[oldPosition] = conversation
            }
            listener?.onItemChanged(oldPosition)
        } else if (noIndex == newPosition) {
            synchronized(conversations) {
                conversations.removeAt(oldPosition)
                conversations.add(conversation)
                listener?.onMoved(oldPosition, conversations.lastIndex, goTop = top)
            }
        } else {
            synchronized(conversations) {
                // When unpinning, the item's old index is ahead of the target. Removing it shifts
                // the later entries left by one, so a target strictly inside the list is reduced
                // by one to land in the intended gap.
                if (!top) {
                    if (newPosition > 0 && newPosition < conversations.lastIndex) {
                        newPosition -= 1
                    }
                }
                conversations.removeAt(oldPosition)
                conversations.add(newPosition, conversation)
            }
            listener?.onMoved(oldPosition, newPosition, goTop = top)
        }
    }

    /**
     * Synchronous counterpart of reSortConversationList, run on the caller's thread. It works on a
     * reversed copy and also refreshes each item's ignored flag. It marks the RefreshFeature as
     * pending instead of reporting moves, which requires the feature to be set, and it broadcasts
     * the unmuted unread sum while still holding the lock.
     */
    fun resortAndReplace() {
        synchronized(conversations) {
            val list = mutableListOf<ConversationBean>()
            var topCount = 0
            var sumCount = 0
            val reverse = mutableListOf<ConversationBean>()
            reverse.addAll(conversations)
            reverse.reverse()

            reverse.forEach {
                // As in reSortConversationList, the first occurrence after reversal is kept, which
                // is the last one in the current order.
                if (list.none { m -> m.qid == it.qid }) {
                    it.isIgnored = (ConversationSettings.isIgnored(it.qid))
                    if (it.isTop) {
                        list.add(topCount, it)
                        topCount++
                    } else {
                        list.add(it)
                    }
                    if (!it.isMuted) {
                        sumCount += it.count
                    }
                }
            }
            setTopCount(topCount)
            conversations.clear()
            conversations.addAll(list)
            getRefreshFeatureOrThrow().setPending(true)
            loadingState.i(true)
            BroadcastManager.instance.sendTotalUnread(sumCount)
        }
    }


    /**
     * Wipes stored history through DatabaseCleaner, empties the list, and then calls i(true) on
     * clearedState. The recount then broadcasts a total of 0, since the list is empty.
     */
    fun cleanAllHistoriesDialog() {
        launchImmediate({
            DatabaseCleaner.clean()

            synchronized(conversations) {
                conversations.clear()
            }

            clearedState.i(true)

            recountUnreadMsg()
        })
    }

    /**
     * Deleting one conversation is left to DeleteRecordCoroutine, which receives this view model
     * and the qid.
     */
    fun cleanHistory(qid: Long) {
        launchImmediate(DeleteRecordCoroutine(this, qid))
    }

    fun refreshItemByQidKey(qid: ConversationItem, refreshMuted: Boolean, forceClearUnread: Boolean) {
        // require() turns the key into the qid that refreshItemById resolves again.
        refreshItemById(qid.require(), refreshMuted, forceClearUnread)
    }

    /**
     * The instance lock is held only while the id is resolved and the work is handed to
     * launchTask; the refresh itself runs inside that task.
     */
    @Synchronized
    fun refreshItemById(id: Long, refreshMuted: Boolean, forceClearUnread: Boolean) {
        val key = ConversationIdResolver.resolve(id)

        var qid = id
        var type = key.type
        val subQid = key.id
        // Id 200 is always handled as a type 2 conversation.
        if (200L == subQid && 2 != type) {
            // The refresh targets officialQid, while subQid keeps the original id for the
            // special-single check below.
            qid = ConversationIdResolver.officialQid()
            type = 2
        }
        launchTask({
            // Branches are tried in this order, and a type that matches none of them causes no
            // refresh.
            when {
                ConversationHelper.isGroupChat(type) -> {
                    refreshGroupItem(qid, refreshMuted, forceClearUnread)
                }

                ConversationHelper.isGroupHelper(type) -> {
                    refreshGroupHelperItem(qid, refreshMuted, forceClearUnread)
                }

                ConversationHelper.isSystemAnnouncement(type) -> {
                    refreshAnnouncementItem(qid, refreshMuted, forceClearUnread)
                }

                ConversationHelper.isSpecialSingle(type, subQid) || ConversationHelper.isSingle(
                    type
                ) -> {
                    refreshSingleItem(qid, refreshMuted, forceClearUnread)
                }
                ConversationHelper.isSystemNews(type) -> {
                    refreshNewsRecordItem(qid, refreshMuted, forceClearUnread)
                }
            }
        })
    }

    /**
     * Builds the key from a type prefix and an id, then refreshes through the qid it produces.
     */
    fun refreshItemByQid(prefix: Int, id: Long, refreshMuted: Boolean, forceClearUnread: Boolean) {
        val key = ConversationItem(prefix, id)
        refreshItemByQidKey(key, refreshMuted, forceClearUnread)
    }


    fun setRefreshFeature(refreshFeature: RefreshFeature) {
        this.refreshFeature = refreshFeature
    }

    /**
     * Throws when no feature is set: the !! below fails first with a NullPointerException, for
     * example after onCleared.
     */
    private fun getRefreshFeatureOrThrow(): RefreshFeature {
        return requireNotNull(requireRefreshFeature())
    }

    private fun requireRefreshFeature(): RefreshFeature? {
        return refreshFeature!!
    }

    /**
     * Searches forward from currentIndex for an item that is not muted and has unread messages,
     * then wraps around from 0 up to currentIndex. With counts [0, 3, 0, 2], current 1 gives 3 and
     * current 3 gives 1. An empty list gives -1 and a one-item list always gives 0. With nothing
     * found, currentIndex comes back, so -1 stays -1.
     */
    fun findNextUnreadIndex(currentIndex: Int): Int {
        synchronized(conversations) {
            if (conversations.isEmpty()) {
                return -1
            }
            if (conversations.size == 1) {
                return 0
            }
            for (i in (currentIndex + 1) until conversations.size) {
                val item = conversations[i]
                if (!item.isMuted && item.count > 0) {
                    return i
                }
            }
            if (currentIndex >= 0) {
                for (i in 0..currentIndex) {
                    val item = conversations[i]
                    if (!item.isMuted && item.count > 0) {
                        return i
                    }
                    // On reaching currentIndex in the wrapped search, it is returned whether or
                    // not it has unread.
                    if (i == currentIndex) {
                        return currentIndex
                    }
                }
            }
            return currentIndex
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The feature is dropped with the view model; any later move attempt through
        // getRefreshFeatureOrThrow would throw.
        refreshFeature = null
    }

}
