/*
 * Parses a friend's tag metadata bytes. When its ctm list holds the label's lId, it appends that
 * friend's uid to the caller's buffer and the showName plus a comma to the names buffer, so the
 * names end with a trailing comma.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.basic.bean.serialize.Uid
import com.dorlarix.im.PbFriend

fun FriendsLabelsViewModel.matchLabelUids(
    lab: ByteArray,
    labelsDb: FriendLabelsTable,
    uids: MutableList<Uid>,
    fdb: UserTable,
    unames: StringBuffer
) {
    val tagsMeta: PbFriend.FriendTagsMetaData? = PbFriend.FriendTagsMetaData.parseFrom(lab)
    if (tagsMeta != null) {
        if (tagsMeta.ctmList.contains(labelsDb.lId)) {
            uids.add(Uid(fdb.uid))
            unames.append(fdb.showName).append(",")
        }
    }
}
