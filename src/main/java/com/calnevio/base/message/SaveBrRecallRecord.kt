/*
 * Publishes a built record payload to the message processor's record observable.
 */
package com.calnevio.base.message

import com.calnevio.base.bean.RecordPayload

internal suspend fun saveBrRecallRecord(recordPayload: RecordPayload) {
    ConversationMessageProcessor.getInstance().recordObservable.onRecordPayload(recordPayload)
}
