/*
 * Refreshes each listed conversation in order, passing false for both bridge flags.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.dorlarix.basic.utils.Qid

private suspend fun RecordViewModel.updateConversationList(qidList: List<Qid>) {
    qidList.forEach {
        updateConversationBridge(it, false, false)
    }
}
