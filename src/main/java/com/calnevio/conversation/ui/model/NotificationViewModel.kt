/*
 * Manages the friend-application notification list: it syncs applications from the server into the
 * local notice table, then pages them out of that table joined with user details for display.
 * Every public action (accept, ignore or block, reject all, reply, clear all) calls the repository
 * first, then updates local rows and reports through one of the LiveData fields. The `page`
 * counter is shared between refresh and load-more calls, so a refresh call must come first to
 * reset it. Coroutine-launching helpers from the base class run each action off the main thread,
 * and exceptions are routed to the error callbacks.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.NoticeTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.ContactsDbConverter
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.ContactRepository
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.entity.NotificationCenterEntity
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbFriend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * 通知ViewModel
 */
class NotificationViewModel : BaseViewModel() {

    private val notifyRepository: NotificationRepository by lazy { NotificationRepository() }
    private val contactRepository: ContactRepository by lazy { ContactRepository() }
    /**
     * One-based index of the local page last read; reset to 1 on refresh and incremented on every
     * load-more.
     */
    private var page = 1

    /**
     * First is the refresh flag the list was loaded with, second is the loaded page of entries.
     */
    val mCenterLiveData: MutableLiveData<Pair<Boolean, MutableList<NotificationCenterEntity>>> by lazy { MutableLiveData() }
    /**
     * Pair of the handled position and the position of the removed mirror row, or -1 when none was
     * removed.
     */
    val handleFriendLiveData: MutableLiveData<Pair<Int, Int>> by lazy { MutableLiveData() }
    /**
     * Positions that were rejected, or null when nothing was rejected or the whole call failed.
     */
    val rejectAllLiveData: MutableLiveData<MutableList<Int>?> by lazy { MutableLiveData() }
    /**
     * Posts false for response code 412 and true for 426.
     */
    val upperLimitLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val ldReplyMsg: MutableLiveData<NoticeTable> by lazy { MutableLiveData() }
    val clearLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Reads one page of 20 local applications, looks up their users in a single batch call and
     * appends entries to the caller's list in database order; a user missing from the lookup map
     * yields a null user in the entry.
     */
    private suspend fun getApplyFriendList(
        isRefresh: Boolean,
        list: MutableList<NotificationCenterEntity>
    ) {
        if (isRefresh) page = 1 else page++
        val offset = (page - 1) * 20
        val data =
            Dao.noticeDao?.getApplyPage(20, offset) ?: ArrayList()
        val ids = ArrayList<Long>(data.size)
        // Stored fids can be negative, so the absolute value is the user id used for the lookup.
        data.forEach { ids.add(abs(it.fid)) }
        val mp = contactRepository.userGets(ids)
        data.forEach { list.add(NotificationCenterEntity(false, mp[abs(it.fid)], it)) }
    }

    /**
     * Pulls applications newer than cursor `l` from the server; items with status 5 are deleted
     * locally and the rest are inserted.
     */
    private suspend fun queryNoticeFromNetwork(l: Long) {
        val response = notifyRepository.queryApplyFriendList(l)
        val list = response.body?.dataList
        val temp = ArrayList<PbFriend.FriendApplyInfo>()
        list?.forEach {
            if (it.status == 5) {
                Dao.noticeDao?.deleteByFid(it.fid)
            } else {
                temp.add(it)
            }
        }
        if (temp.isNotEmpty()) {
            Dao.noticeDao?.insertAllSuspend(temp.map { DbConverter.friendApplyToNotice(it) })
        }
        // A batch of 100 or more is treated as possibly incomplete, so the call recurses with the
        // last item's mtm as the new cursor; a batch of 99 stops the loop.
        if (list != null && list.isNotEmpty() && list.size >= 100) {
            val le = list.last()
            queryNoticeFromNetwork(le.mtm)
        }
    }

    /**
     * 清除全部
     */
    fun clearAll() {
        launchOnIoTryCatchWithDefaults({
            val response = notifyRepository.clearApplyFriendList()
            // When disposeSimpleResult returns false the coroutine stops here without touching
            // local data.
            if (!disposeSimpleResult(response, true)) return@launchOnIoTryCatchWithDefaults

            // A cleared count of zero or less is reported as an error with the response's own code
            // and message.
            if (response.body!!.n <= 0) {
                errorLiveData.postValue(ViewError(response.code, response.error))
                return@launchOnIoTryCatchWithDefaults
            }

            LogUtils.d("全部情况成功")
            Dao.noticeDao?.deleteAllApplies()

            clearLiveData.postValue(true)

            // Records the current server time as the last-seen time and zeroes the friend unread
            // count, on the main thread.
            withContext(Dispatchers.Main) {
                SpHoldHelper.seeFriendNoticeTimes =
                    ServerSync.serverTime
                MsgUnreadCountBroadcaster.instance.setFriendCount(0)
            }
        }, {
            // Exceptions are reported with error code -91.
            errorLiveData.postValue(ViewError(-91, it.toErrorMessage()))
        })
    }

