package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.notification.INotification
import com.dorlarix.basic.utils.Qid

internal suspend fun receivedAnnouncement0(
    iProxy: IConversationProxy<ConversationUiListener>
) {
    // Marks conversation Qid(5, 15L) as true on the record observable, then shows a notice routed
    // to the system announcement activity path.
    val cId = Qid(5, 15L)
    iProxy.recordObservable.markConversation(cId, true)
    INotification.showRoutedNotice(
        "/conversation/SystemAnnouncementActivity"
    )
}
