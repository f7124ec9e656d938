/*
 * Runnable that adds a phone number to a friend's stored contact list and syncs it to the server.
 * With no stored links it starts a new LinkInfo holding only that phone. Otherwise it parses the
 * stored bytes and appends the phone, subject to a size cap and a duplicate check. After the
 * server accepts, the same bytes are written to the user object, the memory cache and the
 * database.
 */
package com.calnevio.base.message.task

import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.work.repository.FriendRepository
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.R
import com.dorlarix.im.PbFriend

class FriendModifyRemarkTask(private var phone: String, private val user: UserTable?) :
    Runnable {
    private val repFriends by lazy { FriendRepository() }

    override fun run() {
        try {
            if (user == null) return
            val link = user.links
            var linkInfo: PbFriend.LinkInfo
            if (link.isNullOrEmpty()) {
                linkInfo = PbFriend.LinkInfo.newBuilder()
                    .addAllContacts(
                        listOf(
                            PbFriend.LinkContact.newBuilder()
                                .setPhone(phone)
                                .build()
                        )
                    )
                    .build()
            } else {
                linkInfo = PbFriend.LinkInfo.parseFrom(link)
            }
            if (link.isNullOrEmpty()
                .not()
            ) {
                // With five or more stored contacts the task returns without any request or toast.
                if (linkInfo.contactsList.size >= 5) return
                val linkContact =
                    PbFriend.LinkContact.newBuilder().setPhone(phone).build()
                // contains compares whole messages, so only a stored contact equal to one carrying
                // just this phone counts as a duplicate; that case shows success without calling
                // the server.
                if (linkInfo.contactsList.contains(linkContact)
                ) {
                    UiUtil.showToast(R.string.operate_success)
                    return
                }
                linkInfo = linkInfo.toBuilder().addContacts(linkContact).build()
            }

            // The current alias is sent unchanged, with the new contact list bytes.
            val response = repFriends.applyFriendRemarksNameOnIoThread(user.uid, user.alias, linkInfo.toByteArray())
            if (response.success()) {
                // Local state changes only after a successful reply, so a failure leaves the
                // cached and stored user as it was.
                user.links = linkInfo.toByteArray()
                UserCache.putMemory(user.uid, user)
                Dao.userDao?.update(user)
                UiUtil.showToast(R.string.operate_success)
            } else {
                UiUtil.showToast(R.string.operation_failed)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UiUtil.showToast(R.string.operation_failed)
        }
    }
}
