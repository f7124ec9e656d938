/*
 * Adds one friend to shared result buffers when the friend's protobuf tag metadata contains the
 * label's lId. Repeated invocations with the same uids and unames collect every matching friend.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.bean.serialize.Uid
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbFriend

internal class MatchFriendsLabelsAction(
    private val lab: ByteArray,
    private val labelsDb: FriendLabelsTable,
    private val uids: MutableList<Uid>,
    private val fdb: UserTable,
    private val unames: StringBuffer
) : Function0<Unit> {
    override fun invoke() {
        val data = PbFriend.FriendTagsMetaData.parseFrom(lab) ?: return
        // Only friends tagged with this label are collected
        if (data.ctmList.none { it == labelsDb.lId }) return
        uids.add(Uid(fdb.uid))
        // Each name gets a trailing comma, so two matches give "Ann,Bob,".
        unames.append(fdb.showName).append(",")
    }
}
