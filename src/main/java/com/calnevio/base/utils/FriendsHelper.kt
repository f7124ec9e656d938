/*
 * Keeps local friend records, search state and UI observers in step when a friendship changes. The
 * update methods change flags on a UserTable and save it through UserCache. Deletion also drops
 * the user from the full-text index and from SecretFriends. They then notify observers 1 and 2 and
 * the channel of ConversationMessageProcessor's recordObservable, plus ContactObservable and
 * SecretObservable. The suspend updates do the cache work on the caller's context and switch to
 * Dispatchers.Main only for notifications. The remaining helpers hash keywords, map a friend type
 * to a string resource and check whether a friend is pinned on top.
 */
package com.calnevio.base.utils

import androidx.annotation.MainThread
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.FtsHelper
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.proxycontact.ContactObservable
import com.calnevio.base.proxycontact.secret.SecretObservable
import com.calnevio.base.bean.RecordPayload
import com.calnevio.base.imp.TopGetter
import com.calnevio.socket.client.kit.MD5Helper
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbFriend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FriendsHelper {

    /**
     * Observer 2 always gets onRecordFinished; observer 1 gets onRecordFinished when finished is
     * true, otherwise onRecordSent with false. A missing observer is skipped.
     */
    @MainThread
    fun notifyRecordObservers(qid: Qid, finished: Boolean) {
        ConversationMessageProcessor.getOrCreate().recordObservable.getObserver(2)?.onRecordFinished(qid)

        if (finished) {
            ConversationMessageProcessor.getOrCreate().recordObservable.getObserver(1)?.onRecordFinished(qid)
        } else {
            ConversationMessageProcessor.getOrCreate().recordObservable.getObserver(1)?.onRecordSent(qid, false)
        }
    }

    /**
     * Hashes the keywords, appends the stored salt and hashes the result again, so the same
     * keywords give a different digest under a different salt.
     */
    fun hashKeywords(keywords: String): String {
        return MD5Helper.md5(MD5Helper.md5(keywords, true) + SpUserHelper.getSalt(), true)
    }

    /**
     * Any type outside 2 to 5, including 0 and negative values, falls back to
     * friend_is_delete_num.
     */
    fun getFriendTypeStringRes(type: Int): Int {
        return when (type) {
            2 -> R.string.frined_black_num
            3 -> R.string.clean_friends_logout_num
            4 -> R.string.clean_friends_ban_num
            5 -> R.string.friends_management_num
            else -> R.string.friend_is_delete_num
        }
    }

    /**
     * Observer 2 is reset before the channel gets the deleted ids in list order. An empty list
     * still resets observer 2 and passes empty lists on.
     */
    fun notifyUsersDeleted(uDbs: List<UserTable>) {

        ConversationMessageProcessor.getOrCreate()
                .recordObservable
                .getObserver(2)?.onRecordReset()

        ConversationMessageProcessor
                .getOrCreate()
                .recordObservable
                .channel
                ?.onRecordsDeleted(uDbs.map { Qid.ofId(it.uid) })

        ContactObservable.notifyIdsChanged(uDbs.map { it.uid })
        SecretObservable.notifyUsersChanged(uDbs)
    }


    /**
     * The user is removed from SecretFriends before any observer runs, and byEvent is passed
     * unchanged to observer 2.
     */
    fun onFriendDeleted(fdb: UserTable, payload: RecordPayload?, byEvent: Boolean) {
        SecretFriends.removeUids(fdb.uid)
        val qid = Qid.ofId(fdb.uid)
        ConversationMessageProcessor.getOrCreate()
                .recordObservable
                .getObserver(2)?.onRecordSent(qid, byEvent)

        // Only when the deletion did not come from an event does the channel get the record with
        // its payload, which may be null, and observer 1 get a state change.
        if (!byEvent) {
            ConversationMessageProcessor.getOrCreate()
                    .recordObservable
                    .channel
                    ?.onRecordsReceived(listOf(Qid.ofId(fdb.uid) to payload))

            ConversationMessageProcessor.getOrCreate()
                    .recordObservable
                    .getObserver(1)?.onRecordStateChanged(qid, false)
        }
        // Runs in both cases, after the record observers.
        ContactObservable.notifyUserChanged(fdb)
    }

    /**
     * Clears the black and secret flags and restores friendship, saves the user, then notifies
     * contacts on the main thread.
     */
    suspend fun updateFriendCacheByBlackCancel(table: UserTable) {
        table.isFriend = true
        table.isSecret = false
        table.isBlack = false
        UserCache.saveUser(table.uid, table)
        withContext(Dispatchers.Main) {
            ContactObservable.notifyUserChanged(table)
        }
    }

    suspend fun updateFriendCacheSendMsgByDel(table: UserTable, status: PbFriend.FriendInfoStatus = PbFriend.FriendInfoStatus.FIS_Removed, delFriendByEvent: Boolean = true, delSecretByEvent: Boolean = true) {
        // Read before the next lines clear isSecret; without this copy the secret notification
        // below could never fire.
        val oldIsSecret = table.isSecret

        table.isFriend = false
        table.isSecret = false
        // Removed clears alias and labels, and Black keeps them but sets isBlack. Any other status
        // only clears the friend and secret flags.
        if (status == PbFriend.FriendInfoStatus.FIS_Removed) {
            table.alias = ""
            table.labels = null
        }
        if (status == PbFriend.FriendInfoStatus.FIS_Black) {
            table.isBlack = true
        }
        // Saving, unindexing and secret-list removal all finish before any observer is notified.
        UserCache.saveUser(table.uid, table)
        FtsHelper.removeFromIndex(Qid.ofId(table.uid))
        SecretFriends.removeUids(table.uid)

        withContext(Dispatchers.Main) {
            // Passing true sends onRecordFinished to both observer 1 and observer 2.
            notifyRecordObservers(Qid.ofId(table.uid), true)
            if (oldIsSecret && delSecretByEvent) {
                SecretObservable.notifyUserChanged(table)
            }
            if (delFriendByEvent) {
                ContactObservable.notifyContactChanged(table)
            }
        }
    }

    @MainThread
    fun flushChannel() {
        // Does nothing when no channel is set.
        ConversationMessageProcessor.getOrCreate().recordObservable.channel?.onRecordsCleared()
    }

    fun isTopFriend(uid: Long): Boolean {
        // The uid is wrapped with Qid.create using type 1, so the top check runs on that Qid
        // rather than on the raw uid.
        return TopGetter.isTop(Qid.create(1, uid))
    }


}