    /**
     * Network sync runs before the local page read so the page already contains the freshly synced
     * rows.
     */
    fun getApplyFriendListMain(isRefresh: Boolean) {
        launchOnIoTryCatchWithDefaults({
            // The server time is taken before the request and stored as the limit time only after
            // the sync returns without throwing.
            val lastRequestTime = ServerSync.serverTime

            queryNoticeFromNetwork(lastRequestTime)
            //存储最后一次去请求好友申请消息的时间
            SpHoldHelper.friendApplyLimitTime = lastRequestTime
            val list = ArrayList<NotificationCenterEntity>()
            getApplyFriendList(isRefresh, list)
            mCenterLiveData.postLiveDataValue(Pair(isRefresh, list))
            // Only a refresh marks notifications as seen and clears the unread count; load-more
            // leaves them.
            if (isRefresh) {
                SpHoldHelper.seeFriendNoticeTimes =
                    ServerSync.serverTime
                MsgUnreadCountBroadcaster.instance.setFriendCount(0)
            }
        }, {
            handleError(it)
        })
    }

    /**
     * Accepts when isAdd is true, otherwise blocks or ignores depending on `blockade`; a non-empty
     * refuseReason on a rejection is sent as a reply before the status change.
     */
    fun handleAddFriend(
        isAdd: Boolean,
        oldCenterList: MutableList<NotificationCenterEntity>,
        position: Int,
        userDb: UserTable?,
        noticeDb: NoticeTable?,
        blockade: Boolean = false,
        refuseReason: String = ""
    ) {
        CoroutineTaskHelper
            .runIoThreadTryCatch({
                // Both rows are required; otherwise error -19004 is sent and nothing is requested.
                if (userDb == null || noticeDb == null) {
                    sendEmptyError(-19004)
                    return@runIoThreadTryCatch
                }

                // The reply is appended to the stored statement only when it exists and a reason
                // was given.
                if (!isAdd && noticeDb.sm != null && !refuseReason.isEmptyText()) {
                    val statement =
                        PbFriend.FriendApplyStatement.parseFrom(noticeDb.sm).toBuilder()
                    statement.addReplies(
                        PbFriend.FriendApplyReply.newBuilder()
                            .setContent(refuseReason)
                            .setTid(abs(noticeDb.fid))
                            .setFid(SpUserHelper.getUid())
                            .setCtm(ServerSync.serverTime).build()
                    )
                    // The updated statement bytes are written back so the following status request
                    // carries the new reply.
                    noticeDb.sm = statement.build().toByteArray()
                    val response1 = notifyRepository.replyApplyFriendMsg(
                        abs(noticeDb.fid),
                        refuseReason,
                        false
                    )
                    // Returns from the task when the reply request fails, so the status request is
                    // skipped.
                    !disposeSimpleResult(response1) && return@runIoThreadTryCatch
                }

                val status = if (isAdd) PbFriend.FriendApplyStatus.FAS_Added else
                    if (blockade) PbFriend.FriendApplyStatus.FAS_Blocked else
                        PbFriend.FriendApplyStatus.FAS_Ignored

                val response =
                    notifyRepository.handleAddFriend(status, userDb.uid, noticeDb.sm)
                var index = -1
                // 200 applies the change locally, 404 checks local friendship, 412 and 426 report
                // a limit, and any other code is sent as an error.
                when (response.code) {
                    200 -> {
                        // The status is written to the list entry at `position`, not to noticeDb:
                        // 2 for accepted, 4 for ignored or blocked.
                        val mDb = oldCenterList[position].friendDb!!
                        mDb.status = if (isAdd) 2
                        else 4
                        ContactsDbConverter.saveNotice(mDb)

                        if (isAdd) {
                            // userDb itself is mutated: marked as friend, given accept-type
                            // statement data and stamped with the friend time.
                            val user = userDb.apply {
                                isFriend = true
                                this.sm =
                                    SimpleUtils.createSmData(
                                        noticeDb.sm,
                                        PbFriend.FriendApplyStatementDataTypes.FASDT_Accept
                                    )
                                this.friendTime = ServerSync.serverTime
                            }
                            UserCache.saveUser(user.uid, user)
                            //查询在线状态
                            val onlineResult =
                                contactRepository.queryUsersOnlineInfo(listOf(user.uid))
                            // Online state is applied only when the query succeeds and returns at
                            // least one entry; the first entry is used.
                            if (onlineResult.success()) {
                                if (onlineResult.body!!.dataCount > 0) {
                                    DbConverter.updateUserOnline(onlineResult.body!!.dataList[0], user)
                                    Dao.userDao?.updateSuspend(user)
                                }
                            }
                            withContext(Dispatchers.Main) { ContactObservable.notifyUserChanged(user) }
                            // The original statement text is sent on the main thread as the accept
                            // message, with a fresh message id.
                            val sm =
                                PbFriend.FriendApplyStatement.parseFrom(noticeDb.sm).statement
                            switchMainThread {
                                ConversationHelper.postFriendAccept(
                                    user.uid,
                                    sm,
                                    IdUtils.nextMidBytes
                                )
                            }
                        }

                        // The row stored under the negated fid is deleted and its position looked
                        // up in the list; if several entries match, the last match wins.
                        Dao.noticeDao?.findByFid(-noticeDb.fid)?.let {
                            Dao.noticeDao?.deleteSuspend(it)
                            oldCenterList.forEachIndexed { i, mCenter ->
                                if (mCenter.friendDb!!.fid == it.fid) index = i
                            }
                        }
                        handleFriendLiveData.postValue(Pair(position, index))
                    }
                    // A 404 counts as success only when the user is already a local friend: the
                    // entry is marked accepted and the message is reported with code 200.
                    404 -> {
                        val isFriend = Dao.userDao?.isFriend(userDb.uid) ?: false
                        if (!isFriend) {
                            sendEmptyError(response.code, response.error)
                            return@runIoThreadTryCatch
                        }
                        //接受请求
                        val mDb = oldCenterList[position].friendDb!!
                        mDb.status = 2
                        ContactsDbConverter.saveNotice(mDb)

                        sendEmptyError(200, UiUtil.getString2(R.string.you_are_always_friends))
                        handleFriendLiveData.postValue(Pair(position, index))
                    }
                    412 -> upperLimitLiveData.postLiveDataValue(false)
                    426 -> upperLimitLiveData.postLiveDataValue(true)
                    else -> sendEmptyError(response.code, response.error)
                }
            }, {
                // Exceptions are reported with error code -99.
                errorLiveData.postLiveDataValue(ViewError(-99, it.toErrorMessage()))
            })
    }

