/*
 * Removes the friend whose uid matches the given user from the list in place, then posts that same
 * list to the contacts LiveData; a null user or no match returns before any change or post.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.calnevio.base.database.entity.UserTable
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.postLiveDataValue

internal fun delFriend(
    user: UserTable?,
    oldFriendList : MutableList<Friends>
) {
    user?: return

    val friend = oldFriendList.find {
        user.uid == it.userTable?.uid
    } ?: return


    LogUtils.d("yb->找到")

    val fuid = friend.userTable?.uid?: 0L

    val iterator = oldFriendList.iterator()

    while (iterator.hasNext()) {
        val myitem = iterator.next()

        if (fuid == myitem.userTable?.uid) {
            iterator.remove()
            // Stops after the first match, so only one entry with that uid is removed.
            break
        }

    }

    postLiveDataValue(contactsLiveData, oldFriendList)
}
