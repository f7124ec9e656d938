/*
 * Refreshes one fixed record in the list through the proxy's record observable.
 */
package com.calnevio.base.message

import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.basic.utils.Qid

internal suspend fun IConversationProxy<ConversationUiListener>?.notifyListRefreshItem() {
    // The state is true when self is not muted, and false when muted.
    this?.recordObservable?.onRecordStateChanged(
        Qid(4, 6001L), !MuteConfigGetter.isSelfMuted()
    )
}
