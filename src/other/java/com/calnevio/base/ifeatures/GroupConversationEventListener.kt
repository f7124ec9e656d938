/*
 * Declares callbacks for group events such as joins, renames, mute and silence changes, dismissal,
 * member removal and history clearing.
 */
package com.calnevio.base.ifeatures

interface GroupConversationEventListener {
    fun onGroupJoined(gid: Long)
    fun onGroupNameChanged(name: String)
    fun onAnonymousChanged(anonymous: Long)
    /**
     * endTimestamp is 0 when the caller leaves it out.
     */
    fun onSilent(endTimestamp: Long = 0)
    fun onMuteChanged(on: Boolean)
    fun onGroupDismissed()
    fun onTopChanged(on: Boolean)
    fun onMemberRemoved(uid: Long)
    fun onHistoryCleared()
    fun onGroupUpdated()
}
