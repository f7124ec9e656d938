/*
 * Backs the contacts screen: each public method starts a coroutine through the base class's launch
 * helpers, and results reach the UI only as values posted to the LiveData fields. Many operations
 * are split into a public launcher and a private factory that returns a suspend lambda, which
 * forwards its arguments plus this view model to a same-named overload. Callers pass in their
 * current adapter list, and several paths change that list in place before posting it back.
 * Secret-chat removals call the server first and change local cache or lists only after a
 * successful response.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.Friends
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.ContactRepository
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.bean.LocalSearch
import com.calnevio.base.work.model.BaseFriendsViewModel
import com.calnevio.conversation.ui.secretchat.repository.SecretRepository
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ContactsViewModel : BaseFriendsViewModel() {
    private val contactRepository by lazy { ContactRepository() }
    private val mSecretRep by lazy { SecretRepository() }

    /**
     * Receives whole-list replacements: top entries plus database friends, secret users, or a
     * caller's list after a removal.
     */
    val contactsLiveData by lazy { MutableLiveData<List<Friends>>() }
    /**
     * Carries a single-row update as (position in the caller's list, rebuilt Friends) so one item
     * can refresh without reposting the whole list.
     */
    val notifyItemLiveData by lazy { MutableLiveData<Pair<Int, Friends>>() }
    val onLineLiveData by lazy { MutableLiveData<MutableList<Friends>>() }
    val nativeContactLiveData by lazy { MutableLiveData<List<LocalSearch>?>() }
    /**
     * Set to true only after the server accepts a bulk secret removal and every local secret
     * friend has been updated.
     */
    val delSecretLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Holds the most recent search so the next call to searchUser can cancel it and an older
     * search cannot post after a newer one.
     */
    private var searchJob: Job? = null

    var keyword: String? = null

    /**
     * Compares the stored entry for the same uid with fresh data and chooses between a full-list
     * post and a single-item post; it posts nothing when no field differs.
     */
    private fun updateFriendIfChanged(list: List<Friends>, userTable: UserTable) {
        // Only the first entry with a matching uid is checked, and a user who is not in the list
        // is ignored.
        val friend = list.find { it.userTable?.uid == userTable.uid } ?: return
        // Online text is derived from login-in and login-out times plus the online flag, so it can
        // change even when the stored user row is unchanged.
        val online =
            SimpleUtils.getOnlineStatusText(userTable.loginInTime, userTable.loginOutTime, userTable.onlineFlag)
        // A name change replaces the entry's userTable in place and reposts the same list
        // instance, rather than using the single-item path below.
        if (friend.userTable?.showName != userTable.showName) {
            LogUtils.d("跟新--名称不同")
            friend.userTable = userTable
            postLiveDataValue(contactsLiveData, list)
        } else if (friend.userTable?.avatar != userTable.avatar
            || friend.userTable?.isPretty() != userTable.isPretty()
            || friend.userTable?.isVip() != userTable.isVip()
            || friend.onlineTime != online
            || friend.userTable?.batId != userTable.batId
            || friend.userTable?.official != userTable.official
            || !friend.userTable?.info.contentEquals(userTable.info)
        ) {
            LogUtils.d("跟新--属性不同")
            // indexOf finds the entry by equality, and that position is sent so an observer can
            // refresh one row; the info arrays above are compared by content, not by reference.
            val index = list.indexOf(friend)
            val updateFriends = DbConverter.updateFriends(friend, userTable)
            postLiveDataValue(notifyItemLiveData, Pair(index, updateFriends))
        }
    }


    fun getSecretUsers() {
        // The list is created outside the block, so the error branch posts whatever it holds,
        // possibly an empty list, and observers still receive a value.
        val resultList = mutableListOf<Friends>()
        launchOnIoTryCatchWithDefaults(
            block = {
                val secretUsers = Dao.userDao?.listSecretFriends()
                if (!secretUsers.isNullOrEmpty()) {
                    val friendsList = secretUsers.map { userTable -> DbConverter.toFriends(userTable) }
                    resultList.addAll(friendsList)
                }
                postLiveDataValue(contactsLiveData, resultList)
            },
            error = {
                postLiveDataValue(contactsLiveData, resultList)
            }
        )
    }

    /**
     * The arguments are reordered for the factory: batId goes into its type parameter and oldId
     * into its gid parameter.
     */
    fun searchUser(keywords: String, batId: Int, oldId: Long) {
        tryLogOnly {
            // Cancelling is wrapped so a failure while cancelling is only logged and the new
            // search still starts.
            searchJob?.cancel()
        }
        searchJob = launchOnIoTryCatchWithDefaults(
            block = searchUserBlock(batId, keywords, oldId),
            error = {
                handleException(it)
            }
        )
    }

    fun delFriend(oldFriendList: MutableList<Friends>, userTable: UserTable?) {
        launchOnIoTryCatchPrintTrack(
            tryBlock = delFriendBlock(userTable, oldFriendList)
        )
    }

    fun delFriends(oldFriendList: MutableList<Friends>, userIds: List<Long>?) {
        launchOnIoTryCatchPrintTrack(tryBlock = deleteFriendsBlock(userIds, oldFriendList))
    }

    fun delSecret() {
        launchOnIoTryCatchWithDefaults(
            block = {
                val response = mSecretRep.secretRemove()
                if (!response.success()) {
                    // On a failed response the error is reported and local secret-friend state is
                    // left as it was.
                    sendError(response.code, response.error)
                    return@launchOnIoTryCatchWithDefaults
                }
                val list = Dao.userDao?.listSecretFriends()
                if (!list.isNullOrEmpty()) {
                    for (item in list) {
                        // Both event flags are false, so each former secret friend has its cache
                        // updated here without being treated as an event-driven deletion.
                        FriendsHelper.updateFriendCacheSendMsgByDel(item, delFriendByEvent = false, delSecretByEvent = false)
                    }
                }
                postLiveDataValue(delSecretLiveData, true)
                switchMainThread(delSecretMainThreadBlock())
            },
            error = {
                handleException(it)
            }
        )
    }

    /**
     * Builds the first list from the database: top entries come first, then converted friends, and
     * online status and saving run only after that list is posted.
     */
    fun getFriendsByCreate() {
        launchOnIoTryCatchWithDefaults(
            block = {
                if (SimpleUtils.isUserInfoStale()) {
                    // Stale user info and an empty database both end in resetFriends and return
                    // without posting a list.
                    ContactProxy.resetFriends()
                    return@launchOnIoTryCatchWithDefaults
                }
                val userTableList = Dao.userDao?.getFriendsAsync()
                if (userTableList.isNullOrEmpty()) {
                    ContactProxy.resetFriends()
                    return@launchOnIoTryCatchWithDefaults
                }
                //2.2、根据数据库通讯录数据创建通讯录列表
                val list = mutableListOf<Friends>()
                list.addAll(SimpleUtils.getTopContactsData())
                //2.3、如果有数据库的数据，则更新界面
                val createList = DbConverter.toFriendList(userTableList)
                list.addAll(createList)
                postLiveDataValue(contactsLiveData, list)

                //2.4、获取好友在线状态
                ContactProxy.apply {
                    // Gets online status for the same database rows that were just shown, then
                    // checkFNumAndSave runs on those rows.
                    getFriendsOnline(userTableList)
                    //2.5、保存有变化的联系人
                    checkFNumAndSave(userTableList)
                }
            },
            error = {
                //重新获取通讯录数据
                ContactProxy.updateLoginFlag(false)
                refreshTopData()
                SpUserHelper.lastContactsTime = 0
            }
        )
    }

    /**
     * Single-user overload; the overload below takes a list of users and the adapter's list.
     */
    fun notifyContactsByAdd(
        oldFriendList: MutableList<Friends>,
        userTable: UserTable?
    ) {
        launchOnIoTryCatchPrintTrack(
            tryBlock = notifyContactsByAddBlock(userTable, oldFriendList)
        )
    }

    fun notifyContactsByAdd(
        adapterList: MutableList<Friends>,
        friends: List<UserTable>
    ) {
        launchOnIoTryCatchPrintTrack(
            tryBlock = notifyContactsByAddListBlock(friends, adapterList)
        )
    }

    fun onUserInfoChanged(oldFriendList: List<Friends>, users: List<UserTable>) {
        launchOnIoTryCatchPrintTrack(
            tryBlock = onUserInfoChangedBlock(oldFriendList, users)
        )
    }

    fun onUserOnlineChanged(oldFriendList: List<Friends>, uid: Long) {
        launchOnIoTryCatchPrintTrack(
            tryBlock = onUserOnlineChangedBlock(uid, oldFriendList)
        )
    }

    fun refreshByNetList(userList: List<UserTable>) {
        launchOnIoTryCatchWithDefaults(
            block = refreshByNetListBlock(userList),
            error = refreshByNetListErrorBlock()
        )
    }

    /**
     * Posts a new list holding only the top contacts data, which drops any friends shown before.
     */
    fun refreshTopData() {
        launchOnIoTryCatchPrintTrack(
            tryBlock = {
                val list = mutableListOf<Friends>()
                list.addAll(SimpleUtils.getTopContactsData())
                postLiveDataValue(contactsLiveData, list)
            }
        )
    }

    /**
     * Removes one user from secret chat: server call, local cache update, list update, and then
     * main-thread handling with an optional conversation payload.
     */
    fun removeSecretUser(oldList: MutableList<Friends>, uid: Long, clearHistory: Boolean) {
        launchOnIoTryCatchPrintTrack(
            tryBlock = {
                val response = mSecretRep.secretUserDel(uid)
                if (!response.success()) {
                    // Nothing local changes when the server rejects the request.
                    sendError(response.code, response.error)
                    return@launchOnIoTryCatchPrintTrack
                }
                val userDao = Dao.userDao ?: return@launchOnIoTryCatchPrintTrack
                val userTable = userDao.getUserByUid(uid) ?: return@launchOnIoTryCatchPrintTrack
                userTable.apply { this.isSecret = false }.apply { this.isFriend = true }
                    .also { UserCache.saveUser(it.uid, it) }

                // Only the first matching entry is removed from the caller's list
                oldList.apply {
                    val index = this.indexOfFirst { it.userTable?.uid == uid }
                    if (index >= 0) {
                        this.removeAt(index)
                    }
                }.also {
                    // The caller's own list, now changed in place, is what gets posted, so the
                    // adapter and LiveData share one instance.
                    postLiveDataValue(contactsLiveData, it)
                }

                var payload: RecordPayload? = null
                if (!clearHistory) {
                    // The payload is built only when history is kept and a conversation exists for
                    // the key derived from the user's uid; otherwise it stays null.
                    val key = Qid.calcChecksum(1, userTable.uid)
                    val conversationTable = Dao.conversationListDao?.getConversation(key)
                    if (conversationTable != null) {
                        val conversationSingle = Dao.conversationSingleDao?.getLatestByOwnerSuspend(userTable.uid)
                        val messageContent = conversationSingle?.toMessageContentMainThread()
                        payload = conversationTable.toPayloadMainThread(messageContent)
                    }
                }
                switchMainThread(
                    removeSecretUserMainThreadBlock(
                        userTable,
                        payload,
                        clearHistory
                    )
                )
            }
        )
    }

    /**
     * onlineStatus is passed through as the factory's oldFriendSize argument.
     */
    fun updateOnline(userDbList: List<UserTable>, onlineStatus: Int) {
        launchOnIoTryCatchPrintTrack(
            tryBlock = updateOnlineBlock(userDbList, onlineStatus)
        )
    }

    /**
     * Each factory returns a lambda that holds its arguments and runs later inside the launched
     * coroutine, passing this view model as the last argument.
     */
    private fun searchUserBlock(type: Int, keywords: String, gid: Long): suspend CoroutineScope.() -> Unit =
        { searchUser(type, keywords, gid, this@ContactsViewModel) }

    private fun delFriendBlock(userTable: UserTable?, list: MutableList<Friends>): suspend CoroutineScope.() -> Unit =
        { delFriend(userTable, list, this@ContactsViewModel) }

    private fun deleteFriendsBlock(uids: List<Long>?, list: MutableList<Friends>): suspend CoroutineScope.() -> Unit =
        { delFriends(uids, list, this@ContactsViewModel) }

    /**
     * Runs through switchMainThread after delSecretLiveData is posted.
     */
    private fun delSecretMainThreadBlock(): suspend CoroutineScope.() -> Unit = { flushDelSecret() }

    private fun notifyContactsByAddBlock(userTable: UserTable?, list: MutableList<Friends>): suspend CoroutineScope.() -> Unit =
        { notifyContactsByAdd(userTable, list, this@ContactsViewModel) }

    private fun notifyContactsByAddListBlock(friends: List<UserTable>, list: MutableList<Friends>): suspend CoroutineScope.() -> Unit =
        { notifyContactsByAddList(friends, list, this@ContactsViewModel) }

    private fun onUserInfoChangedBlock(list: List<Friends>, users: List<UserTable>): suspend CoroutineScope.() -> Unit =
        { onUserInfoChanged(list, users, this@ContactsViewModel) }

    private fun onUserOnlineChangedBlock(uid: Long, list: List<Friends>): suspend CoroutineScope.() -> Unit =
        { onUserOnlineChanged(uid, list, this@ContactsViewModel) }

    private fun refreshByNetListBlock(userList: List<UserTable>): suspend CoroutineScope.() -> Unit =
        { refreshByNetList(userList, this@ContactsViewModel) }

    /** A failed refresh clears the pull flag so the next trigger pulls again. */
    private fun refreshByNetListErrorBlock(): suspend CoroutineScope.(Throwable) -> Unit = { ContactProxy.updateLoginFlag(false) }

    /**
     * Gets the user already marked as non-secret, the payload (null when history is cleared or no
     * conversation exists), and the clearHistory flag.
     */
    private fun removeSecretUserMainThreadBlock(
        userTable: UserTable,
        payload: RecordPayload?,
        clearHistory: Boolean
    ): suspend CoroutineScope.() -> Unit = { FriendsHelper.onFriendDeleted(userTable, payload, clearHistory) }

    private fun updateOnlineBlock(userDbList: List<UserTable>, oldFriendSize: Int): suspend CoroutineScope.() -> Unit =
        { updateOnline(userDbList, oldFriendSize, this@ContactsViewModel) }

    /** Applies a changed user to the list; see [updateFriendIfChanged]. */
    fun syncFriendOf(list: List<Friends>, userTable: UserTable) = updateFriendIfChanged(list, userTable)
}
