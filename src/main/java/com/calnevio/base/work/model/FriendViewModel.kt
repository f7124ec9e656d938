/*
 * Drives the friend and contact screens: it sends friend requests, retrying through an image
 * captcha when the server asks for one. It also removes, blacklists or unblacklists friends, sets
 * remark names, loads the blacklist and user profiles, and toggles per-user mute and bilateral
 * recall. Most actions run in a background coroutine through launchOnIoTryCatch, call a repository
 * or MsgApi, write the outcome into the local Dao tables and caches, then publish it through one
 * of the LiveData fields. Broadcasters and observables that touch the UI are notified after
 * switching to the main thread. Failures reach the UI through sendError or errorLiveData, with a
 * negative code when an exception was caught.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.BilateralRecallSwitchMeta
import com.calnevio.base.bean.serialize.serialize
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.http.repository.ContactQueryRepository
import com.calnevio.base.http.repository.ContactRepository
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.paging.RequestConfig
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.proxycontact.friend.FriendSettingObservable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.language.PinYinUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendViewModel : BaseFriendsViewModel() {

    /**
     * Used only by applyFriend; the blacklist calls go through contactRepository, and both are
     * built on first use.
     */
    private val rep by lazy { ContactQueryRepository() }
    private val contactRepository by lazy { ContactRepository() }

    val mUserInfoLiveData: MutableLiveData<UserTable?> by lazy { MutableLiveData<UserTable?>() }
    val mCancelBlackLiveData: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    val mBlackListLiveData: MutableLiveData<List<UserTable>?> by lazy { MutableLiveData<List<UserTable>?>() }
    val addFriendsLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Posts true when the server answers 426, and false when the local canAddFriends check fails
     * or the server answers 412.
     */
    val otherLimitLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val ldBilateralRecallSwitch: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * The first value is whether the mute change succeeded; the second is the state that was
     * requested, so the UI can revert its switch on false.
     */
    val mUserQuietLiveData: MutableLiveData<Pair<Boolean, Boolean>> by lazy { MutableLiveData<Pair<Boolean, Boolean>>() }

    /**
     * 申请加好友
     */
    private fun applyFriend(
        uId: Long,
        info: String,
        typeId: Int,
        addFromGid: Long,
        tag: String,
        sign: PbSign.Sign?,
    ) {
        // Reached only from the captcha onSuccess callback, so sign is the captcha result and tag
        // is the captcha flow's tag.
        launchOnIoTryCatch({
            if (!SimpleUtils.canAddFriends()) {
                otherLimitLiveData.postLiveDataValue(false)
                return@launchOnIoTryCatch
            }
            val r = rep.applyFriend(uId, info, typeId, addFromGid, sign)
            // When successSaveCaptcha, which is also handed the tag and the body's captchaN,
            // rejects the response, the status code alone picks the outcome and the body is
            // ignored.
            if (!r.successSaveCaptcha(tag, r.body?.captchaN)) {
                when {
                    // This re-enters applyFriendWithCaptcha, which shows the verification again
                    // and calls back into applyFriend. The loop ends on any other code or when the
                    // user cancels.
                    r.isNeedImgCaptcha(tag) -> {
                        // 需要验证码
                        applyFriendWithCaptcha(uId, info, typeId, addFromGid)
                    }

                    // A 409 is reported to the UI exactly like an accepted request.
                    r.code == 409 -> {
                        addFriendsLiveData.postLiveDataValue(true)
                    }

                    r.code == 426 -> {
                        otherLimitLiveData.postLiveDataValue(true)
                    }

                    r.code == 412 -> {
                        otherLimitLiveData.postLiveDataValue(false)
                    }

                    else -> {
                        sendError(r.code, r.error)
                    }
                }
                return@launchOnIoTryCatch
            }
            val data = r.body
            LogUtils.d(
                "请求好友结果-->${data?.n}--state--${data?.status}--isOld${data?.old}--添加方式$typeId"
            )
            // Only n == 1 counts as added. When old is also set, the cached user is flagged as a
            // friend and contact observers are told on the main thread. Any other n maps status,
            // or 0 when the body is null, to an error text.
            if (data?.n == 1) {
                if (data.old) {
                    val table = UserCache.get(uId)
                    table?.let {
                        table.isFriend = true
                        withContext(Dispatchers.Main) {
                            ContactObservable.notifyUserChanged(table)
                        }
                    }
                }
                addFriendsLiveData.postLiveDataValue(true)
            } else {
                sendError(r.code, SimpleUtils.getAddFriendState(data?.status ?: 0))
            }
        }, { e -> sendError(-99, toErrorMessage(e)) })
    }

    /**
     * status is the state being requested. Passing FIS_Friend with isBlackList = true undoes a
     * blacklist and also posts the uid to mCancelBlackLiveData.
     */
    open fun delOrBlackFriends(fid: Long, status: PbFriend.FriendInfoStatus, isBlackList: Boolean = false) {
        launchOnIoTryCatch(
            {
                val response = repFriends.delOrBlackFriends(fid, status)
                if (response.success()) {
                    // If the user is not in the local table, the cache update is skipped and
                    // observers are still told of the successful change.
                    val userTable = Dao.getUserDao()?.loadUserById(fid) ?: run {
                        // The cancel-blacklist signal is still posted here, using fid because
                        // there is no row to read a uid from.
                        if (isBlackList && status == PbFriend.FriendInfoStatus.FIS_Friend) {
                            mCancelBlackLiveData.postLiveDataValue(fid)
                        }
                        switchMainThread {
                            FriendSettingObservable.notifyStatusChanged(true, status)
                        }
                        return@launchOnIoTryCatch
                    }
                    // Each target state has its own cache helper. States other than the three
                    // listed change nothing locally but are still reported as successful.
                    when (status) {
                        PbFriend.FriendInfoStatus.FIS_Friend -> {
                            FriendsHelper.updateFriendCacheByBlackCancel(userTable)
                            if (isBlackList) {
                                mCancelBlackLiveData.postLiveDataValue(userTable.uid)
                            }
                        }

                        PbFriend.FriendInfoStatus.FIS_Removed,
                        PbFriend.FriendInfoStatus.FIS_Black -> {
                            FriendsHelper.updateFriendCacheSendMsgByDel(userTable, status)
                        }

                        else -> {}
                    }
                    switchMainThread {
                        FriendSettingObservable.notifyStatusChanged(true, status)
                    }
                } else {
                    // A rejected request both raises an error and tells FriendSettingObservable
                    // the change failed, so settings screens can roll back.
                    sendError(response.code, response.error)
                    switchMainThread {
                        FriendSettingObservable.notifyStatusChanged(false, status)
                    }
                }
            },
            { e ->
                sendError(-99, toErrorMessage(e))
                // The exception path reports failure to the observable as well, using the same -99
                // code as the other catch blocks.
                switchMainThread {
                    FriendSettingObservable.notifyStatusChanged(false, status)
                }
            }
        )
    }

    /**
     * 申请加好友带验证码
     */
    open fun applyFriendWithCaptcha(uId: Long, info: String, typeId: Int, addFromGid: Long) {
        // The same tag is passed to the captcha helper and on to applyFriend, so the captcha check
        // on the next response is matched to this flow. Cancelling only sends an empty error.
        val tag = "applyFriendWithCaptcha"
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(
            SpUserHelper.uid,
            tag,
            onSuccess = {
                applyFriend(
                    uId,
                    info,
                    typeId,
                    addFromGid,
                    tag,
                    it
                )
            },
            onCancel = {
                sendEmptyError()
            }
        )
    }

    /**
     *  好友备注
     */
    fun applyFriendRemarksName(
        fid: Long,
        name: String,
        links: ByteArray?,
    ) {
        launchOnIoTryCatch(
            {
                val response = repFriends.applyFriendRemarksName(
                    fid, name, links
                )
                // Elvis binds tighter than the comparison, so a missing body counts as n = 0 and
                // fails. For example, n = 1 passes and n = 0 reports the server error.
                if (!response.success() || response.body?.n ?: 0L <= 0L) {
                    sendError(response.code, response.error)
                    return@launchOnIoTryCatch
                }
                // When the Dao or the local user row is missing, the server change stands but
                // nothing is updated or posted.
                val userDao = Dao.getUserDao() ?: return@launchOnIoTryCatch
                val userTable = userDao.loadUserById(fid) ?: return@launchOnIoTryCatch
                userTable.alias = name
                // An empty name clears the alias, so the pinyin is set to an empty string rather
                // than being converted.
                userTable.aliasPinyin =
                    if (name.isEmpty()) "" else PinYinUtil.toPinyin(name, true)
                userTable.links = links
                Dao.getUserDao()?.updateSuspend(userTable)
                ContactBroadcaster.notifyUserInfo(arrayOf(userTable), true)
                // The conversation list entry for this friend is found by the id generated from
                // fid, and its nickname is replaced by the alias.
                val conversationId = IdUtils.generateId(fid)
                Dao.getConversationListDao()?.updateNickname(conversationId, name)
                // Both alias listeners get the new name on the main thread, after the database
                // writes above.
                withContext(Dispatchers.Main) {
                    ConversationSettingBroadcaster.notifyAliasChanged(fid, name)
                    FriendSettingObservable.notifyAliasChanged(name, links)
                }
            }, { e ->
            sendError(-99, toErrorMessage(e))
        })
    }

    open fun getBlackListMain() {
        launchOnIoTryCatch({
            val contentUsers = ArrayList<UserTable>()
            // The list is passed in and filled by the repository call, with a page size of 200; it
            // is only read afterwards.
            val requestConfig = RequestConfig(pageSize = 200)
            contactRepository.queryBlackFromNetwork(
                requestConfig,
                contentUsers
            )
            // An empty result and a failure both post null, so observers cannot tell them apart.
            if (contentUsers.isNullOrEmpty()) {
                mBlackListLiveData.postValue(null)
                return@launchOnIoTryCatch
            }
            // 拉取用户资料
            contactRepository.queryUserInfo(contentUsers)
            Dao.getUserDao()?.insertAllSuspend(contentUsers)
            mBlackListLiveData.postLiveDataValue(contentUsers)
        }, { _ ->
            mBlackListLiveData.postValue(null)
        })
    }

    /**
     * With cache = true only the local user table is read; otherwise UserQuerier is asked. A
     * missing user or an exception posts null, and the broadcast goes out only when a user was
     * found.
     */
    open fun queryUsersInfo(uid: Long, cache: Boolean = true) {
        launchOnIoTryCatch({
            var userTable: UserTable? = null
            if (cache)
                userTable = Dao.getUserDao()?.loadUserById(uid)
            else {
                val queryCaches = UserQuerier.queryUserSingle(
                    longArrayOf(uid), true
                )
                userTable = queryCaches[uid]
            }
            mUserInfoLiveData.postLiveDataValue(userTable)
            userTable?.let {
                ContactBroadcaster.notifyUserInfo(arrayOf(userTable), false)
            }
        }, { _ ->
            mUserInfoLiveData.postLiveDataValue(null)
        })
    }

    open fun setGroupUserQuiet(isOn: Boolean, uid: Long) {
        launchOnIoTryCatch({
            // On maps to 2 and off to 0. The same value goes to MuteConfigGetter, the user table
            // and the conversation-setting broadcast.
            val state = if (isOn) 2 else 0
            val response = MsgApi.getInstance().setApnsQuietTarget(isOn, Qid.ofId(uid))
            // Success needs code 200, non-null data and n > 0 on the cast response; anything else
            // posts a failed pair carrying the requested state.
            if (!(200L == response.code && null != response.data &&
                        (response.data as PbUser.UserApnsSetQuietQueryResponse).n > 0L)
            ) {
                sendError(response.code.toInt(), response.msg)
                mUserQuietLiveData.postLiveDataValue(Pair(false, isOn))
                return@launchOnIoTryCatch
            }

            MuteConfigGetter.setUserMuteConfig(uid, state)
            Dao.getUserDao()?.updateQuietState(uid, state)

            // Runs after updateQuietState, so it reads the row that already holds the new state.
            UserCache.fromDiskCache(uid)
            mUserQuietLiveData.postLiveDataValue(Pair(true, isOn))
            withContext(Dispatchers.Main) {
                ConversationSettingBroadcaster.notifyConversationSettingChanged(
                    1, uid, state
                )
            }
        }, { e ->
            mUserQuietLiveData.postLiveDataValue(Pair(false, isOn))
            // Exceptions here use -91 rather than the -99 used by the other actions.
            sendError(-91, toErrorMessage(e))
        })
    }

    /**
     * Errors go straight to errorLiveData instead of sendError, and the new switch value is posted
     * before the local system message is written.
     */
    fun switchBilateralRecall(isOpen: Boolean, uid: Long) {
        launchOnIoTryCatch({
            val response = MsgApi.getInstance().updateBilateralRecallSwitch(isOpen, uid)
            if (!(200L == response.code && null != response.data)) {
                errorLiveData.postValue(ViewError(response.code.toInt(), response.msg + ""))
                return@launchOnIoTryCatch
            }
            ldBilateralRecallSwitch.postValue(isOpen)
            val localNtpTime = ServerSync.getServerTime()
            val owner = SpUserHelper.uid
            // The message id is encoded from server time, the own uid and the peer uid, then
            // parsed back. This keeps the stored row's key, timestamp, fromUid and toUid
            // consistent with its mid.
            val midInfo = IdUtils.encodeMid(localNtpTime, owner, uid, 1)
            val midSplitInfo = IdUtils.parseMid(midInfo)
            val qid = Qid.create(1, uid)
            // Builds a local system message carrying the serialized switch meta. type and mt are
            // both 50001, and it is stored already marked as read.
            val systemBilateralRecallSwitchMsg = ConversationSingleTable(
                msgContent = BilateralRecallSwitchMeta(
                    uid = midSplitInfo.fid,
                    isOpen = isOpen,
                    isAgree = null
                ).convertMeta().serialize().toByteArray(),
                key = midSplitInfo.hash,
                type = 50001,
                mid = midInfo,
                fromUid = midSplitInfo.fid,
                owner = uid,
                mt = 50001,
                timestamp = midSplitInfo.time,
                toUid = midSplitInfo.tid,
                sendStatus = -1,
                receiptStatus = 0,
                recordRead = true
            )
            Dao.getConversationSingleDao()?.insertSuspend(systemBilateralRecallSwitchMsg)
            // 关闭开关时同步更新好友的双向撤回状态
            if (!isOpen) {
                ConversationHelper.updateFriendsBrRecallSwitch(uid, isOpen)
            }
            // 刷新界面
            switchMainThread {
                val conversationObservers = ConversationMessageProcessor.getInstance()
                    .getUiListeners(qid.id)
                // With no listener open for this conversation, only the record observers are
                // refreshed. Otherwise every listener receives the inserted row as an added
                // message.
                if (conversationObservers == null || conversationObservers.isEmpty()) {
                    FriendsHelper.notifyRecordObservers(qid, true)
                } else {
                    val payload = MessagePayload.create(
                        qid,
                        systemBilateralRecallSwitchMsg.toMessageContentWorkerThread(true)
                    )
                    for (conversationObserver in conversationObservers) {
                        conversationObserver.onMessagesAdded(payload)
                    }
                }
            }
        }, { e -> errorLiveData.postValue(ViewError(-10000, e.message + "")) })
    }
}
