package com.calnevio.conversation.conversation.impl

import androidx.annotation.MainThread
import com.calnevio.base.ifeatures.RecordObserver
import com.calnevio.base.message.Qid

interface SecretCategoryRecordView : SecretCategoryView, RecordObserver {
    fun getName(): String

    fun setUnreadCountBroadcast(unreadCountBroadcast: CategoryRecordView.OnUnreadCountBroadcast?)

    @MainThread
    override fun onRecordUpdated(qid: Qid, resetCount: Boolean) {
        super.onRecordUpdated(qid, resetCount)
    }
}
