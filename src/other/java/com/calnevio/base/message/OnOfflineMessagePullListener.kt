/*
 * Listener interface with four completion callbacks, each reporting the result of a different kind
 * of offline pull.
 */
package com.calnevio.base.message

interface OnOfflineMessagePullListener {
    fun onNormalPullFinished(
        hasOfflineConversations: java.util.HashMap<Long, Int>,
        startMid: Mid?, maxMid: Mid?
    )
    fun onAnnouncementPullFinished(has: Boolean)
    /**
     * Here qidList is nullable, unlike the list passed to onLargeGroupPullFinished.
     */
    fun onHitNotifyPullFinished(has: Boolean, qidList: List<Long>?)
    fun onLargeGroupPullFinished(qidList: List<Long>)
}
