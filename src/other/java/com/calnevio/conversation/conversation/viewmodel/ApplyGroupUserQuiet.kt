/*
 * Sets the mute flag on the record matching a Qid, then refreshes that row and the count.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.dorlarix.basic.utils.Qid

internal fun RecordViewModel.applyGroupUserQuiet(qid: Qid, isOn: Boolean) {
    val index = indexOfQid(qid)
    // An unknown Qid gives a negative index, so nothing changes and nothing is notified.
    if (index < 0 || index >= payloads.size) return
    val recordPayload = payloads[index]
    recordPayload.isMute = isOn
    informer?.notifyRecordChanged(index)
    notifyCountChanged()
}