    /**
     * Sends an ignore request for each pending local application, one after another; a failed
     * request is skipped, and a success stores status 4 and marks the matching list entries.
     */
    fun rejectAll(oldList: MutableList<NotificationCenterEntity>) {
        launchOnIoTryCatchWithDefaults({
            val list = Dao.noticeDao?.getPendingFriendApplies()
            val posList = ArrayList<Int>()
            if (list == null || list.isEmpty()) {
                rejectAllLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatchWithDefaults
            }
            list.forEach {
                val response = notifyRepository.handleAddFriend(
                    PbFriend.FriendApplyStatus.FAS_Ignored,
                    abs(it.fid),
                    it.sm
                )
                if (response.success()) {
                    it.status = 4
                    Dao.noticeDao?.updateSuspend(it)
                    for (i in oldList.indices) {
                        // Entries without a notice row cannot match and are skipped.
                        val mDb = oldList[i].friendDb ?: continue
                        if (it.fid != mDb.fid) continue
                        mDb.status = 4
                        posList.add(i)
                    }
                }
            }
            // An empty result is posted as null, the same value used for the no-pending and
            // exception cases.
            if (posList.isEmpty()) rejectAllLiveData.postLiveDataValue(null)
            else rejectAllLiveData.postLiveDataValue(posList)
        }, {
            // An exception posts null even if some requests already succeeded.
            rejectAllLiveData.postLiveDataValue(null)
        })
    }

    /**
     * Sends a reply for the application; the third argument is true when the stored fid is
     * negative.
     */
    fun replyApplyFriendMsg(data: NoticeTable, content: String) {
        launchOnIoTryCatchWithDefaults({
            val response =
                notifyRepository.replyApplyFriendMsg(abs(data.fid), content, data.fid < 0L)
            !disposeSimpleResult(response) && return@launchOnIoTryCatchWithDefaults

            val newData = PbFriend.FriendApplyReply.newBuilder()
                .setContent(content)
                .setTid(abs(data.fid))
                .setFid(SpUserHelper.getUid())
                .setCtm(ServerSync.serverTime)
                .build()

            // Appends the reply to the existing statement, or creates a statement holding only
            // this reply when there are no statement bytes.
            if (!data.sm.isNullOrEmpty()) {
                val statement =
                    PbFriend.FriendApplyStatement.parseFrom(data.sm).toBuilder()
                statement.addReplies(newData)
                data.sm = statement.build().toByteArray()
            } else
                data.sm = PbFriend.FriendApplyStatement.newBuilder().addReplies(newData).build().toByteArray()

            // The row is saved and posted only after the server accepted the reply.
            Dao.noticeDao?.updateSuspend(data)
            ldReplyMsg.postValue(data)
        }, {
            handleError(it)
        })
    }
}
