/*
 * Creates a new empty MessagePayload list on every call, wrapped by Collections.synchronizedList.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.base.bean.MessagePayload
import java.util.Collections

internal object RecordsInitializer : () -> MutableList<MessagePayload> {
    /**
     * Each single call on the list is synchronized, but iterating over it still requires holding
     * the list's own lock.
     */
    override fun invoke(): MutableList<MessagePayload> = Collections.synchronizedList(mutableListOf<MessagePayload>())
}
