/*
 * Wraps the created group's gid with Qid.createType3 and notifies record observers, passing true.
 */
package com.calnevio.base.message

import com.calnevio.base.utils.FriendsHelper
import com.dorlarix.im.PbGroup

fun processGroupCreatedEvent(event: PbGroup.GroupCreateQueryEvent) {
    FriendsHelper.notifyRecordObservers(Qid.createType3(event.group.gid), true)
}
